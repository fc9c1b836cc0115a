/*
 * Builds a chest checkbox whose look follows its checked state: checked shows a looping frame
 * animation that starts on a random frame, and unchecked shows a static chest sprite. init maps
 * every state texture to one pixel region and sizes the hit area. It then builds the animation, a
 * tilted star and a localized info message, and hides the message before JavaCheckBox.init runs.
 * update advances the message only while it is visible and the animation only while the chest is
 * checked. setChecked swaps the animation and the static sprite in the skin. showMessage ties
 * message visibility to an index that getIdx reads back, and a click only forwards to the click
 * callback.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.ui.controls.JavaCheckBox;

public class ChestCbx extends JavaCheckBox {
	/**
	 * Frame animation for the checked state; only setChecked adds it to the skin.
	 */
	public ru.dalrenix.basis.java.renderers.JavaMovieClipExt mAnimation;
	
	/**
	 * Index stored by the most recent showMessage call; init sets it to -1.
	 */
	public int mIdx;
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mStar;
	
	public ru.dalrenix.egypt.InfoMsg mInfoMsg;
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mStatic;
	
	public ChestCbx(ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_ChestCbx(this, resources, options);
	}
	
	@Override
	public void init(Object options) {
		this.mTextures = new haxe.ds.StringMap<>();
		
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt texReg = this.mResources.getTextureRegionFromAtlas("pixel");
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_UP_UNCHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_UP_CHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_OVER_UNCHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_OVER_CHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DOWN_UNCHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DOWN_CHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DIS_UNCHECKED, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DIS_CHECKED, texReg);
		
		this.mHitArea.setTexture(texReg);
		// Fixes the clickable area at 83 by 75 units.
		this.mHitArea.setSize(83.0F, 75.0F);
		
		this.mStatic = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("treasure/treasure"));
		// Static chest for the unchecked state; it is not added to the skin here, only by
		// setChecked.
		this.mStatic.setInteractive(false);
		
		haxe.root.Array textures = new haxe.root.Array<>();
		// Collects the regions "treasure/1" through "treasure/9", nine frames in order.
		for (int i = 1; i < 10; i++) {
			textures.push(this.mResources.getTextureRegionFromAtlas("treasure/" + i));
		}
		
		// With nine frames the start is drawn between 0 and 8, so separate chests usually begin on
		// different frames.
		int startFrame = ru.dalrenix.basis.base.math.MathExt.random(0, textures.length - 1);
		this.mAnimation = new ru.dalrenix.basis.java.renderers.JavaMovieClipExt(0.05F, textures);
		this.mAnimation.gotoAndPlay(startFrame);
		
		this.mStar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("level-star"));
		this.mStar.setInteractive(false);
		this.mStar.setRotation(-10.0F);
		this.mStar.setPosition(4.0F, 75.0F);
		this.mSkin.addChild(this.mStar);
		
		this.mInfoMsg = new ru.dalrenix.egypt.InfoMsg(ru.dalrenix.egypt.structures.LocaleData.getLoc("main_scr.chest_cbx.info"), this.mResources.getTextureRegionFromAtlas("info-bkg"));
		this.mInfoMsg.setInteractive(true);
		this.mInfoMsg.setAnchor(0.5F, 0.5F);
		this.mInfoMsg.setPosition(35.0F, -5.0F, 1);
		// Hides the message and resets mIdx to -1 before the message is added to the skin, so it
		// starts out invisible.
		this.showMessage(false, -1);
		
		this.mSkin.addChild(this.mInfoMsg);
		
		super.init(options);
	}
	
	@Override
	public void update(float delta) {
		// Only visible messages are updated, and only a checked chest advances its animation, so
		// an unchecked chest keeps its current frame.
		if (this.mInfoMsg.isVisible()) {
			this.mInfoMsg.update(delta);
		}
		
		if (this.mIsChecked) {
			this.mAnimation.upd(delta);
		}
		
		super.update(delta);
	}

	@Override
	public void addText(String str, Object textStyle) {
		this.mLabel = new ru.dalrenix.basis.java.renderers.JavaTextExt(str, textStyle);
		// The label sits at (34, 87), below the 75-unit-high hit area.
		this.mLabel.setAnchor(8, 1);
		this.mLabel.setPosition(34.0F, 87.0F, 8);
		
		this.mSkin.addChild(this.mLabel);
	}
	
	/**
	 * state sets message visibility, and idx is stored either way, so a caller can later read it
	 * back with getIdx.
	 */
	public void showMessage(boolean state, int idx) {
		this.mIdx = idx;
		this.mInfoMsg.setVisible(state);
	}
	
	public int getIdx() {
		return this.mIdx;
	}
	
	@Override
	public void _click(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
		// Fires the click callback with 0.0 and this chest only when a callback is set and the
		// control is enabled. The base class _click is not called from here.
		if ((( this.mClb_click != null ) && this.mEnabled )) {
			this.mClb_click.__hx_invoke1_o(0.0, this);
		}
		
	}
	
	@Override
	public void setChecked(boolean value) {
		// The base call runs first, and the branch below reads mIsChecked after it.
		super.setChecked(value);
		
		// Checked adds the animation and removes the static sprite; unchecked does the reverse.
		if (this.mIsChecked) {
			this.mSkin.addChild(this.mAnimation);
			this.mSkin.removeChild(this.mStatic);
		}
		else {
			this.mSkin.removeChild(this.mAnimation);
			this.mSkin.addChild(this.mStatic);
		}
		
	}
	
	public ChestCbx(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_ChestCbx(ru.dalrenix.egypt.ui.controls.ChestCbx cbx, ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		JavaCheckBox.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox(cbx, resources, options);
	}
	
	
	@Override
	public Object __hx_setField(String field, Object object, boolean throwErrors) {
		// A plain string switch assigns each known field with a cast, mIdx through Runtime.toInt,
		// and returns the incoming object. Unknown names go to the superclass.
		switch (field) {
		case "mAnimation":
			this.mAnimation = ((ru.dalrenix.basis.java.renderers.JavaMovieClipExt) (object));
			return object;
		
		case "mIdx":
			this.mIdx = haxe.lang.Runtime.toInt(object);
			return object;
		
		case "mStar":
			this.mStar = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (object));
			return object;
		
		case "mInfoMsg":
			this.mInfoMsg = ((ru.dalrenix.egypt.InfoMsg) (object));
			return object;
		
		case "mStatic":
			this.mStatic = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (object));
			return object;
		
		default:
			return super.__hx_setField(field, object, throwErrors);
		
		}
	}
	
	
	@Override
	public double __hx_setField_f(String field, double object, boolean throwErrors) {
		switch (field.hashCode()) {
		case 3320592: {
			if (field.equals("mIdx")) {
				// On the numeric path the double is cast to int, which truncates toward zero: 2.9
				// stores 2 and -1.5 stores -1.
				this.mIdx = ((int) (object));
				return object;
			} else {
			}
			
		}
		
		
		default:
			return super.__hx_setField_f(field, object, throwErrors);
		
		}
	}
	
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Field names return their current value, with mIdx boxed, and method names return a
		// Closure bound to this chest.
		switch (field) {
		case "mAnimation":
			return this.mAnimation;
		
		case "update":
			return new haxe.lang.Closure(this, "update");
		
		case "getIdx":
			return new haxe.lang.Closure(this, "getIdx");
		
		case "mIdx":
			return this.mIdx;
		
		case "init":
			return new haxe.lang.Closure(this, "init");
		
		case "setChecked":
			return new haxe.lang.Closure(this, "setChecked");
		
		case "showMessage":
			return new haxe.lang.Closure(this, "showMessage");
		
		case "_click":
			return new haxe.lang.Closure(this, "_click");
		
		case "addText":
			return new haxe.lang.Closure(this, "addText");
		
		case "mStar":
			return this.mStar;
		
		case "mInfoMsg":
			return this.mInfoMsg;
		
		case "mStatic":
			return this.mStatic;
		
		default:
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		
		}
	}
	
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
		case 3320592: {
			if (field.equals("mIdx")) {
				// Returns mIdx widened to double, so the -1 set by init comes back as -1.0.
				return ((double) (this.mIdx));
			} else {
			}
			
		}
		
		
		default:
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		
		}
	}
	
	
	@Override
	public Object __hx_invokeField(String field, haxe.root.Array dynamicArgs) {
		// getIdx returns its value directly. showMessage converts its two arguments with toBool
		// and toInt and then returns null. The other overridden methods go through
		// Runtime.slowCallField, and unknown names fall to the superclass.
		boolean handled = false;
		switch (field.hashCode()) {
		case -838846263: {
			if (field.equals("update")) {
				handled = true;
				return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
			} 
			
			break;
		}
		
		
		case -1249359993: {
			if (field.equals("getIdx")) {
				handled = true;
				return this.getIdx();
			} 
			
			break;
		}
		
		
		case -578987803: {
			if (field.equals("setChecked")) {
				handled = true;
				return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
			} 
			
			break;
		}
		
		
		case 1343084106: {
			if (field.equals("showMessage")) {
				handled = true;
				this.showMessage(((boolean) (haxe.lang.Runtime.toBool(dynamicArgs.__get(0)))), ((int) (haxe.lang.Runtime.toInt(dynamicArgs.__get(1)))));
			} 
			
			break;
		}
		
		
		case -1480447863: {
			if (field.equals("_click")) {
				handled = true;
				return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
			} 
			
			break;
		}
		
		
		case 3237136: {
			if (field.equals("init")) {
				handled = true;
				return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
			} 
			
			break;
		}
		
		
		case -1148585618: {
			if (field.equals("addText")) {
				handled = true;
				return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
			} 
			
			break;
		}
		
		
		}
		if (!handled) {
			return super.__hx_invokeField(field, dynamicArgs);
		}
		
		return null;
	}
	
	
	@Override
	public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		// Adds this class's five field names before the superclass adds its own.
		baseArr.push("mIdx");
		baseArr.push("mInfoMsg");
		baseArr.push("mStar");
		baseArr.push("mAnimation");
		baseArr.push("mStatic");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
