/*
 * Defines a JavaButton skinned from three atlas regions, one each for the up, over and down
 * states, with the up region reused for the disabled state and the hit area. addText puts the
 * button's label at a fixed spot on the skin. Reflection lookup returns both overridden methods by
 * name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class BuyCoinsBtn extends JavaButton {

	/**
	 * Builds the object without running the constructor body below, so no textures or label are
	 * prepared.
	 */
	public BuyCoinsBtn(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public BuyCoinsBtn(JavaAssetLoader resources, Object data) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_BuyCoinsBtn(this, resources, data);
	}
	
	/**
	 * Holds the constructor body, which only runs JavaButton's own constructor step with the same
	 * loader and data.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_BuyCoinsBtn(BuyCoinsBtn __hx_this, JavaAssetLoader resources, Object data) {
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, data);
	}
	
	@Override
	public void init(Object data) {
		JavaTextureRegionExt up = mResources.getTextureRegionFromAtlas("buy-coins-btn-up");
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, 	up);
		((StringMap) mTextures).set(STATE_OVER, 	mResources.getTextureRegionFromAtlas("buy-coins-btn-over"));
		((StringMap) mTextures).set(STATE_DOWN, 	mResources.getTextureRegionFromAtlas("buy-coins-btn-down"));
		((StringMap) mTextures).set(STATE_DIS, 	up);
		
		// The hit area takes the up region, the same one shown when idle or disabled.
		mHitArea.setTexture(up);
		
		// Base init runs last, after mTextures and the hit area are filled in.
		super.init(data);
	}
	
	@Override
	public void addText(String text, Object font) {
		mLabel = new JavaTextExt(text, font);
		mLabel.setAnchor(1, 1);
		// The position is a fixed point on the skin, not derived from the text or texture size.
		mLabel.setPosition(102, 40, 1);
		mSkin.addChild(mLabel);
	}
	
	// Haxe reflection: field lookup by name
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Only the two overridden methods are mapped here; every other name falls through to
		// JavaButton.
		switch (field) {
			case "init":
				return new Closure(this, "init");
			case "addText":
				return new Closure(this, "addText");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
}
