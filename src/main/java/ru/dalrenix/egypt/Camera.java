/*
 * Pans a level map horizontally by dragging, then lets it glide to a stop. start subscribes the
 * hit area to press and release events. A press (_down) records the pointer and subscribes to
 * pointer moves; _move turns moves past a small threshold into a per-step delta and speed, and _up
 * unsubscribes. update must be called every frame: while mFlinging is set it moves the map skin
 * along the last delta direction and decays the speed, going through setPosition, which clamps via
 * checkPosition and reports the new x to mClb_change. The __hx_ methods expose fields and methods
 * by name to the haxe.lang runtime.
 */
package ru.dalrenix.egypt;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.java.math.JavaVector2DExt;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;

public class Camera extends HxObject
{
	/**
	 * Builds an instance without running the initializer, so fields keep Java defaults (null,
	 * zero, false) until set elsewhere, for example through __hx_setField.
	 */
	public Camera( EmptyObject empty )
	{
	}
	
	/**
	 * The map must be non-null because its skin is read at once; hitArea is the sprite that will
	 * receive the pointer events.
	 */
	public Camera( MapLevels map, JavaSpriteExt hitArea )
	{
		__hx_ctor_ru_dalrenix_egypt_Camera(this, map, hitArea);
	}
	
	
	public static  void __hx_ctor_ru_dalrenix_egypt_Camera( ru.dalrenix.egypt.Camera __hx_this, ru.dalrenix.egypt.MapLevels map, JavaSpriteExt hitArea )
	{
		__hx_this.mLastSpeed = 0;
		__hx_this.mIsDrag = false;
		__hx_this.mFlinging = false;
		__hx_this.mapWidth = 0;
		__hx_this.mapHeight = 0;
		__hx_this.mMap = map;
		// All later position reads and writes go to this cached container, not to the map object
		// itself.
		__hx_this.mMapSkin = map.skin;
		__hx_this.mHitArea = hitArea;
		__hx_this.mLastMousePosition = new JavaVector2DExt(null, null);
	}
	
	
	public static  float CAMERA_SPEED = 1.0F;
	
	/**
	 * Minimum pointer travel, in stage units, before a press becomes a drag, so small jitters
	 * during a tap don't move the map.
	 */
	public static  float MOUSE_DRAG_DISTANCE = 4.0F;
	
	public  ru.dalrenix.egypt.MapLevels mMap;
	
	public  JavaContainerExt mMapSkin;
	
	public  JavaSpriteExt mHitArea;
	
	public  float mapWidth;
	
	public  float mapHeight;
	
	public  JavaVector2DExt mLastMousePosition;
	
	/**
	 * Last movement vector, from a drag step or scrollTo; update uses only its direction, via
	 * atan2, not its length.
	 */
	public  float mDeltaX;
	
	public  float mDeltaY;
	
	/**
	 * Glide speed in stage units per update call; it shrinks by 3% each frame and the glide ends
	 * once it is no longer above 0.5.
	 */
	public  float mLastSpeed;
	
	/**
	 * Set once the pointer passes MOUSE_DRAG_DISTANCE during the current press; cleared on
	 * release.
	 */
	public  boolean mIsDrag;
	
	/**
	 * While true, update keeps moving the map; cleared by a new press, stopFlinging, a clamp in
	 * checkPosition, or low speed.
	 */
	public  boolean mFlinging;
	
	/**
	 * Optional listener, called with the new x after each non-silent setPosition.
	 */
	public  haxe.lang.Function mClb_change;
	
	/**
	 * Ends any drag and unsubscribes before dropping references; afterwards methods that touch the
	 * map, skin or hit area would dereference null, so the instance must not be reused.
	 */
	public  void destroy( )
	{
		this.stop();
		this.mMapSkin = null;
		this.mHitArea = null;
		this.mMap = null;
	}
	
	
	/**
	 * Also resizes the hit area to cover the whole map; the stored sizes are the clamp bounds used
	 * by checkPosition.
	 */
	public  void setSize( float mapWidth, float mapHeight )
	{
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;
		this.mHitArea.setSize(mapWidth, mapHeight);
	}
	
	
	public  void clb_change( haxe.lang.Function clb )
	{
		this.mClb_change = clb;
	}
	
	
	/**
	 * Leaves mFlinging and the listeners untouched; with speed 0 the next update ends the glide,
	 * because 0 is not above 0.5.
	 */
	public  void onDefaultState( )
	{
		this.mIsDrag = false;
		this.mLastSpeed = 0;
	}
	
	
	/**
	 * Until this runs the map ignores input; mouseup and mouseupoutside both route to _up, so
	 * releasing outside the hit area still ends the drag.
	 */
	public  void start( )
	{
		// start to move map
		this.mHitArea.on("mousedown", (new Closure(this, "_down")));
		this.mHitArea.on("mouseup", (new Closure(this, "_up")));
		this.mHitArea.on("mouseupoutside", (new Closure(this, "_up")));
	}
	
	
	public  void stopFlinging( )
	{
		this.mFlinging = false;
	}
	
	
	/**
	 * Ends any press in progress first, which removes the move listener, then removes the
	 * listeners added by start; passing null is harmless because _up never reads its event.
	 */
	public  void stop( )
	{
		// stop to move map
		this._up(null);
		this.mHitArea.off("mousedown", (new Closure(this, "_down")));
		this.mHitArea.off("mouseup", (new Closure(this, "_up")));
		this.mHitArea.off("mouseupoutside", (new Closure(this, "_up")));
	}
	
	
	/**
	 * A press halts any glide at once and records the stage point the drag threshold is measured
	 * from; the move listener exists only between press and release.
	 */
	public  void _down( com.badlogic.gdx.scenes.scene2d.InputEvent e )
	{
		this.mFlinging = false;
		this.mLastMousePosition.set(e.getStageX(), e.getStageY());
		this.mHitArea.on("mousemove", (new Closure(this, "_move")));
	}
	
	
	/**
	 * Resets the anchor and the drag flag but leaves mFlinging set, so a glide begun during the
	 * drag carries on after release.
	 */
	public  void _up( com.badlogic.gdx.scenes.scene2d.InputEvent e )
	{
		this.mHitArea.off("mousemove", (new Closure(this, "_move")));
		this.mLastMousePosition.set(((java.lang.Object) (0) ), ((java.lang.Object) (0) ));
		this.mIsDrag = false;
	}
	
	
	public  void _move( com.badlogic.gdx.scenes.scene2d.InputEvent e )
	{
		JavaVector2DExt pos = new JavaVector2DExt(((java.lang.Object) (e.getStageX()) ), ((java.lang.Object) (e.getStageY()) ));
		if (( ! (this.mIsDrag) )){
			// dragging only begins once the pointer has moved far enough
			float dx = Math.abs(( this.mLastMousePosition.x - pos.x ));
			float dy = Math.abs(( this.mLastMousePosition.y - pos.y ));
			
			// Example: moving from (100,100) to (103,103) gives sqrt(18) ≈ 4.24, which reaches the
			// 4.0 threshold, so dragging starts.
			float delta = ((float) (java.lang.Math.sqrt(( ( dx * dx ) + ( dy * dy ) ))) );
			if ((delta < Camera.MOUSE_DRAG_DISTANCE)){
				return;
			}
			
			this.mIsDrag = true;
			// Re-anchoring at the crossing point makes the first step below yield a zero delta, so
			// the map does not jump by the threshold distance.
			this.mLastMousePosition.set(pos.x, pos.y);
		}
		
		if (this.mIsDrag){
			// Only the latest step counts; each move overwrites the previous delta that update
			// reads.
			this.mDeltaX = ( pos.x - this.mLastMousePosition.x );
			this.mDeltaY = ( pos.y - this.mLastMousePosition.y );
			this.mLastMousePosition.set(pos.x, pos.y);
			
			// Speed is half the step length: a step of (6,8) has length 10 and gives 5 per frame.
			// The map is moved only by update, so setting mFlinging here is what makes it follow
			// the pointer during the drag.
			this.mLastSpeed = ((float) (( java.lang.Math.sqrt(( ( this.mDeltaX * this.mDeltaX ) + ( this.mDeltaY * this.mDeltaY ) )) * 0.5 )) );
			this.mFlinging = true;
		}
		
	}
	
	
	public  void update( )
	{
		if (this.mFlinging){
			// Only the direction of the last delta is kept here; the step length comes from
			// mLastSpeed.
			float angle = ((float) (java.lang.Math.atan2(((double) (this.mDeltaY) ), ((double) (this.mDeltaX) ))) );
			float x = ((float) (( this.mMapSkin.getX() + ((double) ( ( this.mLastSpeed * Camera.CAMERA_SPEED ) / Camera.CAMERA_SPEED ) * java.lang.Math.cos(angle) ) )) );
			float y = ((float) (( this.mMapSkin.getY() + ((double) ( ( this.mLastSpeed * Camera.CAMERA_SPEED ) / Camera.CAMERA_SPEED ) * java.lang.Math.sin(angle) ) )) );
			// the fling slows down a little every frame until it stops
			this.mLastSpeed *= 0.97F;
			// Decay example: starting at 5, multiplying by 0.97 each frame takes 76 frames to fall
			// to 0.5 or below, and that frame ends the glide without a final move.
			if ((this.mLastSpeed > 0.5)){
				// Non-silent, so the listener hears every glide step; checkPosition may clear
				// mFlinging here when an edge is reached.
				this.setPosition(x, y, false);
			}
			else 
			{
				this.mFlinging = false;
			}
			
		}
		
	}
	
	
	/**
	 * Clamps a proposed skin position and returns a new vector; reaching any bound also ends the
	 * glide, so calling it is not free of side effects.
	 */
	public  JavaVector2DExt checkPosition( float posX, float posY )
	{
		
		float sizeNextEpisodeBtn;
		// On episode 0 the right limit is 0; on later episodes the map may move right up to
		// mMap.sizeNextEpisodeBtn.
		if (( this.mMap.currentEpisode == 0 )){
			sizeNextEpisodeBtn = 0;
		}
		else 
		{
			sizeNextEpisodeBtn = this.mMap.sizeNextEpisodeBtn;
		}
		
		if ((posX > sizeNextEpisodeBtn)){
			this.mFlinging = false;
			posX = sizeNextEpisodeBtn;
		}
		else if ((posX < ( - ( this.mapWidth ) + Constants.GAME_FIELD_WIDTH ))){
			posX = ( - ( this.mapWidth ) + Constants.GAME_FIELD_WIDTH );
			this.mFlinging = false;
		}
		
		// Y is held within 0..mapHeight; setPosition passes 0, which lies inside that range
		// whenever mapHeight is not negative.
		if ((posY < 0)){
			this.mFlinging = false;
			posY = 0;
		}
		else if ((posY > this.mapHeight)){
			this.mFlinging = false;
			posY = this.mapHeight;
		}
		
		return new JavaVector2DExt(((java.lang.Object) (posX) ), ((java.lang.Object) (posY) ));
	}
	
	
	/**
	 * silent is a dynamic value: null counts as false, so the listener is notified unless true is
	 * passed.
	 */
	public  void setPosition( float posX, float posY, java.lang.Object silent )
	{
		boolean silentFlag;
		if (haxe.lang.Runtime.eq(silent, null)){
			silentFlag = false;
		}
		else 
		{
			silentFlag = haxe.lang.Runtime.toBool(silent);
		}
		
		// the map only scrolls horizontally
		JavaVector2DExt pos = this.checkPosition(posX, 0);
		this.mMapSkin.setPosition(pos.x, pos.y);
		
		if (( ! (silentFlag) )){
			if (( this.mClb_change != null )){
				// Only x is reported; the second argument is the runtime's undefined marker.
				this.mClb_change.__hx_invoke1_o(pos.x, haxe.lang.Runtime.undefined);
			}
			
		}
		
	}
	
	
	/**
	 * Builds a fresh vector on each call, so editing the result does not move the map.
	 */
	public  JavaVector2DExt getPosition( )
	{
		return new JavaVector2DExt(((java.lang.Object) (this.mMapSkin.getX()) ), ((java.lang.Object) (this.mMapSkin.getY()) ));
	}
	
	
	/**
	 * Starts a glide toward the target instead of jumping; y later has no effect because
	 * setPosition pins it to 0.
	 */
	public  void scrollTo( float posX, float posY )
	{
		this.mDeltaX = ( posX - this.mMapSkin.getX() );
		this.mDeltaY = ( posY - this.mMapSkin.getY() );
		// With 0.97 decay a glide covers at most about speed/0.03, here 1.1 times the distance,
		// minus the tail cut off at 0.5. A 300-unit gap starts at 9.9 per frame, and any overshoot
		// is clamped by checkPosition.
		this.mLastSpeed = ((float) (( java.lang.Math.sqrt(( ( this.mDeltaX * this.mDeltaX ) + ( this.mDeltaY * this.mDeltaY ) )) * 0.033 )) );
		this.mFlinging = true;
	}
	
	
	/**
	 * Reflective setter for the float fields only; any other name falls through to the base class.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties){
		switch (field){
			case "mapHeight":
			{
				this.mapHeight = ((float) (value) );
				return value;
			}
			
			
			case "mapWidth":
			{
				this.mapWidth = ((float) (value) );
				return value;
			}
			
			
			case "mLastSpeed":
			{
				this.mLastSpeed = ((float) (value) );
				return value;
			}
			
			
			case "mDeltaX":
			{
				this.mDeltaX = ((float) (value) );
				return value;
			}
			
			
			case "mDeltaY":
			{
				this.mDeltaY = ((float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		switch (field){
			case "mapHeight":
			{
				this.mapHeight = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mapWidth":
			{
				this.mapWidth = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mLastMousePosition":
			{
				this.mLastMousePosition = ((JavaVector2DExt) (value) );
				return value;
			}
			
			
			case "mLastSpeed":
			{
				this.mLastSpeed = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mDeltaX":
			{
				this.mDeltaX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mDeltaY":
			{
				this.mDeltaY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mMap":
			{
				this.mMap = ((MapLevels) (value) );
				return value;
			}
			
			
			case "mMapSkin":
			{
				this.mMapSkin = ((JavaContainerExt) (value) );
				return value;
			}
			
			
			case "mHitArea":
			{
				this.mHitArea = ((JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mIsDrag":
			{
				this.mIsDrag = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mFlinging":
			{
				this.mFlinging = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mClb_change":
			{
				this.mClb_change = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Method names yield a Closure bound to this instance, and field names yield the current
	 * value; anything else is resolved by the base class.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		switch (field){
			case "clb_change":
			{
				return new Closure(this, "clb_change");
			}
			
			
			case "setSize":
			{
				return new Closure(this, "setSize");
			}
			
			
			case "destroy":
			{
				return new Closure(this, "destroy");
			}
			
			
			case "onDefaultState":
			{
				return new Closure(this, "onDefaultState");
			}
			
			
			case "mapHeight":
			{
				return this.mapHeight;
			}
			
			
			case "mapWidth":
			{
				return this.mapWidth;
			}
			
			
			case "start":
			{
				return new Closure(this, "start");
			}
			
			
			case "mLastMousePosition":
			{
				return this.mLastMousePosition;
			}
			
			
			case "_move":
			{
				return new Closure(this, "_move");
			}
			
			
			case "_down":
			{
				return new Closure(this, "_down");
			}
			
			
			case "stop":
			{
				return new Closure(this, "stop");
			}
			
			
			case "mMap":
			{
				return this.mMap;
			}
			
			
			case "_up":
			{
				return new Closure(this, "_up");
			}
			
			
			case "mLastSpeed":
			{
				return this.mLastSpeed;
			}
			
			
			case "mDeltaX":
			{
				return this.mDeltaX;
			}
			
			
			case "mDeltaY":
			{
				return this.mDeltaY;
			}
			
			
			case "scrollTo":
			{
				return new Closure(this, "scrollTo");
			}
			
			
			case "mHitArea":
			{
				return this.mHitArea;
			}
			
			
			case "mMapSkin":
			{
				return this.mMapSkin;
			}
			
			
			case "update":
			{
				return new Closure(this, "update");
			}
			
			
			case "mFlinging":
			{
				return this.mFlinging;
			}
			
			
			case "checkPosition":
			{
				return new Closure(this, "checkPosition");
			}
			
			
			case "getPosition":
			{
				return new Closure(this, "getPosition");
			}
			
			
			case "setPosition":
			{
				return new Closure(this, "setPosition");
			}
			
			
			case "mIsDrag":
			{
				return this.mIsDrag;
			}
			
			
			case "mClb_change":
			{
				return this.mClb_change;
			}
			
			
			case "stopFlinging":
			{
				return new Closure(this, "stopFlinging");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Float-only getter covering the same five fields that __hx_setField_f handles.
	 */
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties){
		switch (field){
			case "mapHeight":
			{
				return this.mapHeight;
			}
			
			
			case "mapWidth":
			{
				return this.mapWidth;
			}
			
			
			case "mLastSpeed":
			{
				return this.mLastSpeed;
			}
			
			
			case "mDeltaX":
			{
				return this.mDeltaX;
			}
			
			
			case "mDeltaY":
			{
				return this.mDeltaY;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name with arguments unpacked from dynargs; void methods fall through to
	 * return null, while checkPosition and getPosition return their vectors.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs){
		switch (field){
			case "clb_change":
			{
				this.clb_change(((haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setSize":
			{
				this.setSize(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1))) ));
				break;
			}
			
			
			case "destroy":
			{
				this.destroy();
				break;
			}
			
			
			case "onDefaultState":
			{
				this.onDefaultState();
				break;
			}
			
			
			case "start":
			{
				this.start();
				break;
			}
			
			
			case "_move":
			{
				this._move(((com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_down":
			{
				this._down(((com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "stop":
			{
				this.stop();
				break;
			}
			
			
			case "_up":
			{
				this._up(((com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "scrollTo":
			{
				this.scrollTo(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1))) ));
				break;
			}
			
			
			case "update":
			{
				this.update();
				break;
			}
			
			
			case "checkPosition":
			{
				return this.checkPosition(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1))) ));
			}
			
			
			case "getPosition":
			{
				return this.getPosition();
			}
			
			
			case "setPosition":
			{
				// If the third element is null, setPosition treats it as not silent, so the
				// listener still fires.
				this.setPosition(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1))) ), dynargs.__get(2));
				break;
			}
			
			
			case "stopFlinging":
			{
				this.stopFlinging();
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
	 * Adds the twelve instance fields for reflection, then lets the base class append its own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr){
		baseArr.push("mClb_change");
		baseArr.push("mDeltaY");
		baseArr.push("mDeltaX");
		baseArr.push("mLastSpeed");
		baseArr.push("mIsDrag");
		baseArr.push("mFlinging");
		baseArr.push("mapWidth");
		baseArr.push("mapHeight");
		baseArr.push("mMap");
		baseArr.push("mLastMousePosition");
		baseArr.push("mHitArea");
		baseArr.push("mMapSkin");
		super.__hx_getFields(baseArr);
	}
	
	
}
