/*
 * Loads an image file into a texture on the thread that runs libGDX posted runnables and hands the
 * region, with a file name, to a callback. The region spans the whole texture and is flipped
 * vertically when JavaKernel.Y_UP_TO_DOWN is true, as in PostRunnableForDownloadBytes. The __hx_
 * methods expose the three fields and run to Haxe dynamic access.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.JavaKernel;

public class PostRunnableForLoadFile extends HxObject implements Runnable
{
	public FileHandle mFileHandle;
	public Function mCallback;
	public String mFileName;
	
	public PostRunnableForLoadFile(EmptyObject empty)
	{
	}
	
	public PostRunnableForLoadFile(String pFileName, FileHandle pFileHandle, Function pCallback)
	{
		__hx_ctor_ru_dalrenix_basis_java_renderers_PostRunnableForLoadFile(this, pFileName, pFileHandle, pCallback);
	}
	
	/**
	 * Static so the assignments can be applied to an already allocated instance; the constructor
	 * delegates to it.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_renderers_PostRunnableForLoadFile(PostRunnableForLoadFile pThis,
			String pFileName, FileHandle pFileHandle, Function pCallback)
	{
		pThis.mFileName = pFileName;
		pThis.mFileHandle = pFileHandle;
		pThis.mCallback = pCallback;
	}
	
	@Override
	public void run()
	{
		// The file is read and uploaded here, on the thread running posted runnables, because
		// creating a Texture needs the GL context.
		Texture lTexture = new Texture(mFileHandle);
		TextureRegion lTextureRegion = new TextureRegion(lTexture);
		lTextureRegion.flip(false, JavaKernel.Y_UP_TO_DOWN);
		
		// Uses the same two-argument call shape as PostRunnableForDownloadBytes: the file name and
		// region travel in the object slots.
		mCallback.__hx_invoke2_o(0.0, mFileName, 0.0, lTextureRegion);
	}
	
	// Haxe runtime reflection
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mFileName":
				mFileName = haxe.lang.Runtime.toString(value);
				return value;
			case "mCallback":
				mCallback = (Function) value;
				return value;
			case "mFileHandle":
				mFileHandle = (FileHandle) value;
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
			case "mFileName":
				return mFileName;
			case "run":
				return new Closure(this, "run");
			case "mCallback":
				return mCallback;
			case "mFileHandle":
				return mFileHandle;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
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
		baseArr.push("mCallback");
		baseArr.push("mFileHandle");
		baseArr.push("mFileName");
		super.__hx_getFields(baseArr);
	}
}
