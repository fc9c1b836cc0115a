/*
 * Builds a dialog button that draws the "dialogs/dialog-btn" region in all four states and places
 * its label at a fixed point on that image. init fills the texture map and hit area before
 * JavaButton.init runs. addText puts its own label in place of the default one. Name lookup
 * exposes the init and addText closures, and everything else goes to JavaButton.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.ui.controls.JavaButton;

public class DialogBtn extends JavaButton {
	public DialogBtn(ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_DialogBtn(this, resources, options);
	}
	
	@Override
	public void init(Object options) {
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt upReg = this.mResources.getTextureRegionFromAtlas("dialogs/dialog-btn");
		
		// A new map is built on each init. With one region for every state, the button shows no
		// change of image on hover or press.
		this.mTextures = new haxe.ds.StringMap<>();
		
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_UP, upReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_OVER, upReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DOWN, upReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DIS, upReg);
		
		this.mHitArea.setTexture(upReg);
		
		super.init(options);
	}
	
	@Override
	public void addText(String str, Object textStyle) {
		// Each call builds a new label, stores it in mLabel and adds it to the skin at (108, 26).
		this.mLabel = new ru.dalrenix.basis.java.renderers.JavaTextExt(str, textStyle);
		this.mLabel.setAnchor(1, 1);
		this.mLabel.setPosition(108.0F, 26.0F, 1);
		
		this.mSkin.addChild(this.mLabel);
	}
	
	public DialogBtn(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_DialogBtn(ru.dalrenix.egypt.ui.controls.DialogBtn btn, ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		// Resources and options reach JavaButton only through this helper.
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, resources, options);
	}
	
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
		case 3237136: {
			if (field.equals("init")) {
				return new haxe.lang.Closure(this, "init");
			} else {
			}
			
		}
		
		
		case -1148585618: {
			if (field.equals("addText")) {
				return new haxe.lang.Closure(this, "addText");
			} else {
			}
			
		}
		
		
		default:
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		
		}
	}
	
	
}
