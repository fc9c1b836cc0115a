/*
 * A button whose up, down and disabled looks all use the atlas image "exit-btn-up", with a
 * separate image only for hover. init fills mTextures, sets the hit area and then calls the base
 * init. The static ctor passes the loader and options straight to the base button setup.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class ExitGameBtn extends JavaButton{
	
	public ExitGameBtn(EmptyObject __hx_empty_param)
	{
		super( EmptyObject.EMPTY );
	}//ExitGameBtn;
	
	public ExitGameBtn(JavaAssetLoader $l, Object $op){
		super( EmptyObject.EMPTY );
		__hx_ctor_ru_dalrenix_egypt_ui_controls_ExitGameBtn( this, $l, $op );
	}//ExitGameBtn;
	
	
	static public void __hx_ctor_ru_dalrenix_egypt_ui_controls_ExitGameBtn(ExitGameBtn __hx_this, JavaAssetLoader $l, Object $op){
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton( __hx_this, $l, $op );
	}//__hx_ctor_ru_dalrenix_egypt_ui_controls_ExitGameBtn;
	
	
	@Override public void init( Object options ){
		JavaTextureRegionExt t =  mResources.getTextureRegionFromAtlas("exit-btn-up");
		// Pressing gives no visual change because STATE_DOWN reuses the up texture t, as does
		// STATE_DIS.
		mTextures = new haxe.ds.StringMap();
		((StringMap) mTextures).set(JavaButton.STATE_UP, t );
		((StringMap) mTextures).set(JavaButton.STATE_OVER, mResources.getTextureRegionFromAtlas("exit-btn-over") );
		((StringMap) mTextures).set(JavaButton.STATE_DOWN, t );
		((StringMap) mTextures).set(JavaButton.STATE_DIS, t );
		
		mHitArea.setTexture( mResources.getTextureRegionFromAtlas("exit-btn-up") );
		// The hit area carries the up image again, fetched by name a second time, and is moved to
		// (5, 34).
		mHitArea.setPosition( 5, 34 );
		
		// Runs after the map and hit area are set, so the base init never runs ahead of them.
		super.init(options);
	}//init;
	
	
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties ){
		// Only "init" is resolved here, as a closure bound to this object; other names go to the
		// base lookup.
		if( field.equals( "init" ) )
			return new Closure( this, "init" );
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}//__hx_getField;
	
}//ExitGameBtn;
