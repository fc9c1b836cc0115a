/*
 * Builds a clickable UI control from a loosely typed options object and turns raw pointer events
 * into user callbacks. The setup helper creates a skin sprite with a transparent hit-area sprite
 * as its child. It reads the key, data and callbacks from the options and then calls init, which
 * applies the enabled, visible and lock flags and attaches the pointer listeners. Pointer events
 * flow through _down, _up, _upOut, _over and _out, which share the mPressed, mIsOver, mLock and
 * mEnabled flags to decide which callbacks fire. The __hx_* overrides expose fields and methods by
 * string name to the Haxe runtime's reflection.
 */
package ru.dalrenix.basis.java.ui.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Reflect;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaControl extends HxObject
{
	/**
	 * Does no setup at all: mSkin and mHitArea stay null and the flags stay false until the static
	 * setup helper is run on this instance.
	 */
	public JavaControl(final EmptyObject empty)
	{
	}
	
	
	/**
	 * Hands the work to the static helper, which takes the instance as self, so the same setup can
	 * also be run on an object made with the empty constructor.
	 */
	public JavaControl(JavaAssetLoader resources, Object data)
	{
		ru.dalrenix.basis.java.ui.controls.JavaControl.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaControl(this, resources, data);
	}
	
	
	/**
	 * The order matters: the skin and hit area must exist before init, because setVisible touches
	 * mSkin and setLock touches mHitArea. Every option is read only when data is non-null and has
	 * that field; a missing field falls back to a default.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaControl(final ru.dalrenix.basis.java.ui.controls.JavaControl self, JavaAssetLoader resources, Object data)
	{
		self.mResources = resources;
		
		self.mIsOver = self.mPressed = false;
		self.mSkin = new JavaSpriteExt();
		
		// Invisible area that receives the pointer events
		self.mHitArea = new JavaSpriteExt();
		self.mHitArea.setAlpha(0);
		// Makes the sprite receive pointer events even though alpha is 0; button mode is turned on
		// here and later flipped by setLock.
		self.mHitArea.setInteractive(true);
		self.mHitArea.setButtonMode(true);
		// As a child of the skin, the hit area moves and hides together with the skin.
		self.mSkin.addChild(self.mHitArea);
		
		self.mCtrlKeyPressed = self.mShiftKeyPressed = self.mAltKeyPressed = false;
		
		// The key is converted to a String, so {key: "ok"} gives mKey "ok"; a null data or a
		// missing key gives "".
		self.setKey((data != null && Reflect.hasField(data, "key")) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(data, "key", true))) : (""));
		self.data = ((data != null && Reflect.hasField(data, "data")) ? (haxe.lang.Runtime.getField(data, "data", true)) : (null));
		
		// Each callback is cast to Function, so a value of any other type throws
		// ClassCastException here; a missing field leaves that callback null, and null callbacks
		// are skipped when events fire.
		self.clb_click((Function) ((data != null && Reflect.hasField(data, "clb_click")) ? (haxe.lang.Runtime.getField(data, "clb_click", true)) : (null)));
		self.clb_down((Function) ((data != null && Reflect.hasField(data, "clb_down")) ? (haxe.lang.Runtime.getField(data, "clb_down", true)) : (null)));
		self.clb_up((Function) ((data != null && Reflect.hasField(data, "clb_up")) ? (haxe.lang.Runtime.getField(data, "clb_up", true)) : (null)));
		self.clb_upOut((Function) ((data != null && Reflect.hasField(data, "clb_upOut")) ? (haxe.lang.Runtime.getField(data, "clb_upOut", true)) : (null)));
		self.clb_over((Function) ((data != null && Reflect.hasField(data, "clb_over")) ? (haxe.lang.Runtime.getField(data, "clb_over", true)) : (null)));
		self.clb_out((Function) ((data != null && Reflect.hasField(data, "clb_out")) ? (haxe.lang.Runtime.getField(data, "clb_out", true)) : (null)));
		
		self.init(data);
	}
	
	
	public void init(Object data)
	{
		// Lets removing the skin from its parent run _removed, which detaches the pointer
		// listeners.
		mSkin.on("removed", new Closure(this, "_removed"));
		
		// Defaults to true. Because setEnabled also calls setLock(!enabled), a disabled control
		// comes out of this step locked.
		setEnabled((data != null && Reflect.hasField(data, "enabled")) ? (haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(data, "enabled", true))) : (true));
		setVisible((data != null && Reflect.hasField(data, "visible")) ? (haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(data, "visible", true))) : (true));
		
		// Attaches the five pointer listeners to the hit area and applies mEnabled and mVisible
		// again.
		_added(null);
		// ORs the current lock, which is already true if the control is disabled, with the lock
		// option. Example: enabled false and no lock field gives mLock true; enabled true and lock
		// true gives mLock true; enabled true and lock missing gives mLock false.
		setLock(mLock || ((data != null && Reflect.hasField(data, "lock")) && (haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(data, "lock", true)))));
	}
	
	
	/**
	 * Tears the control down by detaching the removed listener and running _removed, which fires a
	 * pending out callback if the pointer is still over the control. It then nulls the callbacks,
	 * sprites, data and loader. Any later call that touches mSkin or mHitArea throws
	 * NullPointerException.
	 */
	public void destroy()
	{
		mSkin.off("removed", new Closure(this, "_removed"));
		
		_removed(null);
		
		mClb_click = (mClb_down = mClb_up = mClb_upOut = mClb_over = mClb_out = null);
		mSkin = (mHitArea = null);
		data = null;	
		mResources = null;
	}
	
	
	/**
	 * Per-frame hook; this class does no per-frame work.
	 */
	public void update(float timeDelta)
	{
	}
	
	
	/**
	 * The shown code sets the three modifier flags only to false in setup; they can otherwise be
	 * changed by name through __hx_setField.
	 */
	public boolean ctrlKeyPressed()
	{
		return mCtrlKeyPressed;
	}
	
	
	public boolean shiftKeyPressed()
	{
		return mShiftKeyPressed;
	}
	
	
	public boolean altKeyPressed()
	{
		return mAltKeyPressed;
	}
	
	
	public void setKey(String key)
	{
		this.mKey = key;
	}
	
	
	public String getKey()
	{
		return mKey;
	}
	
	
	/**
	 * Enabling also unlocks and disabling also locks. A later setLock(false) can unlock a disabled
	 * control, but _down, _up and _click still check mEnabled separately.
	 */
	public void setEnabled(boolean enabled)
	{
		this.mEnabled = enabled;
		
		setLock(!enabled);
	}
	
	
	public boolean isEnabled()
	{
		return mEnabled;
	}
	
	
	/**
	 * mVisible is kept apart from the skin so that _added can apply it again.
	 */
	public void setVisible(boolean visible)
	{
		this.mVisible = visible;
		
		mSkin.setVisible(visible);
	}
	
	
	public boolean isVisible()
	{
		return mVisible;
	}
	
	
	/**
	 * While locked, the hit area leaves button mode and no pointer callback fires, but mIsOver and
	 * mPressed are still updated.
	 */
	public void setLock(boolean lock)
	{
		this.mLock = lock;
		
		mHitArea.setButtonMode(!lock);
	}
	
	
	public boolean isLock()
	{
		return mLock;
	}
	
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt getSkin()
	{
		return mSkin;
	}
	
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt getHitArea()
	{
		return mHitArea;
	}
	
	
	/**
	 * The position lives only on the skin; the control stores no coordinates of its own.
	 */
	public float getX()
	{
		return mSkin.getX();
	}
	
	
	public void setX(float x)
	{
		mSkin.setX(x);
	}
	
	
	public float getY()
	{
		return mSkin.getY();
	}
	
	
	public void setY(float y)
	{
		mSkin.setY(y);
	}
	
	
	/**
	 * Options are passed on only when they are non-null, so the skin's two-argument overload is
	 * used otherwise.
	 */
	public void setPosition(float x, float y, Object options)
	{
		if(!haxe.lang.Runtime.eq(options, null)) mSkin.setPosition(x, y, options); else mSkin.setPosition(x, y);
	}

	
	public void setRotation(float rotation)
	{
		mSkin.setRotation(rotation);
	}
	
	
	/**
	 * Each clb_* setter replaces the stored callback. Passing null removes it, because every
	 * handler checks for null before invoking.
	 */
	public void clb_down(Function callback)
	{
		mClb_down = callback;
	}
	
	
	public void clb_up(Function callback)
	{
		mClb_up = callback;
	}
	
	
	public void clb_upOut(Function callback)
	{
		mClb_upOut = callback;
	}
	
	
	public void clb_click(Function callback)
	{
		mClb_click = callback;
	}
	
	
	public void clb_over(Function callback)
	{
		mClb_over = callback;
	}
	
	
	public void clb_out(Function callback)
	{
		mClb_out = callback;
	}
	
	
	/**
	 * The InputEvent is not used, so null is accepted, as init does. Each call registers the five
	 * listeners again and then applies the stored enabled and visible state.
	 */
	public void _added(InputEvent e)
	{
		mHitArea.on("mousedown", new Closure(this, "_down"));
		mHitArea.on("mouseup", new Closure(this, "_up"));
		mHitArea.on("mouseupoutside", new Closure(this, "_upOut"));
		mHitArea.on("mouseover", new Closure(this, "_over"));
		mHitArea.on("mouseout", new Closure(this, "_out"));
		
		setEnabled(mEnabled);
		setVisible(mVisible);
	}
	
	
	/**
	 * If the pointer is still over the control, _out runs first so that an over callback is always
	 * followed by an out callback before the listeners are detached.
	 */
	public void _removed(InputEvent e)
	{
		if(mIsOver) _out(null);
		
		mHitArea.off("mousedown", new Closure(this, "_down"));
		mHitArea.off("mouseup", new Closure(this, "_up"));
		mHitArea.off("mouseupoutside", new Closure(this, "_upOut"));
		mHitArea.off("mouseover", new Closure(this, "_over"));
		mHitArea.off("mouseout", new Closure(this, "_out"));
	}
	
	
	/**
	 * Over and out update mIsOver even when locked, so _removed still knows whether a final out is
	 * due; they check only the lock, not mEnabled.
	 */
	public void _over(InputEvent e)
	{
		mIsOver = true;
		
		// Each callback receives this control as its only argument.
		if(!mLock && mClb_over != null) mClb_over.__hx_invoke1_o(0, this);
	}
	
	
	public void _out(InputEvent e)
	{
		mIsOver = false;
		
		if(!mLock && mClb_out != null) mClb_out.__hx_invoke1_o(0, this);
	}
	
	
	/**
	 * mPressed is set only when the press lands on the hit area itself; a press whose target is
	 * another sprite clears it, so the release that follows does nothing.
	 */
	public void _down(InputEvent e)
	{
		this.mPressed = e.getTarget() == this.mHitArea;
		
		if(!this.mLock && this.mClb_down != null && this.mEnabled) this.mClb_down.__hx_invoke1_o(0, this);
	}
	
	
	/**
	 * With no press recorded, a release is ignored. Otherwise, if the control is neither locked
	 * nor disabled, the click callback fires through _click and then the up callback fires, so
	 * click always comes before up.
	 */
	public void _up(InputEvent e)
	{
		if(!this.mPressed) return;
			
		if(!this.mLock && this.mEnabled)
		{
			this._click(e);
			
			if(this.mClb_up != null) this.mClb_up.__hx_invoke1_o(0, this);
		}
	}
	
	
	/**
	 * Handles a release outside the hit area after a press on it. It clears mPressed so that no
	 * click follows, and fires the upOut callback unless the control is locked.
	 */
	public void _upOut(InputEvent e)
	{
		if(!this.mPressed) return;
		
		this.mPressed = false;
		
		if(!this.mLock && this.mClb_upOut != null) this.mClb_upOut.__hx_invoke1_o(0, this);
	}
	
	
	/**
	 * Clears mPressed before invoking the callback, so a second call for the same press does
	 * nothing.
	 */
	public void _click(InputEvent e)
	{
		if(!this.mPressed) return;
		
		this.mPressed = false;
		
		if(this.mClb_click != null && this.mEnabled) this.mClb_click.__hx_invoke1_o(0, this);
	}	
	
	
	/**
	 * Callbacks set from the options or the clb_* setters; null means none.
	 */
	public Function mClb_out;
	public Function mClb_over;
	public Function mClb_upOut;
	public Function mClb_up;
	public Function mClb_down;
	public Function mClb_click;
	
	public boolean mAltKeyPressed;
	public boolean mShiftKeyPressed;
	public boolean mCtrlKeyPressed;
	
	public JavaAssetLoader mResources;
	
	/**
	 * Caller-supplied payload from the data option; the control never reads it and only clears it
	 * in destroy.
	 */
	public Object data;
	/**
	 * True between an over event and the next out event.
	 */
	public boolean mIsOver;
	/**
	 * True only from a press on the hit area until the next _click or _upOut clears it.
	 */
	public boolean mPressed;
	/**
	 * The skin is the visible root that callers add to the scene; the hit area is its transparent
	 * child that receives pointer input.
	 */
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mSkin;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mHitArea;
	
	public boolean mVisible;
	public boolean mEnabled;
	public String mKey;
	
	/**
	 * Gates the pointer callbacks; setEnabled(false) sets it, and setLock can change it directly.
	 */
	public boolean mLock;
	
	/**
	 * Handles only the data field for numeric assignment and stores the double boxed in the Object
	 * field; any other name goes to the superclass.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field) {
			case "data":
			{
				this.data = value;
				return value;
			}
			
			
			default:
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Assigns a field by name. Booleans and strings go through Runtime conversion and the other
	 * fields are cast, so a value of the wrong class throws ClassCastException. The value passed
	 * in is returned as given. Assigning mLock or mEnabled here skips the hit-area side effects of
	 * setLock and setEnabled.
	 */
	@Override
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field) {
			case "mPressed":
			{
				this.mPressed = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mClb_click":
			{
				this.mClb_click = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mClb_upOut":
			{
				this.mClb_upOut = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mVisible":
			{
				this.mVisible = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mShiftKeyPressed":
			{
				this.mShiftKeyPressed = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mClb_out":
			{
				this.mClb_out = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mHitArea":
			{
				this.mHitArea = ( (ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mAltKeyPressed":
			{
				this.mAltKeyPressed = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mClb_up":
			{
				this.mClb_up = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "data":
			{
				this.data = value;
				return value;
			}
			
			
			case "mKey":
			{
				this.mKey = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mResources":
			{
				this.mResources = ( (ru.dalrenix.basis.java.util.JavaAssetLoader) (value) );
				return value;
			}
			
			
			case "mLock":
			{
				this.mLock = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mSkin":
			{
				this.mSkin = ( (ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mIsOver":
			{
				this.mIsOver = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mCtrlKeyPressed":
			{
				this.mCtrlKeyPressed = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mEnabled":
			{
				this.mEnabled = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mClb_down":
			{
				this.mClb_down = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mClb_over":
			{
				this.mClb_over = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			default:
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Looks a member up by name. A field name returns the current value, and a method name returns
	 * a new Closure bound to this instance. Unknown names go to the superclass.
	 */
	@Override
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field) {
			case "mPressed":
			{
				return this.mPressed;
			}
			
			
			case "mClb_click":
			{
				return this.mClb_click;
			}
			
			
			case "mClb_upOut":
			{
				return this.mClb_upOut;
			}
			
			
			case "altKeyPressed":
			{
				return new haxe.lang.Closure(this, "altKeyPressed");
			}
			
			
			case "setPosition":
			{
				return new haxe.lang.Closure(this, "setPosition");
			}
			
			
			case "_added":
			{
				return new haxe.lang.Closure(this, "_added");
			}
			
			
			case "_click":
			{
				return new haxe.lang.Closure(this, "_click");
			}
			
			
			case "_upOut":
			{
				return new haxe.lang.Closure(this, "_upOut");
			}
			
			
			case "clb_up":
			{
				return new haxe.lang.Closure(this, "clb_up");
			}
			
			
			case "getKey":
			{
				return new haxe.lang.Closure(this, "getKey");
			}
			
			
			case "isLock":
			{
				return new haxe.lang.Closure(this, "isLock");
			}
			
			
			case "mVisible":
			{
				return this.mVisible;
			}
			
			
			case "mShiftKeyPressed":
			{
				return this.mShiftKeyPressed;
			}
			
			
			case "setKey":
			{
				return new haxe.lang.Closure(this, "setKey");
			}
			
			
			case "setVisible":
			{
				return new haxe.lang.Closure(this, "setVisible");
			}
			
			
			case "_removed":
			{
				return new haxe.lang.Closure(this, "_removed");
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "mClb_out":
			{
				return this.mClb_out;
			}
			
			
			case "mHitArea":
			{
				return this.mHitArea;
			}
			
			
			case "mAltKeyPressed":
			{
				return this.mAltKeyPressed;
			}
			
			
			case "shiftKeyPressed":
			{
				return new haxe.lang.Closure(this, "shiftKeyPressed");
			}
			
			
			case "isVisible":
			{
				return new haxe.lang.Closure(this, "isVisible");
			}
			
			
			case "getSkin":
			{
				return new haxe.lang.Closure(this, "getSkin");
			}
			
			
			case "mClb_up":
			{
				return this.mClb_up;
			}
			
			
			case "_up":
			{
				return new haxe.lang.Closure(this, "_up");
			}
			
			
			case "_out":
			{
				return new haxe.lang.Closure(this, "_out");
			}
			
			
			case "data":
			{
				return this.data;
			}
			
			
			case "getX":
			{
				return new haxe.lang.Closure(this, "getX");
			}
			
			
			case "getY":
			{
				return new haxe.lang.Closure(this, "getY");
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "mKey":
			{
				return this.mKey;
			}
			
			
			case "setX":
			{
				return new haxe.lang.Closure(this, "setX");
			}
			
			
			case "setY":
			{
				return new haxe.lang.Closure(this, "setY");
			}
			
			
			case "mResources":
			{
				return this.mResources;
			}
			
			
			case "_down":
			{
				return new haxe.lang.Closure(this, "_down");
			}
			
			
			case "_over":
			{
				return new haxe.lang.Closure(this, "_over");
			}
			
			
			case "mLock":
			{
				return this.mLock;
			}
			
			
			case "mSkin":
			{
				return this.mSkin;
			}
			
			
			case "mIsOver":
			{
				return this.mIsOver;
			}
			
			
			case "clb_click":
			{
				return new haxe.lang.Closure(this, "clb_click");
			}
			
			
			case "clb_upOut":
			{
				return new haxe.lang.Closure(this, "clb_upOut");
			}
			
			
			case "ctrlKeyPressed":
			{
				return new haxe.lang.Closure(this, "ctrlKeyPressed");
			}
			
			
			case "clb_down":
			{
				return new haxe.lang.Closure(this, "clb_down");
			}
			
			
			case "clb_over":
			{
				return new haxe.lang.Closure(this, "clb_over");
			}
			
			
			case "mCtrlKeyPressed":
			{
				return this.mCtrlKeyPressed;
			}
			
			
			case "clb_out":
			{
				return new haxe.lang.Closure(this, "clb_out");
			}
			
			
			case "mEnabled":
			{
				return this.mEnabled;
			}
			
			
			case "mClb_down":
			{
				return this.mClb_down;
			}
			
			
			case "mClb_over":
			{
				return this.mClb_over;
			}
			
			
			case "setEnabled":
			{
				return new haxe.lang.Closure(this, "setEnabled");
			}
			
			
			case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
			
			
			case "setRotation":
			{
				return new haxe.lang.Closure(this, "setRotation");
			}
			
			
			case "getHitArea":
			{
				return new haxe.lang.Closure(this, "getHitArea");
			}
			
			
			case "setLock":
			{
				return new haxe.lang.Closure(this, "setLock");
			}
			
			
			case "isEnabled":
			{
				return new haxe.lang.Closure(this, "isEnabled");
			}
			
			
			default:
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		switch (field) {
			case "data":
			{
				return haxe.lang.Runtime.toDouble(this.data);
			}
			
			
			default:
		}
		
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field) {
			case "altKeyPressed":
			{
				return this.altKeyPressed();
			}
			
			
			case "setPosition":
			{
				this.setPosition(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1))) ), dynargs.__get(2));
				break;
			}
			
			
			case "_added":
			{
				this._added(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_click":
			{
				this._click(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_upOut":
			{
				this._upOut(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "clb_up":
			{
				this.clb_up(( (haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getKey":
			{
				return this.getKey();
			}
			
			
			case "isLock":
			{
				return this.isLock();
			}
			
			
			case "setKey":
			{
				this.setKey(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "setVisible":
			{
				this.setVisible(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "_removed":
			{
				this._removed(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "update":
			{
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "shiftKeyPressed":
			{
				return this.shiftKeyPressed();
			}
			
			
			case "isVisible":
			{
				return this.isVisible();
			}
			
			
			case "getSkin":
			{
				return this.getSkin();
			}
			
			
			case "_up":
			{
				this._up(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_out":
			{
				this._out(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getX":
			{
				return this.getX();
			}
			
			
			case "getY":
			{
				return this.getY();
			}
			
			
			case "init":
			{
				this.init(dynargs.__get(0));
				break;
			}
			
			
			case "setX":
			{
				this.setX(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "setY":
			{
				this.setY(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "_down":
			{
				this._down(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_over":
			{
				this._over(( (com.badlogic.gdx.scenes.scene2d.InputEvent) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "clb_click":
			{
				this.clb_click(( (haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "clb_upOut":
			{
				this.clb_upOut(( (haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "ctrlKeyPressed":
			{
				return this.ctrlKeyPressed();
			}
			
			
			case "clb_down":
			{
				this.clb_down(( (haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "clb_over":
			{
				this.clb_over(( (haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "clb_out":
			{
				this.clb_out(( (haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setEnabled":
			{
				this.setEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "destroy":
			{
				this.destroy();
				break;
			}
			
			
			case "setRotation":
			{
				this.setRotation(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "getHitArea":
			{
				return this.getHitArea();
			}
			
			
			case "setLock":
			{
				this.setLock(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "isEnabled":
			{
				return this.isEnabled();
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
		}
		
		return null;
	}
	
	
	/**
	 * Appends this class's instance field names, including data, before the superclass adds its
	 * own, so reflection lists every field of the control.
	 */
	@Override
	public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mClb_out");
		baseArr.push("mClb_over");
		baseArr.push("mClb_upOut");
		baseArr.push("mClb_up");
		baseArr.push("mClb_down");
		baseArr.push("mClb_click");
		baseArr.push("mAltKeyPressed");
		baseArr.push("mShiftKeyPressed");
		baseArr.push("mCtrlKeyPressed");
		baseArr.push("mResources");
		baseArr.push("mHitArea");
		baseArr.push("mSkin");
		baseArr.push("mVisible");
		baseArr.push("mEnabled");
		baseArr.push("mLock");
		baseArr.push("mKey");
		baseArr.push("mPressed");
		baseArr.push("mIsOver");
		baseArr.push("data");
		super.__hx_getFields(baseArr);
	}
}
