/*
 * A dialog check box that takes its two images from the atlas and places a text label beside the
 * box. Construction goes through the static ctor into the base check-box setup. init then fills
 * mTextures and the hit area before handing over to the base init, and addText places the label
 * inside mSkin.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaCheckBox;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class DialogCbx extends JavaCheckBox{
	
	/**
	 * Runs none of the setup in the static ctor below; the base class only gets EmptyObject.EMPTY.
	 */
	public DialogCbx(EmptyObject __hx_empty_param)
	{
		super( EmptyObject.EMPTY );
	}//DialogCbx;
	
	public DialogCbx(JavaAssetLoader $l, Object $op){
		super( EmptyObject.EMPTY );
		__hx_ctor_ru_dalrenix_egypt_ui_controls_DialogCbx( this, $l, $op );
	}//DialogCbx;
	
	
	static public void __hx_ctor_ru_dalrenix_egypt_ui_controls_DialogCbx(DialogCbx __hx_this, JavaAssetLoader $l, Object $op){
		JavaCheckBox.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox( __hx_this, $l, $op );
	}//__hx_ctor_ru_dalrenix_egypt_ui_controls_DialogCbx;
	
	
	@Override public void init( Object options ){
		// Every unchecked state maps to t01 and every checked state to t02. Hovering, pressing or
		// disabling therefore leaves the look unchanged; only the checked flag changes it.
		mTextures = new haxe.ds.StringMap();
		JavaTextureRegionExt t01 = mResources.getTextureRegionFromAtlas("dialogs/share-cbx-0");
		JavaTextureRegionExt t02 = mResources.getTextureRegionFromAtlas("dialogs/share-cbx-1");
		
		((StringMap) mTextures).set(JavaCheckBox.STATE_UP_UNCHECKED, t01 );
		((StringMap) mTextures).set(JavaCheckBox.STATE_UP_CHECKED, t02 );
		
		((StringMap) mTextures).set(JavaCheckBox.STATE_OVER_UNCHECKED, t01 );
		((StringMap) mTextures).set(JavaCheckBox.STATE_OVER_CHECKED, t02 );
		
		((StringMap) mTextures).set(JavaCheckBox.STATE_DOWN_UNCHECKED, t01 );
		((StringMap) mTextures).set(JavaCheckBox.STATE_DOWN_CHECKED, t02 );
		
		((StringMap) mTextures).set(JavaCheckBox.STATE_DIS_UNCHECKED, t01 );
		((StringMap) mTextures).set(JavaCheckBox.STATE_DIS_CHECKED, t02 );
		
		mHitArea.setTexture( mResources.getTextureRegionFromAtlas("pixel-red") );
		// The hit area is 350 by 35, much wider than the box image, so it also spans the row where
		// addText places the label at x 45.
		mHitArea.setSize(350, 35);
		
		// Called last, after mTextures and mHitArea are set, so nothing in the base init runs
		// ahead of these assignments.
		super.init(options);
	}//init;
	
	@Override
	public void addText( String value, Object options ){
		// Each call builds a new JavaTextExt from value and options and stores it in mLabel. The
		// label is placed at (45, 15) inside mSkin, with the anchor values passed as given.
		mLabel = new JavaTextExt( value, options );
		mLabel.setAnchor( 8, 1 );
		mLabel.setPosition( 45, 15, Integer.valueOf( 8 ) );
		mSkin.addChild( mLabel );
	}//addText;
	
	
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties ){
		// The names "init" and "addText" resolve to closures on this object, so dynamic calls
		// reach these overrides; any other name falls through to the base lookup.
		switch( field ){
			case "init":
				return new Closure( this, "init" );
			case "addText":
				return new Closure( this, "addText" );
			default:
				break;
		}
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}//__hx_getField;
	
}//DialogCbx;
