/*
 * A button with three atlas images: one shared by the up and disabled states, one for hover and
 * one for press. init builds the mTextures map, gives the hit area the up image and then calls the
 * base init. Construction forwards the loader and options to the base button setup.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class FortuneBtn extends JavaButton{
	
	public FortuneBtn(EmptyObject __hx_empty_param)
	{
		super( EmptyObject.EMPTY );
	}//FortuneBtn;
	
	public FortuneBtn(JavaAssetLoader $l, Object $op){
		super( EmptyObject.EMPTY );
		__hx_ctor_ru_dalrenix_egypt_ui_controls_FortuneBtn( this, $l, $op );
	}//FortuneBtn;
	
	
	static public void __hx_ctor_ru_dalrenix_egypt_ui_controls_FortuneBtn(FortuneBtn __hx_this, JavaAssetLoader $l, Object $op){
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton( __hx_this, $l, $op );
	}//__hx_ctor_ru_dalrenix_egypt_ui_controls_FortuneBtn;
	
	
	@Override public void init( Object options ){
		JavaTextureRegionExt t =  mResources.getTextureRegionFromAtlas("wheel-fortune-btn-up");
		// STATE_DIS reuses the up texture t, so a disabled button looks the same as an idle one.
		mTextures = new haxe.ds.StringMap();
		((StringMap) mTextures).set(JavaButton.STATE_UP, t );
		((StringMap) mTextures).set(JavaButton.STATE_OVER, mResources.getTextureRegionFromAtlas("wheel-fortune-btn-over") );
		((StringMap) mTextures).set(JavaButton.STATE_DOWN, mResources.getTextureRegionFromAtlas("wheel-fortune-btn-down") );
		((StringMap) mTextures).set(JavaButton.STATE_DIS, t );
		
		// Only a texture is set here; unlike the other buttons in this package, the hit area gets
		// no explicit size or position.
		mHitArea.setTexture( t );
		
		// Called last, so nothing in the base init runs before the map and hit area are assigned.
		super.init(options);
	}//init;
	
	
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties ){
		// Dynamic lookups of "init" return a closure bound to this override; every other name goes
		// to the base class.
		if( field.equals( "init" ) )
			return new Closure( this, "init" );
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}//__hx_getField;
	
}//FortuneBtn;
