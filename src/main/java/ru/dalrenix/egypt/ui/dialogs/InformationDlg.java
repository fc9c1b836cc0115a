/*
 * Shows an information dialog whose title, message, button label and button state come from
 * optional keys of the incoming data map. It uses the same background, character wheel animation
 * and buttons as GiftDlg, without the gift picture or checkbox, and places the message at y 300.
 * Both buttons call _clickBtn, which closes with a result map holding "button" = "ok" plus any
 * ret_params and ret_clb from the incoming data. The character sprites are attached only after the
 * opening tween and removed when closing starts, and close_Complete clears the click callbacks.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;

public class InformationDlg extends DlgTween
{

	/**
	 * This runtime constructor passes the EmptyObject marker up and runs none of the setup below,
	 * so mFrameCount and mDelta stay at the Java default of 0.
	 */
	public InformationDlg( EmptyObject aEmpty )
	{
		super( EmptyObject.EMPTY );
	}


	public InformationDlg( JavaAssetLoader aResources )
	{
		super( aResources, null );
		mFrameCount = 0;
		mDelta = 0.0F;
	}


	/**
	 * Each call builds a new dialog and passes it, with the type, incoming data and data provider,
	 * to the Dialogs.gInst() instance.
	 */
	public static void open( JavaAssetLoader aResources, StringMap<Object> aDialogType, Object aIncomingData, Object aDataProvider )
	{
		Dialogs.gInst().openDialog( new InformationDlg( aResources ), aDialogType, aIncomingData, aDataProvider );
	}


	@Override
	public void init()
	{
		mSkin = new JavaSpriteExt();

		JavaSpriteExt skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-top-bkg" ) );
		skin.setPosition( 230.0F, 30.0F );
		mSkin.addChild( skin );

		skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-middle-bkg" ) );
		skin.setPosition( 238.0F, 142.0F );
		mSkin.addChild( skin );

		skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-bottom-bkg" ) );
		skin.setPosition( 230.0F, 484.0F );
		mSkin.addChild( skin );

		// These three sprites are created but not attached here: open_Complete adds them and
		// close_Go removes them. The wheel and centre are centre-anchored at one point so they
		// rotate and scale about it.
		mChar = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char" ) );
		mChar.setPosition( 42.0F, 118.0F );
		mWheelChar = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char-wheel" ) );
		mWheelChar.setAnchor( 0.5F, 0.5F );
		mWheelChar.setPosition( 78.0F, 122.0F, 1 );
		mWheelCenter = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char-wheel-center" ) );
		mWheelCenter.setAnchor( 0.5F, 0.5F );
		mWheelCenter.setPosition( 78.0F, 122.0F, 1 );

		mTitle = new JavaTextExt( "", Constants.gFont( Constants.FONT_LARGE, -1840506881, null, null, null ) );
		mTitle.setAnchor( 1, 1 );
		mTitle.setPosition( 504.0F, 110.0F, 1 );
		mSkin.addChild( mTitle );

		mMessage = new JavaTextExt( "", Constants.gFont( Constants.FONT_MEDIUM, -1469169665, "center", true, 475 ) );
		mMessage.setAnchor( 1, 1 );
		mMessage.setPosition( 507.0F, 300.0F, 1 );
		mSkin.addChild( mMessage );

		mCloseBtn = new CloseBtn( mResources, null );
		mCloseBtn.setPosition( 730.0F, 29.0F, null );
		mSkin.addChild( mCloseBtn.getSkin() );

		mDialogBtn = new DialogBtn( mResources, null );
		mDialogBtn.addText( "", Constants.gFont( Constants.FONT_MEDIUM, 1496190463, null, null, null ));
		mDialogBtn.setPosition( 397.0F, 500.0F, null );
		mSkin.addChild( mDialogBtn.getSkin() );

		// The superclass init runs only after mSkin and every child exist.
		super.init();
	}


	@Override
	public void open_Start()
	{

		// With null incoming data the texts stay empty as set in init and the button's enabled
		// state is left unchanged. Every key is optional: a missing title, message or btn_label
		// gives "", and a missing btn_enabled gives true.
		if ( mIncomingData != null )
		{
			// title and message are cast straight to CharSequence, so a non-text value throws,
			// while btn_label goes through Runtime.toString and btn_enabled through
			// Runtime.toBool.
			mTitle.setText( ((StringMap) mIncomingData).exists( "title" ) ? (CharSequence) ((StringMap) mIncomingData).get( "title" ) : "" );
			mMessage.setText( ((StringMap) mIncomingData).exists( "message" ) ? (CharSequence) ((StringMap) mIncomingData).get( "message" ) : "" );
			mDialogBtn.setText( ((StringMap) mIncomingData).exists( "btn_label" ) ? haxe.lang.Runtime.toString( ((StringMap) mIncomingData).get( "btn_label" ) ) : "" );
			mDialogBtn.setEnabled( ((StringMap) mIncomingData).exists( "btn_enabled" ) ? haxe.lang.Runtime.toBool( ((StringMap) mIncomingData).get( "btn_enabled" ) ) : true );
		}

		// Callbacks are set on every open and cleared in close_Complete.
		mCloseBtn.clb_click( new Closure( this, "_clickBtn" ) );
		mDialogBtn.clb_click( new Closure( this, "_clickBtn" ) );

		super.open_Start();
	}


	@Override
	public void update( float aDelta )
	{
		// The animation follows the call count, not aDelta, which only goes to the superclass, and
		// it advances on even counts only.
		mFrameCount++;

		if( mFrameCount % 2 == 0 && mWheelChar != null )
		{
			// The phase rises by 0.025 per step, so rotation 180·sin stays within ±180 and scale 1
			// + 0.1·sin stays within 0.9 to 1.1. For example, frame 4 gives a phase of 0.05,
			// rotation of about 9 and scale of about 1.005.
			mDelta = mDelta + 0.025F;
			float sin = (float) Math.sin( mDelta );
			mWheelChar.setRotation( 0 + 180 * sin );
			float scale = (float) ( 1.0 + 0.1 * sin );
			mWheelChar.setScale( scale );
			mWheelCenter.setScale( scale );
		}

		super.update( aDelta );
	}


	@Override
	public void open_Complete( Tween aTween )
	{
		// Attaches the character group once the opening tween ends, after every child added in
		// init.
		mSkin.addChild( mChar );
		mSkin.addChild( mWheelChar );
		mSkin.addChild( mWheelCenter );
	}


	@Override
	public void close_Go( StringMap<Object> aRetParams )
	{
		// Removes the character group before the superclass starts closing, so it is not shown
		// during the closing tween.
		mSkin.removeChild( mChar );
		mSkin.removeChild( mWheelChar );
		mSkin.removeChild( mWheelCenter );

		super.close_Go( aRetParams );
	}


	@Override
	public void close_Complete( Tween aTween )
	{
		// Dropping the closures means later clicks no longer reach _clickBtn.
		mCloseBtn.clb_click( null );
		mDialogBtn.clb_click( null );

		super.close_Complete( aTween );
	}


	public void _clickBtn( JavaControl aSender )
	{
		Audios.playSound( "click" );

		// The result always has "button" = "ok", whichever button was pressed. ret_params and
		// ret_clb are copied only when present: incoming {"ret_params": p} gives {"button": "ok",
		// "ret_params": p}.
		StringMap<Object> lData = new StringMap<>();
		lData.set( "button", "ok" );

		if ( mIncomingData != null )
		{
			if ( ((StringMap) mIncomingData).exists( "ret_params" ) ) lData.set( "ret_params", ((StringMap) mIncomingData).get( "ret_params" ) );
			if ( ((StringMap) mIncomingData).exists( "ret_clb" ) ) lData.set( "ret_clb", ((StringMap) mIncomingData).get( "ret_clb" ) );
		}

		close_Go( lData );
	}


	// Haxe runtime reflection: fields and methods accessed by name
	@Override
	public double __hx_setField_f( String aField, double aValue, boolean aHandleProperties )
	{
		// On the numeric path, the value is truncated to int for mFrameCount (2.7 becomes 2) and
		// narrowed to float for mDelta; any other name goes to the superclass.
		switch( aField )
		{
			case "mFrameCount":
				mFrameCount = (int) aValue;
				return aValue;
			case "mDelta":
				mDelta = (float) aValue;
				return aValue;
			default:
				return super.__hx_setField_f( aField, aValue, aHandleProperties );
		}
	}


	@Override
	public Object __hx_setField( String aField, Object aValue, boolean aHandleProperties )
	{
		// Object values are cast to the field type, so a wrong type throws ClassCastException; the
		// numbers go through the runtime converters.
		switch( aField )
		{
			case "mDelta":
				mDelta = (float) haxe.lang.Runtime.toDouble( aValue );
				return aValue;
			case "mTitle":
				mTitle = (JavaTextExt) aValue;
				return aValue;
			case "mFrameCount":
				mFrameCount = haxe.lang.Runtime.toInt( aValue );
				return aValue;
			case "mDialogBtn":
				mDialogBtn = (DialogBtn) aValue;
				return aValue;
			case "mMessage":
				mMessage = (JavaTextExt) aValue;
				return aValue;
			case "mChar":
				mChar = (JavaSpriteExt) aValue;
				return aValue;
			case "mWheelChar":
				mWheelChar = (JavaSpriteExt) aValue;
				return aValue;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt) aValue;
				return aValue;
			case "mCloseBtn":
				mCloseBtn = (CloseBtn) aValue;
				return aValue;
			default:
				return super.__hx_setField( aField, aValue, aHandleProperties );
		}
	}


	@Override
	public Object __hx_getField( String aField, boolean aThrowErrors, boolean aIsCheck, boolean aHandleProperties )
	{
		// A method name yields a new Closure bound to this dialog on each lookup, while a field
		// name yields its current value.
		switch( aField )
		{
			case "mDelta":
				return mDelta;
			case "mTitle":
				return mTitle;
			case "mFrameCount":
				return mFrameCount;
			case "mDialogBtn":
				return mDialogBtn;
			case "update":
				return new Closure( this, "update" );
			case "mMessage":
				return mMessage;
			case "init":
				return new Closure( this, "init" );
			case "mChar":
				return mChar;
			case "open_Start":
				return new Closure( this, "open_Start" );
			case "mWheelChar":
				return mWheelChar;
			case "_clickBtn":
				return new Closure( this, "_clickBtn" );
			case "close_Go":
				return new Closure( this, "close_Go" );
			case "mWheelCenter":
				return mWheelCenter;
			case "open_Complete":
				return new Closure( this, "open_Complete" );
			case "mCloseBtn":
				return mCloseBtn;
			case "close_Complete":
				return new Closure( this, "close_Complete" );
			default:
				return super.__hx_getField( aField, aThrowErrors, aIsCheck, aHandleProperties );
		}
	}


	@Override
	public double __hx_getField_f( String aField, boolean aThrowErrors, boolean aHandleProperties )
	{
		switch( aField )
		{
			case "mFrameCount":
				return mFrameCount;
			case "mDelta":
				return mDelta;
			default:
				return super.__hx_getField_f( aField, aThrowErrors, aHandleProperties );
		}
	}


	@Override
	public Object __hx_invokeField( String aField, Array aArgs )
	{
		// _clickBtn is called directly with the first argument cast to JavaControl; the lifecycle
		// methods go through slowCallField.
		switch( aField )
		{
			case "_clickBtn":
				_clickBtn( (JavaControl) aArgs.__get( 0 ) );
				return null;
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				return haxe.lang.Runtime.slowCallField( this, aField, aArgs );
			default:
				return super.__hx_invokeField( aField, aArgs );
		}
	}


	@Override
	public void __hx_getFields( Array<String> aFields )
	{
		// Lists this class's field names, then the superclass appends its own.
		aFields.push( "mFrameCount" );
		aFields.push( "mDelta" );
		aFields.push( "mWheelCenter" );
		aFields.push( "mWheelChar" );
		aFields.push( "mChar" );
		aFields.push( "mDialogBtn" );
		aFields.push( "mCloseBtn" );
		aFields.push( "mMessage" );
		aFields.push( "mTitle" );
		super.__hx_getFields( aFields );
	}


	/**
	 * Wheel animation state, reset in the resources constructor and advanced by update.
	 */
	public int mFrameCount;
	public float mDelta;

	public JavaSpriteExt mChar;
	public JavaSpriteExt mWheelChar;
	public JavaSpriteExt mWheelCenter;

	public JavaTextExt mTitle;
	public JavaTextExt mMessage;

	public CloseBtn mCloseBtn;
	public DialogBtn mDialogBtn;

}
