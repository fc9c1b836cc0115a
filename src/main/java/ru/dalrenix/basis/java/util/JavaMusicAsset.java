/*
 * Wraps one libGDX Music stream so callers can start, pause and loop it. Haxe runtime hooks expose
 * the wrapped stream and these methods by name.
 */
package ru.dalrenix.basis.java.util;

import haxe.lang.HxObject;

public class JavaMusicAsset extends HxObject
{
	public JavaMusicAsset(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public JavaMusicAsset(com.badlogic.gdx.audio.Music audio)
	{
		ru.dalrenix.basis.java.util.JavaMusicAsset.__hx_ctor_ru_dalrenix_basis_java_util_JavaMusicAsset(this, audio);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_util_JavaMusicAsset(ru.dalrenix.basis.java.util.JavaMusicAsset asset, com.badlogic.gdx.audio.Music audio)
	{
		asset.mAudio = audio;
	}
	
	
	/**
	 * When it comes from JavaAssetLoader.getMusic, that loader's manager owns the stream, and the
	 * loader's clear unloads it.
	 */
	public  com.badlogic.gdx.audio.Music mAudio;
	
	public   void play()
	{
		this.mAudio.play();
	}
	
	
	public   void stop()
	{
		// Pauses rather than stops, so a later play continues from the paused position instead of
		// restarting.
		this.mAudio.pause();
	}
	
	
	public   float getVolume()
	{
		return 0.0f;
	}
	
	
	public   void setVolume(float value)
	{
	}
	
	
	public   void setLoop(boolean value)
	{
		// Passes the flag straight to the wrapped stream.
		this.mAudio.setLooping(value);
	}
	
	
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Only mAudio can be written here; other names go to the superclass.
		switch (field)
		{
			case "mAudio":
			{
				this.mAudio = ((com.badlogic.gdx.audio.Music) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheckField, boolean handleProperties)
	{
		// Method names give a Closure bound to this asset; mAudio returns the wrapped stream.
		switch (field)
		{
			case "getVolume":
			{
				return new haxe.lang.Closure(this, "getVolume");
			}
			
			
			case "mAudio":
			{
				return this.mAudio;
			}
			
			
			case "play":
			{
				return new haxe.lang.Closure(this, "play");
			}
			
			
			case "stop":
			{
				return new haxe.lang.Closure(this, "stop");
			}
			
			
			case "setVolume":
			{
				return new haxe.lang.Closure(this, "setVolume");
			}
			
			
			case "setLoop":
			{
				return new haxe.lang.Closure(this, "setLoop");
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheckField, handleProperties);
	}
	
	
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "play":
			{
				this.play();
				return null;
			}
			
			
			case "setVolume":
			{
				// The runtime's number is narrowed to float before it is passed on.
				this.setVolume(( (float)(haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				return null;
			}
			
			
			case "setLoop":
			{
				this.setLoop(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			}
			
			
			case "stop":
			{
				this.stop();
				return null;
			}
			
			
			case "getVolume":
			{
				return this.getVolume();
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Adds mAudio ahead of the superclass's field names.
		baseArr.push("mAudio");
		super.__hx_getFields(baseArr);
	}
	
	
}
