/*
 * Turns the button into a checkbox: each enabled click toggles mIsChecked, notifies an optional
 * change callback, and redraws. Textures are looked up under the button state plus a checked or
 * unchecked suffix, so mTextures needs eight entries. The change callback can come from the
 * clb_change field of the constructor data.
 */
package ru.dalrenix.basis.java.ui.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaCheckBox extends JavaButton {
	public boolean mIsChecked;
	public Function mClb_change;
	/**
	 * Full texture keys; draw builds the same strings by adding a suffix to the button state
	 * instead of reading these.
	 */
	static public String STATE_UP_CHECKED = "up_chk";
	static public String STATE_UP_UNCHECKED = "up_unc";
	static public String STATE_OVER_CHECKED = "over_chk";
	static public String STATE_OVER_UNCHECKED = "over_unc";
	static public String STATE_DOWN_CHECKED = "down_chk";
	static public String STATE_DOWN_UNCHECKED = "down_unc";
	static public String STATE_DIS_CHECKED = "dis_chk";
	static public String STATE_DIS_UNCHECKED = "dis_unc";
	public JavaCheckBox(EmptyObject empty){
		super(EmptyObject.EMPTY);
	}
	public JavaCheckBox(JavaAssetLoader loader, Object data) {
		super(EmptyObject.EMPTY);
		JavaCheckBox.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox(this, loader, data);
	}
	/**
	 * mIsChecked is set before the parent constructors run so it is already defined then.
	 * clb_change is taken from data only when the field exists, otherwise null.
	 */
	static public void __hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox(JavaCheckBox self, JavaAssetLoader loader, Object data) {
		self.mIsChecked = false;
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(self, loader, data);
		self.clb_change(((data != null && Reflect.hasField(data, "clb_change")) ? ((Function) (Runtime.getField(data, "clb_change", true))) : (null)));
	}
	/**
	 * The callback fires on every call, even when the value does not change. The redraw keeps the
	 * current button state and only changes the suffix.
	 */
	public void setChecked(boolean value) {
		this.mIsChecked = value;
		if (this.mClb_change != null) {
			this.mClb_change.__hx_invoke1_o(0.0, this);
		}
		this.draw(this.mState);
	}
	public boolean isChecked() {
		return this.mIsChecked;
	}
	/**
	 * Reached from JavaButton._up on a release, so the flag flips before the button's up callback.
	 * A disabled box does not toggle, but the parent click still runs.
	 */
	public void _click(InputEvent event) {
		if (this.mEnabled) {
			this.setChecked(this.mIsChecked == false);
		}
		super._click(event);
	}
	/**
	 * For example, state "over" while checked looks up "over_chk". There are no null checks here,
	 * so mSkin, mTextures and mHitArea must exist before any redraw.
	 */
	public void draw(String state) {
		this.mSkin.setTexture((JavaTextureRegionExt) this.mTextures.get(state + ((this.mIsChecked) ? ("_chk") : ("_unc"))));
		this.mSkin.setSize(this.mSkin.getPrefWidth(), this.mSkin.getPrefHeight());
		if (this.mHitArea.getWidth() == 0) {
			this.mHitArea.setSize(this.mHitArea.getPrefWidth(), this.mHitArea.getPrefHeight());
		}
	}
	public void clb_change(Function value) {
		this.mClb_change = value;
	}
	/**
	 * The value for mIsChecked is converted with Runtime.toBool, so it may arrive boxed or
	 * dynamic.
	 */
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case -168703517:
			{
				if (field.equals("mClb_change")) {
					this.mClb_change = (Function) value;
					return value;
				}
				break;
			}
			
			case -2073599696:
			{
				if (field.equals("mIsChecked")) {
					this.mIsChecked = Runtime.toBool(value);
					return value;
				}
				break;
			}
			
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case -168703517:
			{
				if (field.equals("mClb_change")) {
					return this.mClb_change;
				}
				break;
			}
			
			case -578987803:
			{
				if (field.equals("setChecked")) {
					return new Closure(this, "setChecked");
				}
				break;
			}
			
			case 3091780:
			{
				if (field.equals("draw")) {
					return new Closure(this, "draw");
				}
				break;
			}
			
			case 162535197:
			{
				if (field.equals("isChecked")) {
					return new Closure(this, "isChecked");
				}
				break;
			}
			
			case 432001430:
			{
				if (field.equals("clb_change")) {
					return new Closure(this, "clb_change");
				}
				break;
			}
			
			case -2073599696:
			{
				if (field.equals("mIsChecked")) {
					return this.mIsChecked;
				}
				break;
			}
			
			case -1480447863:
			{
				if (field.equals("_click")) {
					return new Closure(this, "_click");
				}
				break;
			}
			
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	/**
	 * draw and _click go through Runtime.slowCallField. isChecked returns its boolean boxed as an
	 * Object.
	 */
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field.hashCode()) {
			case 3091780:
			case -1480447863:
			{
				if (field.equals("draw") || field.equals("_click")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			}
			
			case -578987803:
			{
				if (field.equals("setChecked")) {
					this.setChecked(Runtime.toBool(dynargs.__get(0)));
					return null;
				}
				break;
			}
			
			case 432001430:
			{
				if (field.equals("clb_change")) {
					this.clb_change((Function) dynargs.__get(0));
					return null;
				}
				break;
			}
			
			case 162535197:
			{
				if (field.equals("isChecked")) {
					return this.isChecked();
				}
				break;
			}
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		return super.__hx_invokeField(field, dynargs);
	}
	/**
	 * Adds this class's field names, then the button's and its parents'.
	 */
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mIsChecked");
		baseArr.push("mClb_change");
		super.__hx_getFields(baseArr);
	}
	
}
