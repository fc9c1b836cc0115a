/*
 * Splash screen that shows its skin, waits mDelay after the fade-in, then loads the kernel's
 * loader screen in the background and hands over to it. The chain runs as follows: loaded calls
 * assetsReady, which creates the timer, and final_fadeIn starts that timer. The timer calls
 * _getLoaderResources, which starts the loader screen's assets with changeScreen as the completion
 * callback. update drives that loading each frame until changeScreen clears mLoaderScr and
 * switches the kernel to the loader screen, targeting mNextScr. The class also answers the Haxe
 * runtime's reflective IHxObject calls by mapping names to its own and inherited members.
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

import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.java.JavaKernel;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaBaseSplashScreen extends JavaBaseScreen implements IHxObject {
	/**
	 * Delay handed to TimerExt when assetsReady builds the timer. It is 1 after the named
	 * constructor and can be changed through __hx_setField or __hx_setField_f.
	 */
	public float mDelay;
	/**
	 * Screen that changeScreen points the loader screen at. Within this class it is assigned only
	 * through __hx_setField, and destroy clears it.
	 */
	public JavaBaseScreen mNextScr;
	/**
	 * Created in assetsReady and started in final_fadeIn. When it fires, it calls
	 * _getLoaderResources.
	 */
	public TimerExt mTimer;
	/**
	 * Non-null only between _getLoaderResources and changeScreen; during that time update drives
	 * this screen's asset loading.
	 */
	public JavaBaseLoaderScreen mLoaderScr;
	
	public JavaBaseSplashScreen(EmptyObject empty) {
		// Unlike the base empty constructor, this one runs the named base constructor with a null
		// name, so the asset loader and skin are still created. mDelay stays 0, because only the
		// other constructor sets it.
		super((String) null);
	}
	
	public JavaBaseSplashScreen(String name) {
		super(name);
		mDelay = 1;
		
	}

    @Override
    public void destroy() {
    	mNextScr = null;
    	// This screen's own references are released before super.destroy removes the screen from
    	// the kernel and clears the shared state.
    	mTimer.destroy();
    	mTimer = null;
    	super.destroy();
    }

    @Override
    public void update(float delta, float ratio) {
    	// The base update either advances this screen's loader or renders it. The timer and the
    	// loader screen's resources are advanced after that, on every frame in which they are set.
    	super.update(delta, ratio);
		if(mTimer != null) {
			mTimer.update(delta);
		}
		if(mLoaderScr != null) {
			// Advances the loader screen's asset loader from this screen's frame until
			// changeScreen clears mLoaderScr.
			mLoaderScr.getResources().update(delta);
		}
    }

	//***************************************************************
	//************************** APP hooks **************************
    @Override
    public void assetsReady() {
		// The timer must exist before super.assetsReady starts the fade-in, because final_fadeIn
		// starts it when the fade ends.
		mTimer = new TimerExt(mDelay, new Closure(this, "_getLoaderResources"));
        super.assetsReady();
    }

    @Override
    public void loaded() {
    	// Unlike the base, this does not invoke mLoadHandler. It goes straight to assetsReady,
    	// which builds the timer and starts the fade-in.
    	mLoaded = true;
    	assetsReady();
    }

	//**********************************************************
	//************************** LOCAL *************************

    @Override
    public void changeScreen() {
    	// Clearing mLoaderScr first stops update from driving the loader screen's assets once
    	// their loading has finished.
    	mLoaderScr = null;
    	// The loader screen is told its destination before the kernel switches to it.
    	mKernel.getLoaderScr().setTarget(mNextScr);
   		mKernel.changeScreen(mKernel.getLoaderScr());
    }

    public void _getLoaderResources() {
		mLoaderScr = mKernel.getLoaderScr();
   		// changeScreen is bound by name as the completion callback for the loader screen's assets,
   		// and no progress handler is passed.
   		mLoaderScr.loadAssets(new Closure(this, "changeScreen"), null);
    }

    @Override
    public void final_fadeIn() {
    	super.final_fadeIn();
    	
    	// The delay countdown begins only once the skin is fully visible and the version item has
    	// been added.
    	mTimer.start();
    }

	//************************** Haxe reflection *************************

    @Override
    public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck) {
        // Fallback for unknown names. An existence check gets the runtime's undefined marker;
        // otherwise the call throws or returns null, depending on throwErrors.
        if (isCheck) {
            return haxe.lang.Runtime.undefined;
        }
        if (throwErrors) {
            throw HaxeException.wrap("Field not found.");
        }
        return null;
    }

    @Override
    public double __hx_lookupField_f(String field, boolean throwErrors) {
        // Float fallback: it throws or gives 0.0 for a name no float getter knows.
        if (throwErrors) {
            throw HaxeException.wrap("Field not found or incompatible field type.");
        }
        return 0.0;
    }

    @Override
    public Object __hx_lookupSetField(String field, Object value) {
        // Every write to an unknown name ends here and throws, so no dynamic fields can be added.
        throw HaxeException.wrap("Cannot access field for writing.");
    }

    @Override
    public double __hx_lookupSetField_f(String field, double value) {
        throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
    }

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // Only the three float fields accept a float write. Any other name, even a valid object
        // field such as mOwnsBatch, falls through and throws.
        switch (field) {
            case "mFromAlpha":
                mFromAlpha = (float) value;
                return value;
            case "mToAlpha":
                mToAlpha = (float) value;
                return value;
            case "mDelay":
                mDelay = (float) value;
                return value;
            default:
                break;
        }
        return __hx_lookupSetField_f(field, value);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Boolean, float and String fields are converted through the runtime, while object fields
        // are cast directly, so a value of the wrong type raises ClassCastException. The value
        // returned is the one passed in, not the converted one.
        switch (field) {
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
            case "mDelay":
                mDelay = (float) haxe.lang.Runtime.toDouble(value);
                return value;
            case "mStage":
                mStage = (Stage) value;
                return value;
            case "mTimer":
                mTimer = (TimerExt) value;
                return value;
            case "mLoaderScr":
                mLoaderScr = (JavaBaseLoaderScreen) value;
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
            case "mNextScr":
                mNextScr = (JavaBaseScreen) value;
                return value;
            case "mLoaded":
                mLoaded = haxe.lang.Runtime.toBool(value);
                return value;
            case "mHudCamera":
                mHudCamera = (OrthographicCamera) value;
                return value;
            case "mToAlpha":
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

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Data fields are returned boxed. A method name gives a new Closure bound to this instance
        // on each call, so two lookups of one method yield distinct objects.
        switch (field) {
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
            case "mDelay":
                return mDelay;
            case "loaded":
                return new Closure(this, "loaded");
            case "mStage":
                return mStage;
            case "mTimer":
                return mTimer;
            case "progress":
                return new Closure(this, "progress");
            case "render":
                return new Closure(this, "render");
            case "resize":
                return new Closure(this, "resize");
            case "mLoaderScr":
                return mLoaderScr;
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
            case "_getLoaderResources":
                return new Closure(this, "_getLoaderResources");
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
            case "mNextScr":
                return mNextScr;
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
        return __hx_lookupField(field, throwErrors, isCheck);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        // Float fast path for the three float fields; other names go to the float fallback.
        switch (field) {
            case "mFromAlpha":
                return mFromAlpha;
            case "mToAlpha":
                return mToAlpha;
            case "mDelay":
                return mDelay;
            default:
                break;
        }
        return __hx_lookupField_f(field, throwErrors);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        // Most names go through the runtime's slow reflective call by name. _getLoaderResources is
        // called directly and returns null.
        switch (field) {
            case "keyUp":
            case "keyDown":
            case "loadAssets":
            case "final_fadeOut":
            case "_duringTween_fadeOut":
            case "start_fadeOut":
            case "_duringTween_fadeIn":
            case "start_fadeIn":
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
            case "final_fadeIn":
            case "changeScreen":
            case "loaded":
            case "assetsReady":
            case "update":
            case "destroy":
                return haxe.lang.Runtime.slowCallField(this, field, args);
            case "_getLoaderResources":
                _getLoaderResources();
                return null;
            default:
                break;
        }
        // Any other name is read with throwErrors set and invoked dynamically, so an unknown name
        // throws in __hx_lookupField.
        return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(args);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        // Lists data fields only, inherited ones included; methods are not reported.
        fields.push("mToAlpha");
        fields.push("mFromAlpha");
        fields.push("mItemForTween");
        fields.push("mAssetLoader");
        fields.push("mSkin");
        fields.push("mLoaded");
        fields.push("mBatch");
        fields.push("mOwnsBatch");
        fields.push("mStage");
        fields.push("mProgressHandler");
        fields.push("mLoadHandler");
        fields.push("mKernel");
        fields.push("mHudCamera");
        fields.push("mName");
        fields.push("mLoaderScr");
        fields.push("mDelay");
        fields.push("mTimer");
        fields.push("mNextScr");
    }

    @Override
    public boolean __hx_deleteField(String field) {
        // Fields can't be removed, so the call always reports failure.
        return false;
    }
}
