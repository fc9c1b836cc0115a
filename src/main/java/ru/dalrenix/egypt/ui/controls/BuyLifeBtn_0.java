/*
 * Builds a life-purchase button with a fixed background, a lives icon and a coins icon, plus two
 * texts created by addText. addText places the caller's label and a second value label that starts
 * with the same text. setValue later changes only that value label. Reflection overrides expose
 * mValue and the three methods by name, and setValue can also be invoked dynamically with its
 * argument converted to a string.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;

public class BuyLifeBtn_0 extends JavaButton {

	/**
	 * Builds the object without running the constructor body, so no sprites or labels exist.
	 */
	public BuyLifeBtn_0(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public BuyLifeBtn_0(JavaAssetLoader resources, Object data) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_BuyLifeBtn_0(this, resources, data);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_BuyLifeBtn_0(BuyLifeBtn_0 __hx_this, JavaAssetLoader resources, Object data) {
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, data);
	}
	
	/**
	 * Null until addText runs; setValue depends on it.
	 */
	public JavaTextExt mValue;
	
	@Override
	public void init(Object data) {
		// The single region serves all four states and the hit area.
		JavaTextureRegionExt up = mResources.getTextureRegionFromAtlas("dialogs/buy-items-0-btn");
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, 	up);
		((StringMap) mTextures).set(STATE_OVER, 	up);
		((StringMap) mTextures).set(STATE_DOWN, 	up);
		((StringMap) mTextures).set(STATE_DIS, 	up);
		
		mHitArea.setTexture(up);
		
		JavaSpriteExt icon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/icon-life-5"));
		icon.setPosition(17, 15);
		mSkin.addChild(icon);	
		
		icon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/icon-coins"));
		icon.setPosition(285, 12);
		mSkin.addChild(icon);
		
		// init does not call addText, so mLabel and mValue exist only after a caller adds text.
		super.init(data);
	}
	
	@Override
	public void addText(String text, Object font) {
		// Each call creates new labels and adds them to mSkin; labels from an earlier call are not
		// removed.
		mLabel = new JavaTextExt(text, font);
		mLabel.setAnchor(1, 1);
		mLabel.setPosition(171, 35, 1);
		mSkin.addChild(mLabel);
		
		// The value label starts with the same text as mLabel but uses the medium font, right of
		// it with anchor mode 8.
		mValue = new JavaTextExt(text, Constants.gFont(Constants.FONT_MEDIUM, 0xB65A0EFF, null, null, null));
		mValue.setAnchor(8, 1);
		mValue.setPosition(330, 35, 8);
		mSkin.addChild(mValue);
	}
	
	/**
	 * Calling this before addText throws NullPointerException because mValue is still null.
	 */
	public void setValue(String text) {
		mValue.setText(text);
	}
	
	// Haxe reflection: field assignment by name
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Only "mValue" is handled here; a value that is not a JavaTextExt throws
		// ClassCastException.
		if (!field.equals("mValue")) {
			return super.__hx_setField(field, value, handleProperties);
		}
		mValue = (JavaTextExt) value;
		return value;
	}
	
	// Haxe reflection: field lookup by name
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "addText":
				return new Closure(this, "addText");
			case "mValue":
				return mValue;
			case "init":
				return new Closure(this, "init");
			case "setValue":
				return new Closure(this, "setValue");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	// Haxe reflection: method call by name
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "setValue":
				// The first dynamic argument goes through Runtime.toString, so setValue(5) sets
				// the text "5"; extra arguments are ignored.
				setValue(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			case "addText":
			case "init":
				// addText and init have no direct dispatch here and go through the slower
				// reflective call.
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// mValue is listed before the base class adds its field names.
		baseArr.push("mValue");
		super.__hx_getFields(baseArr);
	}
}
