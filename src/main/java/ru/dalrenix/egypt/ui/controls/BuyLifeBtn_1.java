/*
 * Builds a purchase button that draws one atlas image in every state, with a life icon on the
 * left, a second icon on the right and two texts: the label from addText and a separately
 * changeable value. Resources and options reach JavaButton through the static constructor helper.
 * init fills the texture map, hit area and skin before JavaButton.init runs. setValue only
 * rewrites the value text, so addText must have run first, because that is where mValue is
 * created. The __hx_ methods expose mValue, init, addText and setValue to lookup and calls by
 * name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.ui.controls.JavaButton;

public class BuyLifeBtn_1 extends JavaButton {
	/**
	 * Right-side value text; null until addText runs, and replaced by each later addText call.
	 */
	public ru.dalrenix.basis.java.renderers.JavaTextExt mValue;
	
	public BuyLifeBtn_1(ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		super(EmptyObject.EMPTY);
		// The super call only receives the empty marker, and the real setup runs through the
		// static helper below.
		__hx_ctor_ru_dalrenix_egypt_ui_controls_BuyLifeBtn_1(this, resources, options);
	}
	
	@Override
	public void init(Object options) {
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt texReg = this.mResources.getTextureRegionFromAtlas("dialogs/buy-items-0-btn");
		
		// A fresh map replaces whatever mTextures held. All four state keys point at the same
		// region, so the button looks the same when up, hovered, pressed or disabled.
		this.mTextures = new haxe.ds.StringMap<>();
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_UP, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_OVER, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DOWN, texReg);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DIS, texReg);
		
		this.mHitArea.setTexture(texReg);
		
		ru.dalrenix.basis.java.renderers.JavaSpriteExt lifeIcon = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/icon-life-5"));
		lifeIcon.setPosition(17, 15);
		this.mSkin.addChild(lifeIcon);
		
		ru.dalrenix.basis.java.renderers.JavaSpriteExt okIcon = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/icon-oks"));
		okIcon.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/icon-money"));
		okIcon.setPosition(285, 12);
		this.mSkin.addChild(okIcon);
    	
    	// The base init runs last, after the textures, hit area and both icons are in place.
    	super.init(options);
    }

	@Override
	public void addText(String str, Object textStyle) {
		this.mLabel = new ru.dalrenix.basis.java.renderers.JavaTextExt(str, textStyle);
		this.mLabel.setAnchor(1, 1);
		this.mLabel.setPosition(171, 35, 1);
		this.mSkin.addChild(this.mLabel);
		
		// The value text starts out as the label string, in the medium font with a fixed colour,
		// until setValue replaces it.
		this.mValue = new ru.dalrenix.basis.java.renderers.JavaTextExt(str, ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, Integer.valueOf(-1235611905), null, null, null));
		this.mValue.setAnchor(8, 1);
		this.mValue.setPosition(330, 35, 8);
		this.mSkin.addChild(this.mValue);
	}
	
	public void setValue(String str) {
		this.mValue.setText(str);
	}
	
	/**
	 * Builds the object without calling the static constructor helper, so resources and options
	 * are not passed on.
	 */
	public BuyLifeBtn_1(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_BuyLifeBtn_1(ru.dalrenix.egypt.ui.controls.BuyLifeBtn_1 btn, ru.dalrenix.basis.java.util.JavaAssetLoader resources, Object options) {
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, resources, options);
	}
	
	
	@Override
	public Object __hx_setField(String field, Object object, boolean throwErrors) {
		// Each case matches on String.hashCode and then confirms with equals. Any name that is not
		// matched falls through to the superclass setter.
		switch (field.hashCode()) {
		case -1091969788: {
			if (field.equals("mValue")) {
				return this.mValue = ((ru.dalrenix.basis.java.renderers.JavaTextExt) (object));
			} else {
			}
			
		}
		
		
		default:
			return super.__hx_setField(field, object, throwErrors);
		
		}
	}
	
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
		case -1091969788: {
			if (field.equals("mValue")) {
				return this.mValue;
			} else {
			}
			
		}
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
		case 1406685743: {
			if (field.equals("setValue")) {
				return new haxe.lang.Closure(this, "setValue");
			} else {
			}
			
		}
		
		
		default:
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		
		}
	}
	
	
	@Override
	public Object __hx_invokeField(String field, haxe.root.Array dynamicArgs) {
		// setValue is called directly with its first argument converted by Runtime.toString, and
		// the method then returns null. init and addText go through Runtime.slowCallField, and any
		// other name goes to the superclass.
		boolean handled = false;
		switch (field.hashCode()) {
		case 1406685743: {
			if (field.equals("setValue")) {
				handled = true;
				this.setValue(((java.lang.String) (haxe.lang.Runtime.toString(dynamicArgs.__get(0)))));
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
		// Adds this class's one field name before the superclass adds its own.
		baseArr.push("mValue");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
