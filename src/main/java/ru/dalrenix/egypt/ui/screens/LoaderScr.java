/*
 * Loading screen shown while game assets load. Its constructor declares the loader atlas and the
 * music track. On the first assetsReady it builds a background, a progress sprite, a mask and a
 * localized message, then gives its resources to Audios and starts the music. While the progress
 * sprite exists, update turns it a little every second frame, and destroy detaches and releases
 * the sprites. The reflection overrides handle its own five fields and pass every other name to
 * the base loader screen.
 */
package ru.dalrenix.egypt.ui.screens;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.screens.JavaBaseLoaderScreen;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;

// ===========================================================
// LoaderScr
// ===========================================================

public class LoaderScr extends JavaBaseLoaderScreen
{
	// ===========================================================
	// Fields
	// ===========================================================
	
	public JavaSpriteExt mBkg;
	public JavaSpriteExt mMask;
	public JavaTextExt mMessage;
	/**
	 * Non-null only between assetsReady and destroy; update uses it as the signal that the
	 * indicator exists.
	 */
	public JavaSpriteExt mProgress;
	/**
	 * Counts updates since the indicator was built; only its parity is used.
	 */
	public int mFrameCount;
		
	// ===========================================================
	// Constructor
	// ===========================================================
	
	public LoaderScr(EmptyObject empty)
	{
		// The argument is ignored; the base class always receives EmptyObject.EMPTY.
		super(EmptyObject.EMPTY);
	}
	
	public LoaderScr()
	{
		super("LoaderScr");
		mFrameCount = 0;
		
		// The loader atlas supplies the bkg, progress and mask regions used in assetsReady, and
		// music is the track played there.
		getResources().setPathToAudios("audio/");
		getResources().addAtlas("images/loader");
		getResources().addMusic("music");
	}
	
	@Override
	public void destroy()
	{
		// Expects assetsReady to have built the sprites; if it has not, mBkg is null and
		// mBkg.destroy() throws NullPointerException.
		mSkin.removeChild(mBkg);
		mSkin.removeChild(mProgress);
		mSkin.removeChild(mMask);
		
		mBkg.destroy();
		mBkg = null;
		mProgress.destroy();
		mProgress = null;
		mMask.destroy();
		mMask = null;

		mMessage = null;
		
		// Base cleanup runs last, after this screen's own children are released.
		super.destroy();
	}
	
	// ===========================================================
	// Methods
	// ===========================================================	
		
	@Override
	public void update(float delta, float elapsed)
	{
		super.update(delta, elapsed);
		
		// Before assetsReady and after destroy nothing spins and the counter does not advance.
		if (mProgress != null) 
		{
			mFrameCount++;
			// rotate the progress indicator every second frame
			if (mFrameCount % 2 == 0)
			{
				// Adds 1.0 to the rotation on even counts only, so 60 updates add 30.0.
				mProgress.setRotation(mProgress.getRotation() + 1.0F);
			}
		}
	}
			

	@Override
	public void assetsReady()
	{
		// Builds the display only once; later calls skip straight to super.assetsReady().
		if (mBkg == null)
		{
			mBkg = new JavaSpriteExt(getResources().getTextureRegionFromAtlas("bkg"));
			mSkin.addChild(mBkg);
			
			mProgress = new JavaSpriteExt(getResources().getTextureRegionFromAtlas("progress"));
			mProgress.setAnchor(0.5F, 0.5F);
			// The indicator and mMessage are placed at the same point, 518, 337.
			mProgress.setPosition(518.0F, 337.0F, 1);
			mSkin.addChild(mProgress);
			
			mMask = new JavaSpriteExt(getResources().getTextureRegionFromAtlas("mask"));
			mMask.setPosition(371.0F, 274.0F);
			mSkin.addChild(mMask);	
			
			String msg = LocaleData.getLoc("loader_scr.msg");
			// fall back to the default text when the key has no translation
			if (haxe.lang.Runtime.valEq(msg, "loader_scr.msg")) msg = "Загрузка";
			
			mMessage = new JavaTextExt(msg, Constants.gFont(Constants.FONT_MEDIUM, 0xA86E40FF, null, null, null));
			mMessage.setAnchor(1, 1);
			mMessage.setPosition(518.0F, 337.0F, 1);
			mSkin.addChild(mMessage);
			
			// Audios gets this screen's resources before playMusic looks up the track named music
			// that the constructor registered.
			Audios.setMscResources(getResources());
			
			Audios.playMusic("music");
		}
		
		// Runs on every call, including repeated ones where nothing is rebuilt.
		super.assetsReady();
	}	
	
	// ===========================================================
	// Haxe runtime reflection
	// ===========================================================
	
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// Numeric writes to mFrameCount truncate toward zero, e.g. 3.9 becomes 3; other names are
		// handled by the base class.
		if (!field.equals("mFrameCount"))
		{
			return super.__hx_setField_f(field, value, handleProperties);
		}
		mFrameCount = (int) value;
		return value;
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Own fields are matched first; unmatched names go to the base class.
		switch (field)
		{
			case "mFrameCount":
				mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mMessage":
				mMessage = (JavaTextExt) value;
				return value;
			case "mProgress":
				mProgress = (JavaSpriteExt) value;
				return value;
			case "mBkg":
				mBkg = (JavaSpriteExt) value;
				return value;
			case "mMask":
				mMask = (JavaSpriteExt) value;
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
			case "mFrameCount":
				return mFrameCount;
			case "update":
				return new Closure(this, "update");
			case "mMessage":
				return mMessage;
			case "mProgress":
				return mProgress;
			case "mBkg":
				return mBkg;
			case "mMask":
				return mMask;
			case "destroy":
				return new Closure(this, "destroy");
			case "assetsReady":
				return new Closure(this, "assetsReady");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		if (!field.equals("mFrameCount"))
		{
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
		// The int counter is returned widened to double.
		return mFrameCount;
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Own fields are added first, then the base class appends its own.
		baseArr.push("mFrameCount");
		baseArr.push("mMessage");
		baseArr.push("mMask");
		baseArr.push("mProgress");
		baseArr.push("mBkg");
		super.__hx_getFields(baseArr);
	}
}// END CLASS
