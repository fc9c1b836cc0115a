/*
 * Wraps one libGDX Sound so the Haxe side can play, stop and loop it, either through plain calls
 * or by name via the __hx_* overrides. Only the handle of the latest looping instance is kept, in
 * mLoopId.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.audio.Sound;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class JavaSoundAsset extends HxObject
{
	public JavaSoundAsset(EmptyObject empty)
	{
	}
	
	
	public JavaSoundAsset(Sound audio)
	{
		JavaSoundAsset.__hx_ctor_ru_dalrenix_basis_java_util_JavaSoundAsset(this, audio);
	}
	
	
	static public void __hx_ctor_ru_dalrenix_basis_java_util_JavaSoundAsset(JavaSoundAsset asset, Sound audio)
	{
		asset.mAudio = audio;
	}
	
	
	public  Sound mAudio;
	
	/**
	 * Stays -1 until setLoop(true) stores the id that Sound.loop() returned.
	 */
	private long mLoopId = -1;
	
	/**
	 * Each call starts a new overlapping instance and discards its id, so only stop() can end it.
	 */
	public  void play()
	{
		this.mAudio.play();
	}
	
	
	public  void setVolume(float volume)
	{
	}
	
	
	public  void stop()
	{
		// stop() with no id stops every playing instance of this Sound.
		this.mAudio.stop();
	}
	
	
	public  void setLoop(boolean loop)
	{
		// Passing true starts another looping instance of the sound; false turns looping off for the last one started.
		if (loop)
		{
			// Overwriting the id leaves earlier looping instances reachable only through stop().
			this.mLoopId = this.mAudio.loop();
		}
		else
		{
			this.mAudio.setLooping(this.mLoopId, false);
		}
	}
	
	
	public  float getVolume()
	{
		return 0;
	}
	
	
	@Override public  Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "play":
			{
				this.play();
				break;
			}
			
			
			case "setVolume":
			{
				this.setVolume(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "stop":
			{
				this.stop();
				break;
			}
			
			
			case "getVolume":
			{
				return this.getVolume();
			}
			
			
			case "setLoop":
			{
				this.setLoop(( ( dynargs.__get(0) == null ) ? false : (((java.lang.Boolean) (dynargs.__get(0)) )).booleanValue() ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Only mAudio can be set by name; mLoopId is private and is not known to the runtime, as
	 * __hx_getFields also shows.
	 */
	@Override public  Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mAudio":
			{
				this.mAudio = ((Sound) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Each method-name lookup yields a new Closure.
	 */
	@Override public  Object __hx_getField(String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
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
			
			
			case "getVolume":
			{
				return new haxe.lang.Closure(this, "getVolume");
			}
			
			
			case "setLoop":
			{
				return new haxe.lang.Closure(this, "setLoop");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
			}
			
		}
		
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mAudio");
		super.__hx_getFields(baseArr);
	}
	
	
}
