/*
 * Draws a clickable button whose look follows a four-state machine (up, over, down, disabled)
 * driven by the pointer handlers inherited from JavaControl. Each handler sets mState and calls
 * draw, which swaps the skin texture to the mTextures entry keyed by that state name. A subclass
 * must fill mTextures before init runs, and addText must be called before setText. The __hx_
 * methods expose fields and methods by name to the Haxe runtime, and anything they don't recognise
 * goes to the parent.
 */
package ru.dalrenix.basis.java.ui.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HaxeException;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaButton extends JavaControl {
	public JavaTextExt mLabel;
	/**
	 * Keyed by state name; draw looks up the current mState here, so each state constant needs an
	 * entry.
	 */
	public StringMap<JavaTextureRegionExt> mTextures;
	public String mState;
	static public String STATE_UP = "up";
	static public String STATE_OVER = "over";
	static public String STATE_DOWN = "down";
	static public String STATE_DIS = "dis";
	/**
	 * Builds an uninitialised object; the two-argument constructor uses it through super and then
	 * runs the static constructor body separately.
	 */
	public JavaButton(EmptyObject empty){
		super(EmptyObject.EMPTY);
	}
	public JavaButton(JavaAssetLoader loader, Object data) {
		super(EmptyObject.EMPTY);
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(this, loader, data);
	}
	/**
	 * Runs the parent's constructor body first, then starts in the up state; subclasses call this
	 * from their own static constructor body.
	 */
	static public void __hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(JavaButton self, JavaAssetLoader loader, Object data) {
		JavaControl.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaControl(self, loader, data);
		self.mState = JavaButton.STATE_UP;
	}
	/**
	 * Any throwable, including the missing-textures error, is rethrown wrapped by
	 * HaxeException.wrap.
	 */
	public void init(Object data) {
		try {
			if (this.mTextures == null) {
				throw new Error(Runtime.toString("First you need to override 'init' and fill 'mSkin.texture' && 'mHitArea.texture'" + Std.string(this)));
			}
			super.init(data);
			// Paints the starting state once the parent has set up the skin.
			this.draw(this.mState);
		} catch (Throwable e) {
			throw HaxeException.wrap(e);
		}
	}
	public void destroy() {
		this.mLabel = null;
		this.mTextures = null;
		super.destroy();
	}
	/**
	 * Options is a dynamic object and is changed in place: a missing x or y defaults to the skin
	 * centre, e.g. a 200x50 skin gives (100, 25). The label is added to the skin so it moves with
	 * it, and it is made non-interactive.
	 */
	public void addText(String text, Object options) {
		if (Runtime.refEq(Runtime.getField(options, "x", true), null)) {
			Runtime.setField_f(options, "x", this.mSkin.getWidth() * 0.5);
		}
		if (Runtime.refEq(Runtime.getField(options, "y", true), null)) {
			Runtime.setField_f(options, "y", this.mSkin.getHeight() * 0.5);
		}
		this.mLabel = new JavaTextExt(text, options);
		this.mLabel.setInteractive(false);
		this.mLabel.setAnchor(1, 1);
		this.mLabel.setPosition((float)((float)(Runtime.toDouble(Runtime.getField(options, "x", true)))), (float)((float)(Runtime.toDouble(Runtime.getField(options, "y", true)))));
		this.mSkin.addChild(this.mLabel);
	}
	/**
	 * Left empty; calling it does nothing.
	 */
	public void changeLanguage() {
	}
	public void setText(String value) {
		try {
			if (this.mLabel == null) {
				throw new Error(Runtime.toString("First you need to call the 'addText'"));
			}
			this.mLabel.setText(value);
		} catch (Throwable e) {
			throw HaxeException.wrap(e);
		}
	}
	/**
	 * Drops any over or down look: enabling always gives up, and disabling gives dis.
	 */
	public void setEnabled(boolean value) {
		super.setEnabled(value);
		this.mState = ((this.mEnabled) ? (JavaButton.STATE_UP) : (JavaButton.STATE_DIS));
		this.draw(this.mState);
	}
	/**
	 * The parent handler still runs when locked; only the visual and cursor update is skipped.
	 * Re-entering while pressed keeps down, so down stays down and up becomes over.
	 */
	public void _over(InputEvent event) {
		super._over(event);
		if (this.mLock) {
			return;
		}
		if (this.mEnabled) {
			Gdx.graphics.setSystemCursor(Cursor.SystemCursor.Hand);
		}
		this.mState = ((this.mEnabled) ? (((Runtime.valEq(this.mState, JavaButton.STATE_DOWN)) ? (JavaButton.STATE_DOWN) : (JavaButton.STATE_OVER))) : (JavaButton.STATE_DIS));
		this.draw(this.mState);
	}
	/**
	 * Leaving while pressed keeps the down look until release; otherwise the state returns to up.
	 */
	public void _out(InputEvent event) {
		super._out(event);
		if (this.mLock) {
			return;
		}
		if (this.mEnabled) {
			Gdx.graphics.setSystemCursor(Cursor.SystemCursor.Arrow);
		}
		this.mState = ((this.mEnabled) ? (((Runtime.valEq(this.mState, JavaButton.STATE_DOWN)) ? (JavaButton.STATE_DOWN) : (JavaButton.STATE_UP))) : (JavaButton.STATE_DIS));
		this.draw(this.mState);
	}
	public void _down(InputEvent event) {
		super._down(event);
		if (this.mLock) {
			return;
		}
		this.mState = ((this.mEnabled) ? (JavaButton.STATE_DOWN) : (JavaButton.STATE_DIS));
		this.draw(this.mState);
	}
	/**
	 * Ignores a release with no press before it. If the pointer is still over the button the state
	 * becomes over, otherwise up.
	 */
	public void _up(InputEvent event) {
		if (this.mPressed == false) {
			return;
		}
		if (this.mLock) {
			return;
		}
		if (this.mEnabled) {
			this.mState = ((this.mIsOver) ? (JavaButton.STATE_OVER) : (JavaButton.STATE_UP));
			// _click runs before mClb_up, so a subclass's click effect, such as a checkbox toggle,
			// is already applied when the up callback sees this.
			this._click(event);
			if (this.mClb_up != null) {
				this.mClb_up.__hx_invoke1_o(0.0, this);
			}
		} else {
			this.mState = JavaButton.STATE_DIS;
		}
		this.draw(this.mState);
	}
	/**
	 * A release away from the button ends the press without a click and shows up, or dis when
	 * disabled.
	 */
	public void _upOut(InputEvent event) {
		super._upOut(event);
		if (this.mLock) {
			return;
		}
		this.mState = ((this.mEnabled) ? (JavaButton.STATE_UP) : (JavaButton.STATE_DIS));
		this.draw(this.mState);
	}
	/**
	 * The null checks let it run before the skin or textures exist. The skin is resized to the new
	 * texture's preferred size on every call, while the hit area is sized only while its width is
	 * 0, so in practice once.
	 */
	public void draw(String state) {
		if (this.mSkin != null && this.mTextures != null) {
			this.mSkin.setTexture((JavaTextureRegionExt) this.mTextures.get(state));
			this.mSkin.setSize(this.mSkin.getPrefWidth(), this.mSkin.getPrefHeight());
		}
		if (this.mHitArea != null && this.mHitArea.getWidth() == 0) {
			this.mHitArea.setSize(this.mHitArea.getPrefWidth(), this.mHitArea.getPrefHeight());
		}
	}
	/**
	 * Matches on the name's hashCode and then confirms with equals, because different names can
	 * share a hash; an unknown name goes to the parent.
	 */
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case -1094184924:
			{
				if (field.equals("mState")) {
					this.mState = Runtime.toString(value);
					return value;
				}
				break;
			}
			
			case -382044603:
			{
				if (field.equals("mTextures")) {
					this.mTextures = (StringMap<JavaTextureRegionExt>) value;
					return value;
				}
				break;
			}
			
			case -1101215097:
			{
				if (field.equals("mLabel")) {
					this.mLabel = (JavaTextExt) value;
					return value;
				}
				break;
			}
			
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	/**
	 * Methods are returned as Closures bound to this, and fields as their current values.
	 */
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case 95034:
			{
				if (field.equals("_up")) {
					return new Closure(this, "_up");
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
			
			case 2940559:
			{
				if (field.equals("_out")) {
					return new Closure(this, "_out");
				}
				break;
			}
			
			case 1557372922:
			{
				if (field.equals("destroy")) {
					return new Closure(this, "destroy");
				}
				break;
			}
			
			case 90824065:
			{
				if (field.equals("_down")) {
					return new Closure(this, "_down");
				}
				break;
			}
			
			case 1984984239:
			{
				if (field.equals("setText")) {
					return new Closure(this, "setText");
				}
				break;
			}
			
			case -1463729740:
			{
				if (field.equals("_upOut")) {
					return new Closure(this, "_upOut");
				}
				break;
			}
			
			case 91157939:
			{
				if (field.equals("_over")) {
					return new Closure(this, "_over");
				}
				break;
			}
			
			case 3237136:
			{
				if (field.equals("init")) {
					return new Closure(this, "init");
				}
				break;
			}
			
			case -1899144408:
			{
				if (field.equals("changeLanguage")) {
					return new Closure(this, "changeLanguage");
				}
				break;
			}
			
			case 1364071551:
			{
				if (field.equals("setEnabled")) {
					return new Closure(this, "setEnabled");
				}
				break;
			}
			
			case -1094184924:
			{
				if (field.equals("mState")) {
					return this.mState;
				}
				break;
			}
			
			case -382044603:
			{
				if (field.equals("mTextures")) {
					return this.mTextures;
				}
				break;
			}
			
			case -1101215097:
			{
				if (field.equals("mLabel")) {
					return this.mLabel;
				}
				break;
			}
			
			case -1148585618:
			{
				if (field.equals("addText")) {
					return new Closure(this, "addText");
				}
				break;
			}
			
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	/**
	 * Methods taking strings are called directly after converting their arguments. The others go
	 * through Runtime.slowCallField, and names it doesn't recognise go to the parent.
	 */
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field.hashCode()) {
			case 3091780:
			{
				if (field.equals("draw")) {
					this.draw(Runtime.toString(dynargs.__get(0)));
					return null;
				}
				break;
			}
			
			case -1463729740:
			case 91157939:
			case 95034:
			case 3237136:
			case 1557372922:
			case 90824065:
			case 2940559:
			case 1364071551:
			{
				if (field.equals("_upOut") || field.equals("_up") || field.equals("_down") || field.equals("_out")
						|| field.equals("_over") || field.equals("setEnabled") || field.equals("destroy") || field.equals("init")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			}
			
			case 1984984239:
			{
				if (field.equals("setText")) {
					this.setText(Runtime.toString(dynargs.__get(0)));
					return null;
				}
				break;
			}
			
			case -1899144408:
			{
				if (field.equals("changeLanguage")) {
					this.changeLanguage();
					return null;
				}
				break;
			}
			
			case -1148585618:
			{
				if (field.equals("addText")) {
					this.addText(Runtime.toString(dynargs.__get(0)), dynargs.__get(1));
					return null;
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
	 * Adds this class's field names, then the parent's.
	 */
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mTextures");
		baseArr.push("mLabel");
		baseArr.push("mState");
		super.__hx_getFields(baseArr);
	}
	
}
