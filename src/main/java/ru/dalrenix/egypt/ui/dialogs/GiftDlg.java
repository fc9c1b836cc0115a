/*
 * Shows a gift notice dialog. init builds the layered skin, open_Start fills the title and coin
 * message from the incoming "gift" data, and update swings and pulses the character's wheel every
 * second frame. The character sprites are attached to mSkin only when the opening tween finishes
 * (open_Complete) and detached as closing begins (close_Go), so they are absent during both
 * tweens. The close button and the main button both call _clickBtn, which closes with no return
 * data, and close_Complete then clears every click callback. The __hx_ methods expose the fields
 * and handlers to the runtime by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.DialogCbx;

public class GiftDlg extends DlgTween
{
	/**
	 * This runtime constructor passes the EmptyObject marker up and runs none of the setup below,
	 * so mFrameCount and mDelta keep their Java default of 0.
	 */
	public GiftDlg( EmptyObject aEmpty )
	{
		super( EmptyObject.EMPTY );
	}
	
	public GiftDlg( JavaAssetLoader aResources )
	{
		super( aResources, null );
		mFrameCount = 0;
		mDelta		= 0.0F;
	}
	
	/**
	 * Each call creates a fresh dialog and hands it to the Dialogs.gInst() instance with the
	 * dialog type, the incoming data that open_Start reads, and the data provider.
	 */
	public static void open( JavaAssetLoader aResources, StringMap<Object> aDialogType, Object aIncomingData, Object aDataProvider )
	{
		Dialogs.gInst().openDialog( new GiftDlg( aResources ), aDialogType, aIncomingData, aDataProvider );
	}


	@Override
	public void init()
	{
		// mSkin is the root container that every visible part is added to; the top, middle and
		// bottom background pieces are added before anything else.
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
		
		// The character, wheel and wheel centre are created here but not attached: open_Complete
		// adds them and close_Go removes them. The wheel and centre share one point with a 0.5/0.5
		// anchor, so update rotates and scales both about their middles.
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
		mMessage.setPosition( 507.0F, 400.0F, 1 );
		mSkin.addChild( mMessage );
		
		mCloseBtn = new CloseBtn( mResources, null );
		mCloseBtn.setPosition( 730.0F, 29.0F, null );
		mSkin.addChild( mCloseBtn.getSkin() );
		
		mDialogBtn = new DialogBtn( mResources, null );
		mDialogBtn.addText( "", Constants.gFont( Constants.FONT_MEDIUM, 1496190463, null, null, null ) );
		mDialogBtn.setPosition( 397.0F, 500.0F, null );
		mSkin.addChild( mDialogBtn.getSkin() );
		
		skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/gift" ) );
		skin.setAnchor( 0.5F, 0.5F );
		skin.setPosition( 507.0F, 280.0F, 1 );
		mSkin.addChild( skin );
		
		// The share checkbox is built hidden, yet open_Start still gives it text, checks it and
		// wires _clickShareCbx.
		mShareCbx = new DialogCbx( mResources, null );
		mShareCbx.addText( "", Constants.gFont( Constants.FONT_MEDIUM, -1469169665, null, null, null ) );
		mShareCbx.setPosition( 365.0F, 450.0F, null );
		mShareCbx.setVisible( false );
		mSkin.addChild( mShareCbx.getSkin() );
		
		// The superclass init runs only after mSkin and all its children exist.
		super.init();
	}
	
	@Override
	public void open_Start()
	{
		// mIncomingData must be a StringMap whose "gift" entry is an array, with the gift type at
		// element 0 and the coin amount at element 1. A null map or a missing entry throws here.
		Array giftData	= (Array) ((StringMap) mIncomingData).get( "gift" );
		// mType keeps the raw type string while ttl is replaced by a localised title: "birth"
		// picks gift_dlg.ttl_0, "holi" picks gift_dlg.ttl_1, and any other type gives an empty
		// title.
		String ttl		= mType = haxe.lang.Runtime.toString( giftData.__get( 0 ) );
		
		if( haxe.lang.Runtime.valEq( ttl, "birth" ) )
		{
			ttl = LocaleData.getLoc( "gift_dlg.ttl_0" );
		}
		else if( haxe.lang.Runtime.valEq( ttl, "holi" ) )
		{
			ttl = LocaleData.getLoc( "gift_dlg.ttl_1" );
		}
		else 
		{
			ttl = "";
		}
		
		// The coin value is passed to Printf as the "coins" field of a one-element argument array,
		// which the localised gift_dlg.msg template formats.
		String msg = Printf.format( LocaleData.getLoc( "gift_dlg.msg" ), new Array<>( new Object[]{ new DynamicObject( new String[]{ "coins" }, new Object[]{ giftData.__get( 1 ) }, new String[0], new double[0] ) } ) );
		
		mTitle.setText( ttl );
		mMessage.setText( msg );
		
		mShareCbx.setText( LocaleData.getLoc( "gift_dlg.shr" ) );
		mShareCbx.setChecked( true );
		// Callbacks are set again on every open and cleared in close_Complete.
		mShareCbx.clb_click( new Closure( this, "_clickShareCbx" ) );
		
		mCloseBtn.clb_click( new Closure( this, "_clickBtn" ) );
		mDialogBtn.setText( LocaleData.getLoc( "gift_dlg.btn" ) );
		mDialogBtn.clb_click( new Closure( this, "_clickBtn" ) );
		
		super.open_Start();
	}
	
	@Override
	public void update( float aDelta )
	{
		// mFrameCount counts calls, not elapsed time. The wheel advances only on even counts, and
		// aDelta is only passed on to the superclass.
		mFrameCount++;
		
		// The null check covers calls made before init has created the wheel; mWheelCenter is
		// created in the same step.
		if( mFrameCount % 2 == 0 && mWheelChar != null )
		{
			// The phase grows by 0.025 per even frame. Rotation is 180·sin(phase), so it swings
			// between -180 and 180, and scale is 1 + 0.1·sin(phase), between 0.9 and 1.1. For
			// example, on frame 2 the phase is 0.025, so rotation is about 4.5 and scale about
			// 1.0025.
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
		// Runs when the opening tween ends and attaches the character group after every child
		// added in init.
		mSkin.addChild( mChar );
		mSkin.addChild( mWheelChar );
		mSkin.addChild( mWheelCenter );
	}
	
	@Override
	public void close_Go( StringMap<Object> aRetParams )
	{
		// Detaches the character group before the superclass starts closing, so it is gone for the
		// whole closing tween.
		mSkin.removeChild( mChar );
		mSkin.removeChild( mWheelChar );
		mSkin.removeChild( mWheelCenter );
		
		super.close_Go( aRetParams );
	}
	
	@Override
	public void close_Complete( Tween aTween )
	{
		// Clearing the callbacks drops the closures bound to this dialog, so clicks after closing
		// no longer reach _clickBtn or _clickShareCbx.
		mCloseBtn.clb_click( null );
		mDialogBtn.clb_click( null );
		mShareCbx.clb_click( null );
		
		super.close_Complete( aTween );
	}
	
	/**
	 * Both the close button and the main button use this handler, and each closes the dialog with
	 * null return data.
	 */
	public void _clickBtn( JavaControl aSender )
	{
		Audios.playSound( "click" );
		
		close_Go( null );
	}
	
	/**
	 * Only plays the click sound; the checkbox state is left as it is.
	 */
	public void _clickShareCbx( JavaControl aSender )
	{
		Audios.playSound( "click" );
	}
	
	// Haxe runtime reflection: fields and methods accessed by name
	@Override
	public double __hx_setField_f( String aField, double aValue, boolean aHandleProperties )
	{
		// On the numeric path, the double is truncated to int for mFrameCount (3.9 becomes 3) and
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
		// Object values are cast to the field's type, so a value of the wrong type throws
		// ClassCastException; the numbers and mType go through the runtime converters instead.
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
			case "mShareCbx":
				mShareCbx = (DialogCbx) aValue;
				return aValue;
			case "mChar":
				mChar = (JavaSpriteExt) aValue;
				return aValue;
			case "mType":
				mType = haxe.lang.Runtime.toString( aValue );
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
		// A method name returns a new Closure bound to this dialog on every lookup, while a field
		// name returns the field's current value, with numbers boxed.
		switch( aField )
		{
			case "_clickShareCbx":
				return new Closure( this, "_clickShareCbx" );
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
			case "mShareCbx":
				return mShareCbx;
			case "init":
				return new Closure( this, "init" );
			case "mChar":
				return mChar;
			case "mType":
				return mType;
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
		// The two click handlers are called directly with the first argument cast to JavaControl;
		// the lifecycle methods go through the runtime's generic slowCallField.
		switch( aField )
		{
			case "_clickShareCbx":
				_clickShareCbx( (JavaControl) aArgs.__get( 0 ) );
				return null;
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
		// Lists this class's field names first, then lets the superclass append its own.
		aFields.push( "mFrameCount" );
		aFields.push( "mDelta" );
		aFields.push( "mWheelCenter" );
		aFields.push( "mWheelChar" );
		aFields.push( "mChar" );
		aFields.push( "mShareCbx" );
		aFields.push( "mType" );
		aFields.push( "mDialogBtn" );
		aFields.push( "mCloseBtn" );
		aFields.push( "mMessage" );
		aFields.push( "mTitle" );
		super.__hx_getFields( aFields );
	}
	
	/**
	 * mFrameCount and mDelta hold the wheel animation state that update advances; mType holds the
	 * raw gift type taken from the incoming data.
	 */
	public int mFrameCount;
	public float mDelta;
	public String mType;
	public JavaSpriteExt mChar;
	
	public JavaSpriteExt mWheelChar;
	public JavaSpriteExt mWheelCenter;
	
	public JavaTextExt mTitle;
	public JavaTextExt mMessage;
	
	public CloseBtn mCloseBtn;
	public DialogBtn mDialogBtn;
	public DialogCbx mShareCbx;
}
