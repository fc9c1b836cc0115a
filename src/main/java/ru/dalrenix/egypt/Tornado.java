package ru.dalrenix.egypt;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaMovieClipExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

/**
 * One sand whirl wandering over the map. Each trip, driven by its own tween, either crosses a
 * stretch of the ground band of the current background, fading in and out, or keeps the whirl
 * hidden for a while; at its end the next trip is rolled, as Birds does for its slots.
 */
public class Tornado extends HxObject
{
	public    Tornado( EmptyObject empty ){}
	
	public    Tornado( JavaAssetLoader _assLoader )
	{
		Tornado.__hx_ctor_ru_dalrenix_egypt_Tornado(this, _assLoader);
	}
	
	static public  void __hx_ctor_ru_dalrenix_egypt_Tornado( Tornado __hx_this , JavaAssetLoader _assLoader )
	{
		// Ground band, top and bottom y, for each of the two episode backgrounds.
		__hx_this.mList_yBands = new Array<Object>(new Object[]{new Array<Object>(new Object[]{((Object) (470) ) , ((Object) (600) )}) , new Array<Object>(new Object[]{((Object) (220) ) , ((Object) (340) )})});
		__hx_this.mSkin = new JavaContainerExt(  );
		__hx_this.mSkin.setInteractive(false);
		Array<JavaTextureRegionExt> frames = new Array<JavaTextureRegionExt>();
		{
			int nextFrame = 1;
			while (( nextFrame <= 6 ))
			{
				int frame = nextFrame++;
				frames.push(_assLoader.getTextureRegionFromAtlas(("tornado/" + frame)));
			}
			
		}
		
		__hx_this.mClip = new JavaMovieClipExt(((float) (0.1) ), frames);
		__hx_this.mClip.setAnchor(0.5F, 0.5F);
		__hx_this.mClip.play();
		__hx_this.mDuringTween = new Closure(__hx_this, "_duringTween");
	}
	
	
	/**
	 * One Array per background: the band's top and bottom y.
	 */
	public   Array<Object> mList_yBands;
	
	public   JavaContainerExt mSkin;
	
	public   JavaMovieClipExt mClip;
	
	public   Tween mTween;
	
	public   Function mDuringTween;
	
	/**
	 * Background index given to start, 0 or 1.
	 */
	public   int mBackground;
	
	/**
	 * 0: the whirl crosses during this tween, 1: it stays hidden until the tween ends.
	 */
	public   int mState;
	
	public   float mFromX;
	
	public   float mFromY;
	
	public   float mWayX;
	
	public   float mWayY;
	
	
	public   JavaContainerExt getSkin(  )
	{
		return this.mSkin;
	}
	
	
	/**
	 * The tween is stopped first, so its callback cannot start another trip. After this, update
	 * and start must not be called.
	 */
	public   void destroy(  )
	{
		this.stopTween();
		this.mSkin.removeChild(this.mClip);
		this.mClip = null;
		this.mDuringTween = null;
	}
	
	
	/**
	 * Advances the clip's frames, also while it is hidden.
	 */
	public   void update( float dt )
	{
		this.mClip.upd(dt);
	}
	
	
	/**
	 * Called on every show of the map with the background index, episode % 2. Any running trip is
	 * dropped and a new one rolled for that background.
	 */
	public   void start( int backgroundId )
	{
		this.mBackground = backgroundId;
		this.setParams();
	}
	
	
	public   void setParams(  )
	{
		this.stopTween();
		this.mSkin.removeChild(this.mClip);
		this.mState = MathExt.random(0, 1);
		double time;
		if (( this.mState == 0 ))
		{
			// A stretch of 300 to 600 px, left or right, from a random point of the 2048 px map,
			// drifting up to 60 px across the band.
			Array<Object> band = ((Array<Object>) (this.mList_yBands.__get(this.mBackground)) );
			int top = haxe.lang.Runtime.toInt(band.__get(0));
			int bottom = haxe.lang.Runtime.toInt(band.__get(1));
			this.mFromX = ((float) (MathExt.random(0, 2048)) );
			this.mFromY = ((float) (MathExt.random(top, bottom)) );
			this.mWayX = ((float) (( MathExt.random(300, 600) * ( ( MathExt.random(0, 1) == 0 ) ? -1 : 1 ) )) );
			float endY = ((float) (MathExt.random(( (int) (this.mFromY) ) - 60, ( (int) (this.mFromY) ) + 60)) );
			this.mWayY = ((float) (( Math.max(((float) (top) ), Math.min(((float) (bottom) ), endY)) - this.mFromY )) );
			this.mClip.setPosition(this.mFromX, this.mFromY, 1);
			this.mClip.setAlpha(0.0F);
			this.mSkin.addChild(this.mClip);
			time = MathExt.random(8, 14);
		}
		else
		{
			time = MathExt.random(5, 15);
		}
		
		Tween _tween_ = new Tween(((float) (time) ), ((Object) (0) ), ((Function) (null) ), ((Object) (true) ), ((Object) (null) ));
		_tween_.clbUpdate = this.mDuringTween;
		_tween_.start();
		this.mTween = _tween_;
	}
	
	
	public   void _duringTween( Tween tw )
	{
		if (( this.mState == 0 ))
		{
			// Linear move; the alpha rises over the first fifth and falls over the last fifth.
			float ratio = ( tw.getTime() / tw.getDuration() );
			this.mClip.setPosition(( this.mFromX + ( this.mWayX * ratio ) ), ( this.mFromY + ( this.mWayY * ratio ) ), 1);
			this.mClip.setAlpha(Math.min(1.0F, ( Math.min(ratio, ( 1.0F - ratio )) * 5.0F )));
		}
		
		// State 4 rolls the next trip, which stops this tween and starts a new one.
		if (( tw.getState() == 4 ))
		{
			this.setParams();
		}
		
	}
	
	
	public   void stopTween(  )
	{
		if (( this.mTween != null ))
		{
			this.mTween.stop();
			this.mTween = null;
		}
		
	}
	
	
	/**
	 * Sets a field by name. Names not listed here fall through to the parent.
	 */
	@Override
	public     Object __hx_setField(java.lang.String field, Object value , boolean handleProperties) {
		switch (field) {

		case "mList_yBands":
		{
			this.mList_yBands = ((Array<Object>) (value) );
			return value;
		}
		
		
		case "mSkin":
		{
			this.mSkin = ((JavaContainerExt) (value) );
			return value;
		}
		
		
		case "mClip":
		{
			this.mClip = ((JavaMovieClipExt) (value) );
			return value;
		}
		
		
		case "mTween":
		{
			this.mTween = ((Tween) (value) );
			return value;
		}
		
		
		case "mDuringTween":
		{
			this.mDuringTween = ((Function) (value) );
			return value;
		}
		
		
		case "mBackground":
		{
			this.mBackground = haxe.lang.Runtime.toInt(value);
			return value;
		}
		
		
		case "mState":
		{
			this.mState = haxe.lang.Runtime.toInt(value);
			return value;
		}
		
		
		case "mFromX":
		{
			this.mFromX = ((float) (haxe.lang.Runtime.toDouble(value)) );
			return value;
		}
		
		
		case "mFromY":
		{
			this.mFromY = ((float) (haxe.lang.Runtime.toDouble(value)) );
			return value;
		}
		
		
		case "mWayX":
		{
			this.mWayX = ((float) (haxe.lang.Runtime.toDouble(value)) );
			return value;
		}
		
		
		case "mWayY":
		{
			this.mWayY = ((float) (haxe.lang.Runtime.toDouble(value)) );
			return value;
		}
		
		default:
			break;
		}

		return super.__hx_setField(field, value, handleProperties);
	}


	@Override
	public     Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {

		case "getSkin":
		{
			return new Closure(this, "getSkin");
		}
		
		
		case "destroy":
		{
			return new Closure(this, "destroy");
		}
		
		
		case "update":
		{
			return new Closure(this, "update");
		}
		
		
		case "start":
		{
			return new Closure(this, "start");
		}
		
		
		case "setParams":
		{
			return new Closure(this, "setParams");
		}
		
		
		case "_duringTween":
		{
			return new Closure(this, "_duringTween");
		}
		
		
		case "stopTween":
		{
			return new Closure(this, "stopTween");
		}
		
		
		case "mList_yBands":
		{
			return this.mList_yBands;
		}
		
		
		case "mSkin":
		{
			return this.mSkin;
		}
		
		
		case "mClip":
		{
			return this.mClip;
		}
		
		
		case "mTween":
		{
			return this.mTween;
		}
		
		
		case "mDuringTween":
		{
			return this.mDuringTween;
		}
		
		
		case "mBackground":
		{
			return this.mBackground;
		}
		
		
		case "mState":
		{
			return this.mState;
		}
		
		
		case "mFromX":
		{
			return this.mFromX;
		}
		
		
		case "mFromY":
		{
			return this.mFromY;
		}
		
		
		case "mWayX":
		{
			return this.mWayX;
		}
		
		
		case "mWayY":
		{
			return this.mWayY;
		}
		
		default:
			break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	/**
	 * Calls a method by name with its arguments taken from dynargs. Methods without a result
	 * return null.
	 */
	@Override
	public     Object __hx_invokeField(java.lang.String field, Array dynargs) {
		switch (field) {

		case "getSkin":
		{
			return this.getSkin();
		}
		
		
		case "destroy":
		{
			this.destroy();
			break;
		}
		
		
		case "update":
		{
			this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
			break;
		}
		
		
		case "start":
		{
			this.start(( (int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ));
			break;
		}
		
		
		case "setParams":
		{
			this.setParams();
			break;
		}
		
		
		case "_duringTween":
		{
			this._duringTween((( Tween )(dynargs.__get(0)) ));
			break;
		}
		
		
		case "stopTween":
		{
			this.stopTween();
			break;
		}
		
		default:
		{
			return super.__hx_invokeField(field, dynargs);
		}
		
		}

		return null;
	}


	@Override
	public     void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("mWayY");
		baseArr.push("mWayX");
		baseArr.push("mFromY");
		baseArr.push("mFromX");
		baseArr.push("mState");
		baseArr.push("mBackground");
		baseArr.push("mDuringTween");
		baseArr.push("mTween");
		baseArr.push("mClip");
		baseArr.push("mSkin");
		baseArr.push("mList_yBands");
		super.__hx_getFields(baseArr);
	}


}
