/*
 * A screen that closes the whole application. When its assets are ready it sizes itself to the
 * kernel's world dimensions and hides. When its fade-out finishes it stops the music and destroys
 * the shared services: audio, the loader screen, database, tweens, locale, social layer, texture
 * regions and config. It then destroys itself and asks libGDX to exit. The rest implements the
 * Haxe runtime's string-keyed access, so fields and methods can be read, written and called by
 * name, and any unknown name goes to lookup methods that throw or return an empty value.
 */
package ru.dalrenix.egypt.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.tween.TweenLine;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.JavaKernel;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.screens.JavaBaseScreen;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.structures.LocaleData;

/**
 * Implements IHxObject directly, and none of the reflection methods below call super, so each
 * inherited field and method the runtime may reach by name is listed explicitly in them.
 */
public class ExitScr extends JavaBaseScreen implements IHxObject
{
	
	// ===========================================================
	// Constructor
	// ===========================================================
	
	public ExitScr(EmptyObject empty)
	{
		// The EmptyObject argument is ignored; the base constructor receives a null name instead
		// of "ExitScr".
		super((String) null);
	}
	
	public ExitScr()
	{
		super("ExitScr");
	}
		
	// ===========================================================
	// Methods
	// ===========================================================
	
	@Override
	public void assetsReady()
	{
		// Layout is matched to the kernel's current world size before the screen is hidden, so it
		// is already sized when shown.
		this.resize(mKernel.worldWidth, mKernel.worldHeight);
		hide();
	}

	@Override
	public void final_fadeOut()
	{
		// Music is stopped before Audios.destroy() releases the audio system, and the app exits
		// only after every teardown below has run.
		Audios.stopMusic("music");
		Audios.destroy();
		
		// The loader screen may not exist, so it is destroyed only when the kernel still returns
		// one.
		if (mKernel.getLoaderScr() != null) 
		{
			mKernel.getLoaderScr().destroy();
		}
		
		DB.destroy();
		TweenLine.destroy();
		LocaleData.destroy();
		JavaSocialObject.destroy();

		JavaTextureRegionExt.destroy();
		
		Config.destroy();
		// The screen destroys itself after the shared services, then Gdx.app.exit() asks libGDX to
		// end the application.
		destroy();
		
		Gdx.app.exit();
	}
	
	// ===========================================================
	// Haxe runtime reflection
	// ===========================================================
	
	@Override
	public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck)
	{
		// With isCheck set, Runtime.undefined is returned so a caller can tell a missing field
		// from one that holds null; this takes priority over throwErrors.
		if (isCheck)
		{
			return haxe.lang.Runtime.undefined;
		}
		if (throwErrors)
		{
			throw HaxeException.wrap("Field not found.");
		}
		// Without isCheck or throwErrors, a missing field reads as null.
		return null;
	}
	
	@Override
	public double __hx_lookupField_f(String field, boolean throwErrors)
	{
		if (throwErrors)
		{
			throw HaxeException.wrap("Field not found or incompatible field type.");
		}
		// A missing numeric field reads as 0.0 when errors are not requested.
		return 0.0;
	}
	
	@Override
	public Object __hx_lookupSetField(String field, Object value)
	{
		// Writing to any name not matched by __hx_setField always throws; no new field is ever
		// added dynamically.
		throw HaxeException.wrap("Cannot access field for writing.");
	}
	
	@Override
	public double __hx_lookupSetField_f(String field, double value)
	{
		throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	/**
	 * Numeric write path for the two float alpha fields; the double is narrowed to float but the
	 * original double is returned, e.g. 0.1 is stored as the nearest float yet the caller gets
	 * back 0.1 exactly.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mFromAlpha":
				mFromAlpha = (float) value;
				return value;
			case "mToAlpha":
				mToAlpha = (float) value;
				return value;
			default:
				break;
		}
		// Any other name throws through __hx_lookupSetField_f.
		return __hx_lookupSetField_f(field, value);
	}
	
	/**
	 * Object values are cast to the field's declared type, so a value of the wrong class fails
	 * with ClassCastException; booleans and strings go through Runtime.toBool and Runtime.toString
	 * instead of a cast.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mOwnsBatch":
				mOwnsBatch = haxe.lang.Runtime.toBool(value);
				return value;
			case "mLoadHandler":
				mLoadHandler = (Function) value;
				return value;
			case "mProgressHandler":
				mProgressHandler = (Function) value;
				return value;
			case "mBatch":
				mBatch = (Batch) value;
				return value;
			case "mStage":
				mStage = (Stage) value;
				return value;
			case "mItemForTween":
				mItemForTween = (JavaContainerExt) value;
				return value;
			case "mAssetLoader":
				mAssetLoader = (JavaAssetLoader) value;
				return value;
			case "mName":
				mName = haxe.lang.Runtime.toString(value);
				return value;
			case "mSkin":
				mSkin = (JavaContainerExt) value;
				return value;
			case "mKernel":
				mKernel = (JavaKernel) value;
				return value;
			case "mLoaded":
				mLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			case "mHudCamera":
				mHudCamera = (OrthographicCamera) value;
				return value;
			case "mToAlpha":
				// Boxed numbers of any kind are first widened to double, then narrowed to float.
				mToAlpha = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mFromAlpha":
				mFromAlpha = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			default:
				break;
		}
		return __hx_lookupSetField(field, value);
	}
	
	/**
	 * Names of methods yield a new Closure bound to this instance on every call; names of fields
	 * yield their current value, with floats and booleans boxed.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "getResources":
				return new Closure(this, "getResources");
			case "mOwnsBatch":
				return mOwnsBatch;
			case "final_fadeOut":
				return new Closure(this, "final_fadeOut");
			case "mLoadHandler":
				return mLoadHandler;
			case "mProgressHandler":
				return mProgressHandler;
			case "mBatch":
				return mBatch;
			case "loaded":
				return new Closure(this, "loaded");
			case "mStage":
				return mStage;
			case "progress":
				return new Closure(this, "progress");
			case "render":
				return new Closure(this, "render");
			case "resize":
				return new Closure(this, "resize");
			case "update":
				return new Closure(this, "update");
			case "keyDown":
				return new Closure(this, "keyDown");
			case "loadAssets":
				return new Closure(this, "loadAssets");
			case "mItemForTween":
				return mItemForTween;
			case "_duringTween_fadeIn":
				return new Closure(this, "_duringTween_fadeIn");
			case "mAssetLoader":
				return mAssetLoader;
			case "start_fadeIn":
				return new Closure(this, "start_fadeIn");
			case "changeScreen":
				return new Closure(this, "changeScreen");
			case "getSkin":
				return new Closure(this, "getSkin");
			case "hide":
				return new Closure(this, "hide");
			case "show":
				return new Closure(this, "show");
			case "_duringTween_fadeOut":
				return new Closure(this, "_duringTween_fadeOut");
			case "keyUp":
				return new Closure(this, "keyUp");
			case "mName":
				return mName;
			case "mSkin":
				return mSkin;
			case "mKernel":
				return mKernel;
			case "mLoaded":
				return mLoaded;
			case "getCamera":
				return new Closure(this, "getCamera");
			case "getKernel":
				return new Closure(this, "getKernel");
			case "start_fadeOut":
				return new Closure(this, "start_fadeOut");
			case "mHudCamera":
				return mHudCamera;
			case "mToAlpha":
				return mToAlpha;
			case "destroy":
				return new Closure(this, "destroy");
			case "final_fadeIn":
				return new Closure(this, "final_fadeIn");
			case "getBatch":
				return new Closure(this, "getBatch");
			case "getStage":
				return new Closure(this, "getStage");
			case "mFromAlpha":
				return mFromAlpha;
			case "assetsReady":
				return new Closure(this, "assetsReady");
			default:
				break;
		}
		// Unmatched names fall to __hx_lookupField, which honours throwErrors and isCheck.
		return __hx_lookupField(field, throwErrors, isCheck);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mFromAlpha":
				return mFromAlpha;
			case "mToAlpha":
				return mToAlpha;
			default:
				break;
		}
		// Unmatched names read as 0.0 or throw, depending on throwErrors.
		return __hx_lookupField_f(field, throwErrors);
	}
	
	/**
	 * Listed method names are called through Runtime.slowCallField. Any other name is fetched with
	 * throwErrors true and cast to Function, so it must name a field holding a Function, such as
	 * mLoadHandler. An unknown name throws "Field not found."
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "keyUp":
			case "keyDown":
			case "changeScreen":
			case "loadAssets":
			case "_duringTween_fadeOut":
			case "start_fadeOut":
			case "final_fadeIn":
			case "_duringTween_fadeIn":
			case "start_fadeIn":
			case "loaded":
			case "progress":
			case "getResources":
			case "getStage":
			case "getSkin":
			case "getBatch":
			case "getCamera":
			case "getKernel":
			case "destroy":
			case "hide":
			case "show":
			case "resize":
			case "update":
			case "render":
			case "final_fadeOut":
			case "assetsReady":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			default:
				break;
		}
		return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(dynargs);
	}
	
	/**
	 * Only data fields are reported, not methods.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mToAlpha");
		baseArr.push("mFromAlpha");
		baseArr.push("mItemForTween");
		baseArr.push("mAssetLoader");
		baseArr.push("mSkin");
		baseArr.push("mLoaded");
		baseArr.push("mBatch");
		baseArr.push("mOwnsBatch");
		baseArr.push("mStage");
		baseArr.push("mProgressHandler");
		baseArr.push("mLoadHandler");
		baseArr.push("mKernel");
		baseArr.push("mHudCamera");
		baseArr.push("mName");
	}
	
	@Override
	public boolean __hx_deleteField(String field)
	{
		// No field can be removed at run time; deletion always reports failure.
		return false;
	}
}// END
