/*
 * Animates four birds inside one non-interactive container, each flying straight across a vertical
 * band of the screen over and over. The constructor builds a 24-frame list and four clips, one per
 * horizontal lane, plus parallel per-slot arrays indexed 0 to 3 for start point, travel vector,
 * state, tween and update callback. start calls setParams for each slot. setParams picks a route
 * and starts a tween of random length 10 to 20, whose callback moves the clip and calls setParams
 * again for that slot when the tween reports state 4. update advances the clips' frame animation,
 * and destroy stops the tweens and releases the arrays.
 */
package ru.dalrenix.egypt;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.math.JavaVector2DExt;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaMovieClipExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

/**
 * Extends HxObject so the Haxe runtime can reach its fields and methods by name through the __hx_
 * overrides at the end.
 */
public class Birds extends HxObject
{
	/**
	 * Does no setup; every field stays null until assigned.
	 */
	public    Birds( EmptyObject empty ){}
	
	public    Birds( JavaAssetLoader _assLoader )
	{
		Birds.__hx_ctor_ru_dalrenix_egypt_Birds(this, _assLoader);
	}
	
	/**
	 * Holds the real constructor body; the atlas loader is used only here, to fetch the bird
	 * frames.
	 */
	static public  void __hx_ctor_ru_dalrenix_egypt_Birds( Birds __hx_this , JavaAssetLoader _assLoader )
	{
		// Two vertical endpoints; setParams starts a bird at one and ends it at the other, so each
		// flight crosses from -50 to 690 or back.
		__hx_this.mList_yPositions = new Array<Object>(new Object[]{((Object) (-50) ) , ((Object) (690) )});
		// Left edge of each slot's lane, 512 apart; setParams adds 0 to 612, so slot 0 spans -50
		// to 562 and neighbouring lanes overlap by 100.
		__hx_this.mList_xPositions = new Array<Object>(new Object[]{((Object) (-50) ) , ((Object) (462) ) , ((Object) (974) ) , ((Object) (1486) )});
		__hx_this.mSkin = new JavaContainerExt(  );
		__hx_this.mSkin.setInteractive(false);
		// One frame list shared by all four clips: bird/1 to bird/8 twice, then eight more bird/8
		// entries, 24 in all.
		Array<Object> birds = new Array<Object>();
		{
			int nextFrame = 1;
			while (( nextFrame < 9 ))
			{
				int frame = nextFrame++;
				birds.push(((Object) (_assLoader.getTextureRegionFromAtlas(("bird/" + frame))) ));
			}
			
		}
		
		{
			int nextFrame = 1;
			while (( nextFrame < 9 ))
			{
				int frame = nextFrame++;
				birds.push(((Object) (_assLoader.getTextureRegionFromAtlas(("bird/" + frame))) ));
			}
			
		}
		
		// hold the last frame for eight more frames
		{
			int count = 1;
			while (( count < 9 ))
			{
				count++;
				birds.push(((Object) (_assLoader.getTextureRegionFromAtlas("bird/8")) ));
			}
			
		}
		
		// Tween slots start null, which stopTween skips.
		__hx_this.mListTweens = ((Tween[]) (((Tween[]) new Tween[4] )) );
		__hx_this.mList_Items = ((JavaMovieClipExt[]) (((JavaMovieClipExt[]) new JavaMovieClipExt[4] )) );
		{
			int nextIndex = 0;
			while (( nextIndex < 4 ))
			{
				int index = nextIndex++;
				// All four clips get the same frame list and the same 0.1 argument.
				JavaMovieClipExt item = new JavaMovieClipExt(((float) (0.1) ), ((Array) (birds) ));
				{
					// With a centred anchor, setPosition places the bird's middle on the route and
					// setRotation turns it about that point.
					item.setAnchor(0.5F, 0.5F);
				}
				
				item.dataExt = index;
				__hx_this.hideBird(item);
				// Each clip starts as a child of mSkin; setParams removes it again before choosing
				// a route.
				__hx_this.mSkin.addChild(item);
				((JavaMovieClipExt[]) (__hx_this.mList_Items) )[index] = item;
			}
			
		}
		
		// Per-slot route data written by setParams and read by the matching _duringTween_
		// callback.
		__hx_this.mList_FromX = ((float[]) (((float[]) new float[4] )) );
		__hx_this.mList_FromY = ((float[]) (((float[]) new float[4] )) );
		__hx_this.mList_WayX = ((float[]) (((float[]) new float[4] )) );
		__hx_this.mList_WayY = ((float[]) (((float[]) new float[4] )) );
		// Filled by setParams from flySide; the callbacks only move a bird whose entry is 0.
		__hx_this.mList_States = ((int[]) (((int[]) new int[4] )) );
		__hx_this.mList_duringTween = ((Function[]) (((Function[]) new Function[4] )) );
		// One callback per slot, because the tween hands the callback only itself and each of
		// these methods hard-codes its slot index.
		__hx_this.mList_duringTween[0] = new Closure(__hx_this, "_duringTween_0");
		__hx_this.mList_duringTween[1] = new Closure(__hx_this, "_duringTween_1");
		__hx_this.mList_duringTween[2] = new Closure(__hx_this, "_duringTween_2");
		__hx_this.mList_duringTween[3] = new Closure(__hx_this, "_duringTween_3");
	}
	
	
	public   Array<Object> mList_yPositions;
	
	public   Array<Object> mList_xPositions;
	
	public   JavaContainerExt mSkin;
	
	public   Tween[] mListTweens;
	
	public   JavaMovieClipExt[] mList_Items;
	
	public   float[] mList_FromX;
	
	public   float[] mList_FromY;
	
	public   float[] mList_WayX;
	
	public   float[] mList_WayY;
	
	public   int[] mList_States;
	
	public   Function[] mList_duringTween;
	
	
	/**
	 * Returns the container of visible birds; hidden birds are removed from it.
	 */
	public   JavaContainerExt getSkin(  )
	{
		return this.mSkin;
	}
	
	
	/**
	 * Stops all four tweens, then nulls the per-slot arrays; mSkin and the position lists are
	 * kept, and with mListTweens null a later stopTween returns at once.
	 */
	public   void destroy(  )
	{
		{
			int next = 0;
			while (( next < 4 ))
			{
				int i = next++;
				this.stopTween(i);
			}
			
		}
		
		this.mListTweens = ((Tween[]) (((Tween[]) null )) );
		this.mList_Items = ((JavaMovieClipExt[]) (((JavaMovieClipExt[]) null )) );
		this.mList_FromX = ((float[]) (((float[]) null )) );
		this.mList_FromY = ((float[]) (((float[]) null )) );
		this.mList_WayX = ((float[]) (((float[]) null )) );
		this.mList_WayY = ((float[]) (((float[]) null )) );
		this.mList_States = ((int[]) (((int[]) null )) );
		this.mList_duringTween = ((Function[]) (((Function[]) null )) );
	}
	
	
	/**
	 * Advances the frame animation of all four clips by dt, including clips currently removed from
	 * mSkin; their movement comes from the tween callbacks.
	 */
	public   void update( float dt )
	{
		{
			int next = 0;
			while (( next < 4 ))
			{
				int i = next++;
				this.mList_Items[i].upd(dt);
			}
			
		}
		
	}
	
	
	/**
	 * Starts each slot's first cycle; after that each slot restarts itself from its own callback.
	 */
	public   void start(  )
	{
		{
			int next = 0;
			while (( next < 4 ))
			{
				int i = next++;
				this.setParams(i);
			}
			
		}
		
	}
	
	
	/**
	 * Sets up one cycle for a slot: either a straight flight across the screen or a hidden wait,
	 * both timed by a new tween.
	 */
	public   void setParams( int id )
	{
		// Stopping the old tween first keeps one tween per slot; this also runs when setParams is
		// called from inside that tween's own callback.
		this.stopTween(id);
		JavaMovieClipExt bird_mc = this.mList_Items[id];
		// The hidden case relies on this removal, since only the flying branch adds the clip back.
		this.hideBird(bird_mc);
		// 0: the bird flies across during this tween, 1: it stays hidden until the tween ends
		int flySide = MathExt.random(0, 1);
		if (( flySide == 0 ))
		{
			// Start row is one of the two y positions at random; the end row is whichever one the
			// start is not.
			int st_Y = ((int) (haxe.lang.Runtime.toInt(this.mList_yPositions.__get(MathExt.random(0, 1)))) );
			int end_Y;
			if (( haxe.lang.Runtime.toInt(this.mList_yPositions.__get(0)) == st_Y ))
			{
				end_Y = ((int) (haxe.lang.Runtime.toInt(this.mList_yPositions.__get(1))) );
			}
			else
			{
				end_Y = ((int) (haxe.lang.Runtime.toInt(this.mList_yPositions.__get(0))) );
			}
			
			// Start and end x are drawn independently inside this slot's lane; for id 2 both fall
			// in 974 to 1586, so the path can slant either way.
			int st_X = (MathExt.random(0, 612) + haxe.lang.Runtime.toInt(this.mList_xPositions.__get(id)));
			int end_X = (MathExt.random(0, 612) + haxe.lang.Runtime.toInt(this.mList_xPositions.__get(id)));
			JavaVector2DExt start = new JavaVector2DExt(((int) (st_X) ), ((int) (st_Y) ));
			JavaVector2DExt end = new JavaVector2DExt(((int) (end_X) ), ((int) (end_Y) ));
			// Rotation follows the direction from start to end, with 90 degrees added to the angle
			// getAngle returns.
			float angl = (MathExt.rad2deg(JavaVector2DExt.sub(end, start).getAngle()) + 90.0F);
			{
				bird_mc.setPosition(((float) (st_X) ), ((float) (st_Y) ), 1);
				bird_mc.setRotation(((float)(angl)));
				{
					bird_mc.play();
				}
				
			}
			
			// Only flying birds are put back into mSkin.
			this.mSkin.addChild(bird_mc);
			this.mList_FromX[id] = ((float) (st_X) );
			// Way values hold the full displacement, not the end point, for the callbacks' linear
			// interpolation.
			this.mList_WayX[id] = (((float) (end_X) ) - this.mList_FromX[id]);
			this.mList_FromY[id] = ((float) (st_Y) );
			this.mList_WayY[id] = (((float) (end_Y) ) - this.mList_FromY[id]);
		}
		
		this.mList_States[id] = flySide;
		// Each cycle, flying or hidden, gets a random duration from 10 to 20.
		double time = MathExt.random(10, 20);
		Tween _tween_ = new Tween(((float) (time) ), ((Object) (0) ), ((Function) (null) ), ((Object) (true) ), ((Object) (null) ));
		// The slot's own callback is attached, so when it restarts it calls setParams with the
		// same id.
		_tween_.clbUpdate = ((Function) (this.mList_duringTween[id]) );
		_tween_.start();
		// Kept so the next setParams or destroy can stop it.
		this.mListTweens[id] = _tween_;
	}
	
	
	/**
	 * Moves slot 0's bird along its straight route: with from (500,-50), way (100,740), time 5 and
	 * duration 10 it sets (550,320). When getState() returns 4, setParams(0) picks a new route and
	 * tween for this slot.
	 */
	public   void _duringTween_0( Tween tw )
	{
		if (( this.mList_States[0] == 0 ))
		{
			JavaMovieClipExt mc = this.mList_Items[0];
			float x = (this.mList_FromX[0] + ((this.mList_WayX[0] * tw.getTime()) / tw.getDuration()));
			float y = (this.mList_FromY[0] + ((this.mList_WayY[0] * tw.getTime()) / tw.getDuration()));
			{
				mc.setPosition(((float) (x) ), ((float) (y) ));
			}
			
		}
		
		int state = tw.getState();
		switch (state)
		{
			case 4:
			{
				this.setParams(0);
				break;
			}
			
			default:
			{
			}
			
		}
		
	}
	
	
	/**
	 * Same as _duringTween_0, for slot 1.
	 */
	public   void _duringTween_1( Tween tw )
	{
		if (( this.mList_States[1] == 0 ))
		{
			JavaMovieClipExt mc = this.mList_Items[1];
			float x = (this.mList_FromX[1] + ((this.mList_WayX[1] * tw.getTime()) / tw.getDuration()));
			float y = (this.mList_FromY[1] + ((this.mList_WayY[1] * tw.getTime()) / tw.getDuration()));
			{
				mc.setPosition(((float) (x) ), ((float) (y) ));
			}
			
		}
		
		int state = tw.getState();
		switch (state)
		{
			case 4:
			{
				this.setParams(1);
				break;
			}
			
			default:
			{
			}
			
		}
		
	}
	
	
	/**
	 * Same as _duringTween_0, for slot 2.
	 */
	public   void _duringTween_2( Tween tw )
	{
		if (( this.mList_States[2] == 0 ))
		{
			JavaMovieClipExt mc = this.mList_Items[2];
			float x = (this.mList_FromX[2] + ((this.mList_WayX[2] * tw.getTime()) / tw.getDuration()));
			float y = (this.mList_FromY[2] + ((this.mList_WayY[2] * tw.getTime()) / tw.getDuration()));
			{
				mc.setPosition(((float) (x) ), ((float) (y) ));
			}
			
		}
		
		int state = tw.getState();
		switch (state)
		{
			case 4:
			{
				this.setParams(2);
				break;
			}
			
			default:
			{
			}
			
		}
		
	}
	
	
	/**
	 * Same as _duringTween_0, for slot 3.
	 */
	public   void _duringTween_3( Tween tw )
	{
		if (( this.mList_States[3] == 0 ))
		{
			JavaMovieClipExt mc = this.mList_Items[3];
			float x = (this.mList_FromX[3] + ((this.mList_WayX[3] * tw.getTime()) / tw.getDuration()));
			float y = (this.mList_FromY[3] + ((this.mList_WayY[3] * tw.getTime()) / tw.getDuration()));
			{
				mc.setPosition(((float) (x) ), ((float) (y) ));
			}
			
		}
		
		int state = tw.getState();
		switch (state)
		{
			case 4:
			{
				this.setParams(3);
				break;
			}
			
			default:
			{
			}
			
		}
		
	}
	
	
	/**
	 * Detaches the clip from mSkin; it stays in mList_Items and update still advances its frames.
	 */
	public   void hideBird( JavaMovieClipExt mc )
	{
		this.mSkin.removeChild(mc);
	}
	
	
	/**
	 * Does nothing when destroy has nulled mListTweens or when the slot has no tween yet.
	 */
	public   void stopTween( int id )
	{
		if (( this.mListTweens == null ))
		{
			return;
		}
		
		Tween tween = this.mListTweens[id];
		if (( tween != null ))
		{
			tween.stop();
		}
		
	}
	
	
	/**
	 * Reflective write: each known field name is assigned with a cast, and any other name goes to
	 * HxObject's handler.
	 */
	@Override
	public     Object __hx_setField(java.lang.String field, Object value , boolean handleProperties) {
		switch (field) {

		case "mList_States":
		{
			this.mList_States = ((int[]) (value) );
			return value;
		}
		
		
		case "mList_xPositions":
		{
			this.mList_xPositions = ((Array<Object>) (value) );
			return value;
		}
		
		
		case "mList_yPositions":
		{
			this.mList_yPositions = ((Array<Object>) (value) );
			return value;
		}
		
		
		case "mListTweens":
		{
			this.mListTweens = ((Tween[]) (value) );
			return value;
		}
		
		
		case "mList_FromX":
		{
			this.mList_FromX = ((float[]) (value) );
			return value;
		}
		
		
		case "mList_FromY":
		{
			this.mList_FromY = ((float[]) (value) );
			return value;
		}
		
		
		case "mList_Items":
		{
			this.mList_Items = ((JavaMovieClipExt[]) (value) );
			return value;
		}
		
		
		case "mList_WayX":
		{
			this.mList_WayX = ((float[]) (value) );
			return value;
		}
		
		
		case "mList_WayY":
		{
			this.mList_WayY = ((float[]) (value) );
			return value;
		}
		
		
		case "mList_duringTween":
		{
			this.mList_duringTween = ((Function[]) (value) );
			return value;
		}
		
		
		case "mSkin":
		{
			this.mSkin = ((JavaContainerExt) (value) );
			return value;
		}
		
		default:
			break;
		}

		return super.__hx_setField(field, value, handleProperties);
	}


	/**
	 * Reflective read: methods come back as new Closure objects bound to this instance, fields as
	 * their current values, and unknown names fall through to the superclass.
	 */
	@Override
	public     Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {

		case "getSkin":
		{
			return new Closure(this, "getSkin");
		}
		
		
		case "stopTween":
		{
			return new Closure(this, "stopTween");
		}
		
		
		case "_duringTween_3":
		{
			return new Closure(this, "_duringTween_3");
		}
		
		
		case "_duringTween_2":
		{
			return new Closure(this, "_duringTween_2");
		}
		
		
		case "_duringTween_1":
		{
			return new Closure(this, "_duringTween_1");
		}
		
		
		case "_duringTween_0":
		{
			return new Closure(this, "_duringTween_0");
		}
		
		
		case "mList_States":
		{
			return this.mList_States;
		}
		
		
		case "destroy":
		{
			return new Closure(this, "destroy");
		}
		
		
		case "setParams":
		{
			return new Closure(this, "setParams");
		}
		
		
		case "hideBird":
		{
			return new Closure(this, "hideBird");
		}
		
		
		case "start":
		{
			return new Closure(this, "start");
		}
		
		
		case "mList_xPositions":
		{
			return this.mList_xPositions;
		}
		
		
		case "mList_yPositions":
		{
			return this.mList_yPositions;
		}
		
		
		case "mListTweens":
		{
			return this.mListTweens;
		}
		
		
		case "mList_FromX":
		{
			return this.mList_FromX;
		}
		
		
		case "mList_FromY":
		{
			return this.mList_FromY;
		}
		
		
		case "mList_Items":
		{
			return this.mList_Items;
		}
		
		
		case "mList_WayX":
		{
			return this.mList_WayX;
		}
		
		
		case "mList_WayY":
		{
			return this.mList_WayY;
		}
		
		
		case "mList_duringTween":
		{
			return this.mList_duringTween;
		}
		
		
		case "mSkin":
		{
			return this.mSkin;
		}
		
		
		case "update":
		{
			return new Closure(this, "update");
		}
		
		default:
			break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	@Override
	public     Object __hx_invokeField(java.lang.String field, Array dynargs) {
		switch (field) {

		case "hideBird":
		{
			this.hideBird((( JavaMovieClipExt )(dynargs.__get(0)) ));
			break;
		}
		
		
		case "_duringTween_3":
		{
			this._duringTween_3((( Tween )(dynargs.__get(0)) ));
			break;
		}
		
		
		case "_duringTween_2":
		{
			this._duringTween_2((( Tween )(dynargs.__get(0)) ));
			break;
		}
		
		
		case "_duringTween_1":
		{
			this._duringTween_1((( Tween )(dynargs.__get(0)) ));
			break;
		}
		
		
		case "_duringTween_0":
		{
			this._duringTween_0((( Tween )(dynargs.__get(0)) ));
			break;
		}
		
		
		case "getSkin":
		{
			return this.getSkin();
		}
		
		
		case "stopTween":
		{
			this.stopTween(( (int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ));
			break;
		}
		
		
		case "destroy":
		{
			this.destroy();
			break;
		}
		
		
		case "setParams":
		{
			this.setParams(( (int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ));
			break;
		}
		
		
		case "start":
		{
			this.start();
			break;
		}
		
		
		case "update":
		{
			this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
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
	 * Adds the eleven instance field names, but no methods, before the superclass adds its own.
	 */
	@Override
	public     void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("mList_duringTween");
		baseArr.push("mList_States");
		baseArr.push("mList_WayY");
		baseArr.push("mList_WayX");
		baseArr.push("mList_FromY");
		baseArr.push("mList_FromX");
		baseArr.push("mList_Items");
		baseArr.push("mListTweens");
		baseArr.push("mList_yPositions");
		baseArr.push("mList_xPositions");
		baseArr.push("mSkin");
		super.__hx_getFields(baseArr);
	}


}
