/*
 * Loading screen that stands in front of a target screen while that screen loads its assets.
 * update advances the target's resource loader every frame. Once this screen's own assets are
 * ready, it starts the target's loadAssets with two callbacks: changeScreen for completion and
 * progressForTarget for progress. It then shows its skin and fades in. changeScreen removes this
 * screen from the kernel and makes the target the current screen. The __hx_* overrides expose
 * fields and methods by name to the Haxe runtime, and unknown names end in "not found" results or
 * exceptions.
 */
package ru.dalrenix.basis.java.ui.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.JavaKernel;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaBaseLoaderScreen extends ru.dalrenix.basis.java.ui.screens.JavaBaseScreen implements IHxObject
{
	/**
	 * Used for runtime-created instances; the name passed to the superclass is null.
	 */
	public    JavaBaseLoaderScreen(EmptyObject empty)
	{
		super(((java.lang.String) (null) ));
	}
	
	
	/**
	 * Drops the target reference before the base cleanup runs.
	 */
	@Override
	public  void destroy(){
		this.mTarget = null;
		super.destroy();
	}
	
	
	public  void setTarget(ru.dalrenix.basis.java.ui.screens.JavaBaseScreen target){
		this.mTarget = target;
	}
	
	
	/**
	 * Runs the base update first, then steps the target's asset loader with the same dt, but only
	 * while a target is set.
	 */
	@Override
	public  void update(float dt, float rt){
		super.update(dt, rt);
		if (this.mTarget != null)
		{
			this.mTarget.getResources().update(dt);
		}
		
	}
	
	
	/**
	 * Needs setTarget to have been called, because mTarget is dereferenced without a check.
	 * Loading of the target begins before this screen's skin is added and faded in.
	 */
	@Override
	public  void assetsReady(){
		this.mTarget.loadAssets(new haxe.lang.Closure(this, "changeScreen"), new haxe.lang.Closure(this, "progressForTarget"));
		this.resize(( this.mKernel.worldWidth ), ( this.mKernel.worldHeight ));
		( this.mStage ).addActor(this.mSkin);
		this.final_fadeIn();
	}
	
	
	/**
	 * Progress callback handed to the target's loadAssets; it does nothing here.
	 */
	public  void progressForTarget(float progress){
	}
	
	
	/**
	 * Skips any fade animation and goes straight to the final state.
	 */
	@Override
	public  void start_fadeOut(){
		this.final_fadeOut();
	}
	
	
	/**
	 * Leaves the skin dimmed to 0.2 alpha instead of fully hidden.
	 */
	@Override
	public  void final_fadeOut(){
		( this.mSkin ).setAlpha(0.2F);
	}
	
	
	/**
	 * This screen leaves the kernel before the switch. mTarget is copied to a local and cleared
	 * first, so update stops stepping the target's loader and this screen keeps no reference to
	 * it.
	 */
	@Override
	public  void changeScreen(){
		this.mKernel.removeScreen(this);
		ru.dalrenix.basis.java.ui.screens.JavaBaseScreen screen = this.mTarget;
		this.mTarget = null;
		this.mKernel.changeScreen(screen);
	}
	
	
	public  JavaBaseLoaderScreen(java.lang.String name){
		super(name);
	}
	
	
	/**
	 * Fallback for unknown names. A field check returns Runtime.undefined; otherwise it throws
	 * when throwErrors is set, or returns null.
	 */
	@Override
	public  java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheckField){
		if (isCheckField)
		{
			return haxe.lang.Runtime.undefined;
		}
		
		if (throwErrors)
		{
			throw HaxeException.wrap("Field not found.");
		}
		
		return null;
	}
	
	
	/**
	 * The numeric version of the lookup: it throws when throwErrors is set, otherwise returns 0.0.
	 */
	@Override
	public  double __hx_lookupField_f(java.lang.String field, boolean throwErrors){
		if (throwErrors)
		{
			throw HaxeException.wrap("Field not found or incompatible field type.");
		}
		
		return 0.0;
	}
	
	
	/**
	 * Writes to any unknown field always throw.
	 */
	@Override
	public  java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value){
		throw HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	@Override
	public  double __hx_lookupSetField_f(java.lang.String field, double value){
		throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	/**
	 * Only the two alpha fields take numeric writes, narrowed to float; any other name throws
	 * through __hx_lookupSetField_f.
	 */
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties){
		switch (field)
		{
			case "mFromAlpha":
				this.mFromAlpha = (float) value;
				return value;
			case "mToAlpha":
				this.mToAlpha = (float) value;
				return value;
			default:
				break;
		}
		
		return __hx_lookupSetField_f(field, value);
	}
	
	
	/**
	 * Covers this class's field and the base screen's fields, converting values as each type
	 * needs. Unknown names throw instead of being passed to a superclass.
	 */
	@Override
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		switch (field)
		{
			case "mOwnsBatch":
				this.mOwnsBatch = haxe.lang.Runtime.toBool(value);
				return value;
			case "mLoadHandler":
				this.mLoadHandler = (Function) value;
				return value;
			case "mProgressHandler":
				this.mProgressHandler = (Function) value;
				return value;
			case "mBatch":
				this.mBatch = (Batch) value;
				return value;
			case "mStage":
				this.mStage = (Stage) value;
				return value;
			case "mItemForTween":
				this.mItemForTween = (JavaContainerExt) value;
				return value;
			case "mAssetLoader":
				this.mAssetLoader = (JavaAssetLoader) value;
				return value;
			case "mName":
				this.mName = haxe.lang.Runtime.toString(value);
				return value;
			case "mSkin":
				this.mSkin = (JavaContainerExt) value;
				return value;
			case "mKernel":
				this.mKernel = (JavaKernel) value;
				return value;
			case "mLoaded":
				this.mLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			case "mTarget":
				this.mTarget = (JavaBaseScreen) value;
				return value;
			case "mHudCamera":
				this.mHudCamera = (OrthographicCamera) value;
				return value;
			case "mToAlpha":
				this.mToAlpha = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mFromAlpha":
				this.mFromAlpha = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			default:
				break;
		}
		
		return __hx_lookupSetField(field, value);
	}
	
	
	/**
	 * Fields return their values and methods return a Closure bound to this. Anything else goes to
	 * __hx_lookupField, which may throw or return null or undefined.
	 */
	@Override
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheckField, boolean handleProperties){
		switch (field)
		{
			case "getResources":
				return new Closure(this, "getResources");
			case "mOwnsBatch":
				return this.mOwnsBatch;
			case "final_fadeOut":
				return new Closure(this, "final_fadeOut");
			case "mLoadHandler":
				return this.mLoadHandler;
			case "mProgressHandler":
				return this.mProgressHandler;
			case "mBatch":
				return this.mBatch;
			case "loaded":
				return new Closure(this, "loaded");
			case "mStage":
				return this.mStage;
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
				return this.mItemForTween;
			case "_duringTween_fadeIn":
				return new Closure(this, "_duringTween_fadeIn");
			case "mAssetLoader":
				return this.mAssetLoader;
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
				return this.mName;
			case "mSkin":
				return this.mSkin;
			case "mKernel":
				return this.mKernel;
			case "mLoaded":
				return this.mLoaded;
			case "getCamera":
				return new Closure(this, "getCamera");
			case "mTarget":
				return this.mTarget;
			case "getKernel":
				return new Closure(this, "getKernel");
			case "setTarget":
				return new Closure(this, "setTarget");
			case "progressForTarget":
				return new Closure(this, "progressForTarget");
			case "start_fadeOut":
				return new Closure(this, "start_fadeOut");
			case "mHudCamera":
				return this.mHudCamera;
			case "mToAlpha":
				return this.mToAlpha;
			case "destroy":
				return new Closure(this, "destroy");
			case "final_fadeIn":
				return new Closure(this, "final_fadeIn");
			case "getBatch":
				return new Closure(this, "getBatch");
			case "getStage":
				return new Closure(this, "getStage");
			case "mFromAlpha":
				return this.mFromAlpha;
			case "assetsReady":
				return new Closure(this, "assetsReady");
			default:
				break;
		}
		
		return __hx_lookupField(field, throwErrors, isCheckField);
	}
	
	
	/**
	 * Only the two alpha fields are read as numbers; any other name goes to the numeric lookup.
	 */
	@Override
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties){
		switch (field)
		{
			case "mFromAlpha":
				return this.mFromAlpha;
			case "mToAlpha":
				return this.mToAlpha;
			default:
				break;
		}
		
		return __hx_lookupField_f(field, throwErrors);
	}
	
	
	// Inherited methods go through the slow reflective call; anything else is resolved as a field holding a function
	@Override
	public  java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs){
		switch (field)
		{
			case "keyUp":
			case "keyDown":
			case "loadAssets":
			case "_duringTween_fadeOut":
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
			case "hide":
			case "show":
			case "resize":
			case "render":
			case "changeScreen":
			case "final_fadeOut":
			case "start_fadeOut":
			case "assetsReady":
			case "update":
			case "destroy":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "setTarget":
				this.setTarget(((ru.dalrenix.basis.java.ui.screens.JavaBaseScreen) (dynargs.__get(0)) ));
				return null;
			case "progressForTarget":
				this.progressForTarget(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				return null;
			default:
				break;
		}
		
		return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(dynargs);
	}
	
	
	/**
	 * Lists this screen's own fields and the base screen's fields itself, without calling the
	 * superclass.
	 */
	@Override
	public  void __hx_getFields(Array<java.lang.String> baseArr){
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
		baseArr.push("mTarget");
	}
	
	
	/**
	 * Declared fields cannot be removed, so this always reports false.
	 */
	@Override
	public  boolean __hx_deleteField(java.lang.String field){
		return false;
	}
	
	
	/**
	 * Screen being loaded; it is set by setTarget and cleared by changeScreen and destroy.
	 */
	public ru.dalrenix.basis.java.ui.screens.JavaBaseScreen mTarget;
	
}
