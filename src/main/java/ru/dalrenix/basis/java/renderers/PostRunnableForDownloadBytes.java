/*
 * Turns a decoded pixmap into a texture region on the thread that runs libGDX posted runnables,
 * then passes it with a file name to a callback. mWidth and mHeight give the visible part, which
 * can be smaller than the pixmap. The region is flipped vertically when JavaKernel.Y_UP_TO_DOWN is
 * true. The __hx_ methods expose the five fields and run to Haxe dynamic access.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.JavaKernel;

public class PostRunnableForDownloadBytes extends HxObject implements Runnable
{
	public Pixmap mPixmap;
	public int mWidth;
	public int mHeight;
	public String mFileName;
	public Function mCallback;
	
	/**
	 * Builds an instance with every field at its Java default, without running the initialiser.
	 */
	public PostRunnableForDownloadBytes(EmptyObject empty)
	{
	}
	
	public PostRunnableForDownloadBytes(Pixmap pPixmap, int pWidth, int pHeight, String pFileName, Function pCallback)
	{
		__hx_ctor_ru_dalrenix_basis_java_renderers_PostRunnableForDownloadBytes(this, pPixmap, pWidth, pHeight, pFileName, pCallback);
	}
	
	/**
	 * Keeps the field assignments in a static method so they can be applied to an already
	 * allocated instance, as the public constructor does.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_renderers_PostRunnableForDownloadBytes(PostRunnableForDownloadBytes pThis,
			Pixmap pPixmap, int pWidth, int pHeight, String pFileName, Function pCallback)
	{
		pThis.mPixmap = pPixmap;
		pThis.mWidth = pWidth;
		pThis.mHeight = pHeight;
		pThis.mFileName = pFileName;
		pThis.mCallback = pCallback;
	}
	
	@Override
	public void run()
	{
		// Creating a Texture needs the GL context, which is why this work runs as a posted
		// runnable rather than on the downloading thread.
		Texture lTexture = new Texture(mPixmap);
		// The region covers only the top-left mWidth by mHeight pixels. For a 300 by 200 image in
		// a 512 by 256 pixmap, U ends at about 0.59 and V at about 0.78.
		TextureRegion lTextureRegion = new TextureRegion(lTexture, 0, 0, mWidth, mHeight);
		lTextureRegion.flip(false, JavaKernel.Y_UP_TO_DOWN);
		
		// Haxe functions take each argument as a number slot and an object slot. Here the object
		// slots carry the file name and the region, and the number slots are unused.
		mCallback.__hx_invoke2_o(0.0, mFileName, 0.0, lTextureRegion);
	}
	
	// Haxe runtime reflection
	
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// Numeric writes truncate the double to int, so 12.9 stores 12 while 12.9 is returned.
		switch (field)
		{
			case "mWidth":
				mWidth = (int) value;
				return value;
			case "mHeight":
				mHeight = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mWidth":
				mWidth = haxe.lang.Runtime.toInt(value);
				return value;
			case "mFileName":
				mFileName = haxe.lang.Runtime.toString(value);
				return value;
			case "mHeight":
				mHeight = haxe.lang.Runtime.toInt(value);
				return value;
			case "mPixmap":
				mPixmap = (Pixmap) value;
				return value;
			case "mCallback":
				mCallback = (Function) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mWidth":
				return mWidth;
			case "mFileName":
				return mFileName;
			case "run":
				return new Closure(this, "run");
			case "mHeight":
				return mHeight;
			case "mPixmap":
				return mPixmap;
			case "mCallback":
				return mCallback;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mHeight":
				return mHeight;
			case "mWidth":
				return mWidth;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		if (field.equals("run"))
		{
			run();
			return null;
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Names are added before the parent's, so the list holds this class's fields first.
		baseArr.push("mCallback");
		baseArr.push("mFileName");
		baseArr.push("mHeight");
		baseArr.push("mWidth");
		baseArr.push("mPixmap");
		super.__hx_getFields(baseArr);
	}
}
