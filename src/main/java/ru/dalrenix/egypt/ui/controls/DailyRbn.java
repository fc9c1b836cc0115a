/*
 * Builds a radio button whose four unchecked states use the "pixel" region and whose four checked
 * states use the "dialogs/daily-checker" region. The checker image therefore appears only when the
 * button is selected, whatever the hover, press or disabled state. It keys the texture map with
 * JavaCheckBox's state constants, gives the hit area the pixel region and then runs the
 * RadioButton init. Resources and options reach RadioButton through the static helper.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.EmptyObject;

import ru.dalrenix.basis.base.ui.controls.RadioButton;

public class DailyRbn extends RadioButton {
	public DailyRbn(ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_DailyRbn(this, resources, options);
	}
	
	@Override
	public void init(Object options) {
		this.mTextures = new haxe.ds.StringMap<>();
		
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt pixel = this.mResources.getTextureRegionFromAtlas("pixel");
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt checker = this.mResources.getTextureRegionFromAtlas("dialogs/daily-checker");
		
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_UP_UNCHECKED, pixel);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_UP_CHECKED, checker);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_OVER_UNCHECKED, pixel);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_OVER_CHECKED, checker);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DOWN_UNCHECKED, pixel);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DOWN_CHECKED, checker);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DIS_UNCHECKED, pixel);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaCheckBox.STATE_DIS_CHECKED, checker);
		
		// The hit area always uses the pixel region, so its texture does not change with the
		// checked image.
		this.mHitArea.setTexture(pixel);
		super.init(options);
	}
	
	/**
	 * Builds the object without the static helper, so resources and options are not passed on.
	 */
	public DailyRbn(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_DailyRbn(ru.dalrenix.egypt.ui.controls.DailyRbn rbn, ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		// Hands the new instance, resources and options to RadioButton's static constructor
		// helper.
		RadioButton.__hx_ctor_ru_dalrenix_basis_base_ui_controls_RadioButton(rbn, resources, options);
	}
	
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Only init is looked up here; other names, or a hash match whose equals check fails, go
		// to the superclass.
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
