/*
 * Plus button whose up, over and down states each use their own atlas texture, while the disabled
 * state and hit area reuse the up texture. addText places its label at (80, 32) on the skin, and
 * the by-name lookup returns both overridden methods as closures.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class PlusBtn extends JavaButton
{

	@Override
	public void addText(String text,Object params){
		this.mLabel = new ru.dalrenix.basis.java.renderers.JavaTextExt(text,params);
		this.mLabel.setAnchor(1,1);
		this.mLabel.setPosition(80,32, Integer.valueOf(1));
		this.mSkin.addChild(this.mLabel);
	}

	public PlusBtn(JavaAssetLoader param1,Object params){
		super(EmptyObject.EMPTY);
		PlusBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_PlusBtn(this,param1,params);
	}

	@Override
	public void init(Object param1){
		JavaTextureRegionExt disTex = this.mResources.getTextureRegionFromAtlas("plus-btn-up");
		StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt> textures = new StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt>();
		this.mTextures = textures;
		textures.set(PlusBtn.STATE_UP,disTex);
		textures.set(PlusBtn.STATE_OVER,this.mResources.getTextureRegionFromAtlas("plus-btn-over"));
		textures.set(PlusBtn.STATE_DOWN,this.mResources.getTextureRegionFromAtlas("plus-btn-down"));
		textures.set(PlusBtn.STATE_DIS,disTex);
		this.mHitArea.setTexture(disTex);
		super.init(param1);
	}

	/**
	 * Bare constructor that passes the empty marker up without any further setup.
	 */
	public PlusBtn(EmptyObject empty){
		super(EmptyObject.EMPTY);
	}

	/**
	 * Adds no setup of its own and runs the JavaButton initialiser with the loader and params.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_PlusBtn(ru.dalrenix.egypt.ui.controls.PlusBtn btn,ru.dalrenix.basis.java.util.JavaAssetLoader param1,Object params){
		PlusBtn.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn,param1,params);
	}

	@Override
	public Object __hx_getField(String field,boolean throwErrors,boolean handleProperties,boolean isCheck){
		switch(field) {
			case "addText":{
				return new Closure(this, "addText");
			}
			case "init":{
				return new Closure(this,"init");
			}
			default:{
				return super.__hx_getField(field,throwErrors,handleProperties,isCheck);
			}
		}
	}

}
