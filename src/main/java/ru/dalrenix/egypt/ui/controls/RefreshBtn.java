/*
 * Refresh button skinned from the dialogs textures in the atlas: up, over and down each have their
 * own texture, while the disabled state and hit area reuse the up texture. It adds no fields, and
 * its only by-name entry is the init closure.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class RefreshBtn extends JavaButton
{

	/**
	 * Runs the static initialiser, which only calls the JavaButton initialiser with the loader and
	 * params.
	 */
	public RefreshBtn(JavaAssetLoader param1,Object params){
		super(EmptyObject.EMPTY);
		RefreshBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_RefreshBtn(this,param1,params);
	}

	@Override
	public void init(Object param1){
		JavaTextureRegionExt disTex = this.mResources.getTextureRegionFromAtlas("dialogs/refresh-btn-up");
		StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt> textures = new StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt>();
		this.mTextures = textures;
		textures.set(RefreshBtn.STATE_UP,disTex);
		textures.set(RefreshBtn.STATE_OVER,this.mResources.getTextureRegionFromAtlas("dialogs/refresh-btn-over"));
		textures.set(RefreshBtn.STATE_DOWN,this.mResources.getTextureRegionFromAtlas("dialogs/refresh-btn-down"));
		textures.set(RefreshBtn.STATE_DIS,disTex);
		this.mHitArea.setTexture(disTex);
		super.init(param1);
	}

	/**
	 * Bare constructor that passes the empty marker up and does nothing else.
	 */
	public RefreshBtn(EmptyObject empty){
		super(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_RefreshBtn(ru.dalrenix.egypt.ui.controls.RefreshBtn btn,ru.dalrenix.basis.java.util.JavaAssetLoader param1,Object params){
		RefreshBtn.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn,param1,params);
	}

	@Override
	public Object __hx_getField(String field,boolean throwErrors,boolean handleProperties,boolean isCheck){
		switch(field) {
			case "init":{
				return new Closure(this,"init");
			}
			default:{
				return super.__hx_getField(field,throwErrors,handleProperties,isCheck);
			}
		}
	}

}
