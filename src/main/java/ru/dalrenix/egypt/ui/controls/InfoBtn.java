/*
 * A button that uses the single atlas image "dialogs/info-btn" for every state and a separate,
 * enlarged hit area. init fills mTextures and sizes the hit area before calling the base init.
 * Construction forwards the loader and options to the base button setup.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class InfoBtn extends JavaButton {

	public InfoBtn(EmptyObject __hx_empty_param)
	{
		super( EmptyObject.EMPTY );
	}//InfoBtn;
	
	public InfoBtn(JavaAssetLoader $l, Object $op){
		super( EmptyObject.EMPTY );
		__hx_ctor_ru_dalrenix_egypt_ui_controls_InfoBtn( this, $l, $op );
	}//InfoBtn;
	
	
	static public void __hx_ctor_ru_dalrenix_egypt_ui_controls_InfoBtn(InfoBtn __hx_this, JavaAssetLoader $l, Object $op){
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton( __hx_this, $l, $op );
	}//__hx_ctor_ru_dalrenix_egypt_ui_controls_InfoBtn;
	
	
	@Override public void init( Object options ){
		JavaTextureRegionExt t =  mResources.getTextureRegionFromAtlas("dialogs/info-btn");
		// With one texture in all four states, hovering, pressing or disabling shows no visual
		// change.
		mTextures = new haxe.ds.StringMap();
		((StringMap) mTextures).set( JavaButton.STATE_UP, t );
		((StringMap) mTextures).set( JavaButton.STATE_OVER, t );
		((StringMap) mTextures).set( JavaButton.STATE_DOWN, t );
		((StringMap) mTextures).set( JavaButton.STATE_DIS, t );
		
		mHitArea.setTexture( mResources.getTextureRegionFromAtlas( "pixel" ) );
		mHitArea.setSize( 50, 50 );
		// The 50 by 50 hit area starts at (-7, -7), so along x it spans from -7 to 43, reaching 7
		// units before the image origin.
		mHitArea.setPosition( -7, -7 );
		
		// Called last, so the base init only runs once the map and hit area are set.
		super.init(options);
	}//init;
	
	
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties ){
		// Only "init" gets a closure here; other names go to the base lookup.
		if( field.equals( "init" ) )
			return new Closure( this, "init" );
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}//__hx_getField;
	
}//InfoBtn;
