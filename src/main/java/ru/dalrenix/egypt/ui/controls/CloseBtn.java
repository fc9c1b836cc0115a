/*
 * Builds a close button whose up, hover and pressed states each use their own atlas region, while
 * the disabled state reuses the up region. init fills that map, gives the hit area the up region
 * and then runs JavaButton.init. Resources and options pass through the static helper to
 * JavaButton's helper, and name lookup adds only the init closure.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.ui.controls.JavaButton;

public class CloseBtn extends JavaButton {
	public CloseBtn(ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_CloseBtn(this, resources, options);
	}
	
	@Override
	public void init(Object options) {
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt upReg = this.mResources.getTextureRegionFromAtlas("dialogs/close-btn-up");
		
		this.mTextures = new haxe.ds.StringMap<>();
		
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_UP, upReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("dialogs/close-btn-over"));
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DOWN, this.mResources.getTextureRegionFromAtlas("dialogs/close-btn-down"));
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DIS, upReg);
		
		this.mHitArea.setTexture(upReg);
		
		super.init(options);
	}
	
	/**
	 * Builds the object without the static constructor helper, so resources and options are not
	 * passed on.
	 */
	public CloseBtn(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_CloseBtn(ru.dalrenix.egypt.ui.controls.CloseBtn btn, ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, resources, options);
	}
	
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Only init is exposed here. Any other name, or a hash match whose equals check fails,
		// goes to the superclass lookup.
		switch (field.hashCode()) {
		case 3237136: {
			if (field.equals("init")) {
				return new haxe.lang.Closure(this, "init");
			} else {
			}
			
		}
		
		
		default:
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		
		}
	}
	
	
}
