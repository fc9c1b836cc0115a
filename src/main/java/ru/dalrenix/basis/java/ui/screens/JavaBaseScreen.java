/*
 * Base screen for a libGDX app driven by a JavaKernel. show wires the kernel's shared batch, a HUD
 * camera and a stage onto the kernel's viewport, then either starts loading assets or goes
 * straight to assetsReady. While assets load, update advances the loader each frame; once mLoaded
 * is set, update renders the stage instead. assetsReady adds the skin container to the stage and
 * fades it in, while hide fades it out and destroy runs only when that fade-out tween completes.
 * Both fades share mItemForTween, mFromAlpha and mToAlpha, so a fade started while another runs
 * overwrites its values.
 */
package ru.dalrenix.basis.java.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import haxe.lang.Closure;
import haxe.lang.Function;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.JavaKernel;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaBaseScreen {
	public String mName;
	public JavaKernel mKernel;
	public Batch mBatch;
	/**
	 * Left false, destroy only drops the reference to mBatch; show always takes the kernel's batch
	 * rather than creating one of its own.
	 */
	public boolean mOwnsBatch = false;
	public Stage mStage;
	public Function mProgressHandler;
	public Function mLoadHandler;
	public JavaAssetLoader mAssetLoader;
	public OrthographicCamera mHudCamera;
	public JavaContainerExt mSkin;
	
	public boolean mLoaded = false;
	
	public JavaBaseScreen(String name) {
		mName = name;
		mAssetLoader = new JavaAssetLoader();
		mSkin = new JavaContainerExt();
		// The skin starts fully transparent, so nothing shows before start_fadeIn raises its
		// alpha.
		mSkin.setAlpha(0);
	}

	/**
	 * Empty-instance constructor: sets nothing, so the name, asset loader and skin stay null.
	 */
	public JavaBaseScreen(haxe.lang.EmptyObject empty) {
	}
	
	public void progress(float target) {
	}

	/**
	 * Called through a closure by the asset loader when loading ends; setting mLoaded makes update
	 * switch from loading to rendering. The handler is null when show started the load.
	 */
	public void loaded() {
		mLoaded = true;
		if(mLoadHandler != null) mLoadHandler.__hx_invoke0_o();
	}

	public void loadAssets(Function clb, Function progressApply) {
		mLoadHandler = clb;
		mProgressHandler = progressApply;
		// The loader reports back through closures bound by method name, so loaded and progress
		// must keep these names.
		mAssetLoader.start(
			new Closure(this, "loaded"),
			new Closure(this, "progress")
		);
	}

	public JavaAssetLoader getResources() {
		return mAssetLoader;
	}

	//**************************************
	//**************** Application Handlers *******************************
	//**************************************
    public void show(JavaKernel s) {
    	mKernel = s;
    	// Screens share one batch kept on the kernel, and the first screen shown creates it.
    	if(mKernel.batch == null) {
    		mKernel.batch = new SpriteBatch();
    	}
        mBatch = mKernel.batch;
        Viewport invertedViewport = mKernel.viewport.getView();
        // Builds mHudCamera before it is attached to the viewport, so the viewport gets a camera
        // on first show.
        resize((int) invertedViewport.getWorldWidth(), (int) invertedViewport.getWorldHeight());
        invertedViewport.setCamera(mHudCamera);
    	mStage = new StageExt(this, invertedViewport, mBatch);
        Gdx.input.setInputProcessor(mStage);
        Gdx.input.setCatchBackKey(true);
        // A screen whose assets are already loaded skips loading and goes straight to the fade-in.
        if(mLoaded == false) {
            loadAssets(null, null);
        } else {
            assetsReady();
        }
    }

    public void hide() {
        // Destruction is deferred, because the fade-out tween calls destroy when it completes.
        start_fadeOut();
    }

    public void destroy() {
		// Removal uses mKernel, so it must come before mKernel is nulled below.
		mKernel.removeScreen(this);
    	if(mOwnsBatch) {
    		mBatch.dispose();
    	}
    	mBatch = null;
		mProgressHandler = null;
		mLoadHandler = null;
		mSkin.destroy();
		mSkin = null;
		mKernel = null;
		mAssetLoader.clear();
		mAssetLoader = null;
		mLoaded = false;
    }

    public void assetsReady() {
    	resize(mKernel.worldWidth, mKernel.worldHeight);
    	mStage.addActor(mSkin);
        start_fadeIn();
    }

    public void resize(int w, int h) {
    	// Creates the camera on the first call. Later calls return early when the width is
    	// unchanged, so a change to the height alone is ignored. Example: w=800, h=480 centres the
    	// camera at (400, 240).
    	if(mHudCamera == null) {
    		mHudCamera = new OrthographicCamera(w, h);
    	} else if(mHudCamera.viewportWidth == w) return;
    	mHudCamera.setToOrtho(mKernel.Y_UP_TO_DOWN, w, h);
    	mHudCamera.position.set( (float) (w * 0.5), (float) (h * 0.5), 0 );
    }

    public void update(float delta, float ratio) {
    	// While loading, only the asset loader advances and nothing is drawn.
    	if(mLoaded == false) {
    		mAssetLoader.update(delta);
    	} else {
    		render(delta);
    	}
    }

    public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// The camera is updated before its combined matrix goes to the batch, so the stage draws
		// with this frame's projection.
		mHudCamera.update();
		mBatch.setProjectionMatrix(mHudCamera.combined);
		mStage.act(delta);
		mStage.draw();
    }

    public void keyDown(int c) {

    }

    public void keyUp(int c) {

    }

	public JavaKernel getKernel() {
		return mKernel;
	}

	public Camera getCamera() {
		return mHudCamera;
	}
	
	public Batch getBatch() {
		return mBatch;
	}
	
	public JavaContainerExt getSkin() {
		return mSkin;
	}
	
	public Stage getStage() {
		return mStage;
	}

	//************************** FADE IN

	public JavaContainerExt mItemForTween;
	public float mFromAlpha;
	public float mToAlpha;

    public void start_fadeIn() {
    	mSkin.setAlpha(0.2f);
		mItemForTween = mSkin;
		mFromAlpha = 0.2f;
		// mToAlpha holds the change in alpha, not the end value: 0.2 + 0.8 reaches 1 when the 0.5
		// duration ends.
		mToAlpha = (1-0.2f);
		Tween tween = new Tween(0.5f, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween_fadeIn");
		tween.start();
    }

    public void _duringTween_fadeIn(Tween tween) {
		// Linear ramp. Halfway, at time 0.25 of 0.5, alpha is 0.2 + 0.25*0.8/0.5 = 0.6.
		mItemForTween.setAlpha(mFromAlpha + (tween.getTime()*mToAlpha/tween.getDuration()) );
		// state 4: tween complete
		if(tween.getState() == 4){
			final_fadeIn();
		}
	}

    public void final_fadeIn() {
    	// The kernel's version item is added only after the fade completes.
    	mSkin.addChild(mKernel.getVersion());
		mSkin.setAlpha(1);
    }

	//************************** FADE OUT

    public void start_fadeOut() {
    	mSkin.setAlpha(1);
		mItemForTween = mSkin;
		mFromAlpha = 1;
		// The delta is negative: 1 + (0.2 - 1) ends at 0.2, and at time 0.1 of 0.2 the alpha is
		// 0.6.
		mToAlpha = (0.2f - mFromAlpha);
		Tween tween = new Tween(0.2f, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween_fadeOut");
		tween.start();
    }

    public void _duringTween_fadeOut(Tween tween) {
		mItemForTween.setAlpha(mFromAlpha + (tween.getTime()*mToAlpha/tween.getDuration()) );
		// state 4: tween complete
		if(tween.getState() == 4){
			final_fadeOut();
		}
	}

    public void final_fadeOut() {
    	destroy();
    }

	//****************************************************************************
	//************************** hooks *****************************************
	//****************************************************************************

    public void changeScreen() {
    }
}
