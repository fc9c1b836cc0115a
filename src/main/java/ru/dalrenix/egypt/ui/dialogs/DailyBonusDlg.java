/*
 * Builds and runs the daily bonus dialog on top of DlgTween's slide animation. init lays out the
 * whole sprite tree once with empty texts. open_Start reads the day from the incoming data, fills
 * the slots, title, message and button, wires both click handlers, then starts DlgTween's open
 * tween. update turns and pulses the character's wheel, open_Complete adds the character sprites
 * only once the slide-in ends, close_Go takes them away before the slide-out, and close_Complete
 * drops the click handlers. The __hx methods expose the fields and methods by name to Haxe's
 * runtime reflection.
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
import ru.dalrenix.egypt.data.Settings;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DailyRbn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;

/**
 * Daily bonus for the day of a run of daily visits. Five slots show the bonus of days 1 to 5; the
 * days reached so far are ticked, and from day 5 on the bonus stays that of day 5. The server
 * credits the coins, so the dialog only informs. Either button closes it with a result, which
 * lets StepByStep go on to its next dialog.
 */
public class DailyBonusDlg extends DlgTween
{
	public DailyBonusDlg( EmptyObject aEmpty )
	{
		super( EmptyObject.EMPTY );
	}
	
	/**
	 * JavaDlg's constructor has already run init by the time super returns, so these assignments
	 * come after the skin is built; init never touches these two fields, so nothing it set is
	 * overwritten.
	 */
	public DailyBonusDlg( JavaAssetLoader aResources )
	{
		super( aResources, null );
		mFrameCount = 0;
		mDelta		= 0.0F;
	}
	
	/**
	 * aIncomingData must be a StringMap holding "day", the day of the run, counted from 1.
	 */
	public static void open( JavaAssetLoader aResources, StringMap<Object> aIncomingData, Object aOnClose, Object aMode )
	{
		// The constructor builds the skin, so the dialog is complete before the shared Dialogs
		// instance receives it with the data, close callback and mode.
		Dialogs.gInst().openDialog( new DailyBonusDlg( aResources ), aIncomingData, aOnClose, aMode );
	}
	
	@Override
	public void init()
	{
		// mSkin is an empty container and everything below is added to it, so DlgTween's tween
		// moves and fades the whole dialog as one piece.
		mSkin = new JavaSpriteExt();
		
		JavaSpriteExt skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-top-bkg" ) );
		skin.setPosition( 230.0F, 30.0F );
		mSkin.addChild( skin );
		
		skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-middle-bkg" ) );
		// The middle piece is inset 8 px on x (238 against 230) and sits between the top at y 30
		// and the bottom at y 484.
		skin.setPosition( 238.0F, 142.0F );
		mSkin.addChild( skin );
		
		skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-bottom-bkg" ) );
		skin.setPosition( 230.0F, 484.0F );
		mSkin.addChild( skin );
		
		// The character and both wheel parts are built here but added to mSkin only in
		// open_Complete, so they are absent while the dialog slides in.
		mChar = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char" ) );
		mChar.setPosition( 42.0F, 118.0F );
		mWheelChar = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char-wheel" ) );
		// Wheel and centre share the 0.5 anchor and the point (78, 122), so the wheel turns about
		// the centre's middle.
		mWheelChar.setAnchor( 0.5F, 0.5F );
		mWheelChar.setPosition( 78.0F, 122.0F, 1 );
		mWheelCenter = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char-wheel-center" ) );
		mWheelCenter.setAnchor( 0.5F, 0.5F );
		mWheelCenter.setPosition( 78.0F, 122.0F, 1 );
		
		// Texts start empty; open_Start sets them on each open from LocaleData.
		mTitle = new JavaTextExt( "", Constants.gFont( Constants.FONT_LARGE, -1840506881, null, null, null ) );
		mTitle.setAnchor( 1, 1 );
		mTitle.setPosition( 504.0F, 110.0F, 1 );
		mSkin.addChild( mTitle );
		
		// Five slots, 105 px apart and centred on the dialog: a day label, a coin icon with the
		// slot's tick over it, and the bonus.
		mListDays	= new JavaTextExt[ DAYS ];
		mListBonus	= new JavaTextExt[ DAYS ];
		mListRbns	= new DailyRbn[ DAYS ];
		for( int i = 0; i < DAYS; i++ )
		{
			// Example: i = 0 gives 507 - 210 = 297, i = 2 gives 507, and i = 4 gives 717.
			float x = 507.0F + 105.0F * ( i - 2 );
			
			mListDays[ i ] = new JavaTextExt( "", Constants.gFont( Constants.FONT_MEDIUM, -1469169665, null, null, null ) );
			mListDays[ i ].setAnchor( 1, 1 );
			mListDays[ i ].setPosition( x, 185.0F, 1 );
			mSkin.addChild( mListDays[ i ] );
			
			skin = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/icon-coins" ) );
			skin.setAnchor( 0.5F, 0.5F );
			skin.setPosition( x, 250.0F, 1 );
			mSkin.addChild( skin );
			
			// Disabled, so a click cannot change the tick; the disabled states show the same
			// textures.
			mListRbns[ i ] = new DailyRbn( mResources, null );
			mListRbns[ i ].setEnabled( false );
			// Unlike the text and icon, the tick is not anchored at its middle; it is placed 20 px
			// left of the coin icon's centre.
			mListRbns[ i ].setPosition( x - 20.0F, 250.0F, null );
			mSkin.addChild( mListRbns[ i ].getSkin() );
			
			mListBonus[ i ] = new JavaTextExt( "", Constants.gFont( Constants.FONT_MEDIUM, -1840506881, null, null, null ) );
			mListBonus[ i ].setAnchor( 1, 1 );
			mListBonus[ i ].setPosition( x, 315.0F, 1 );
			mSkin.addChild( mListBonus[ i ] );
		}
		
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
		
		super.init();
	}
	
	@Override
	public void open_Start()
	{
		// The day counts from 1; a missing or smaller value shows day 1. Days past the last slot
		// get the last slot's bonus.
		mDay = Math.max( 1, haxe.lang.Runtime.toInt( ((StringMap) mIncomingData).get( "day" ) ) );
		// Example: day 3 gives slot 2 and ticks slots 0 to 2. Day 8 keeps mDay = 8 for the message
		// but gives slot 4, so all five slots are ticked and the bonus shown is day 5's.
		int slot = Math.min( mDay, DAYS ) - 1;
		
		// The amounts are the defaults of data.Settings, which Config does not keep.
		Array<Object> bonuses = new Settings().daily_bonus;
		
		for( int i = 0; i < DAYS; i++ )
		{
			// The label's "day" placeholder gets the slot's 1-based number, passed in
			// DynamicObject's double array.
			mListDays[ i ].setText( Printf.format( LocaleData.getLoc( "daily_bonus_dlg.day" ), new Array<>( new Object[]{ new DynamicObject( new String[0], new Object[0], new String[]{ "day" }, new double[]{ i + 1 } ) } ) ) );
			// Indexes 0 to 4 are read from the bonus list, so it must hold at least DAYS amounts.
			mListBonus[ i ].setText( "+" + haxe.lang.Runtime.toInt( bonuses.__get( i ) ) );
			// Rebuilt on every open, so a tick left from an earlier open is cleared when the day
			// is lower.
			mListRbns[ i ].setChecked( i <= slot );
		}
		
		mTitle.setText( LocaleData.getLoc( "daily_bonus_dlg.ttl" ) );
		// The coins come from the capped slot, but the day is the uncapped mDay, so day 8 reports
		// day 8 with day 5's amount.
		mMessage.setText( Printf.format( LocaleData.getLoc( "daily_bonus_dlg.msg" ), new Array<>( new Object[]{ new DynamicObject( new String[0], new Object[0], new String[]{ "coins", "day" }, new double[]{ haxe.lang.Runtime.toInt( bonuses.__get( slot ) ), mDay } ) } ) ) );
		
		// The handlers are attached on every open and detached in close_Complete.
		mCloseBtn.clb_click( new Closure( this, "_clickCloseBtn" ) );
		mDialogBtn.setText( LocaleData.getLoc( "daily_bonus_dlg.btn" ) );
		mDialogBtn.clb_click( new Closure( this, "_clickBtn" ) );
		
		// super comes last so every text is filled before DlgTween puts mSkin into its start pose
		// and starts the slide.
		super.open_Start();
	}
	
	@Override
	public void update( float aDelta )
	{
		// The wheel is paced by frames, not by aDelta, so its speed follows the frame rate.
		mFrameCount++;
		
		// The null check skips the animation when the wheel sprite has not been built.
		if( mFrameCount % 2 == 0 && mWheelChar != null )
		{
			// The phase grows 0.025 every second frame, so one sine cycle takes about 2π / 0.025 ≈
			// 251 steps, about 503 frames. The wheel swings between -180 and 180 and both parts
			// scale between 0.9 and 1.1; the centre does not rotate.
			mDelta = mDelta + 0.025F;
			float sin = (float) Math.sin( mDelta );
			mWheelChar.setRotation( 0 + 180 * sin );
			float scale = (float) ( 1.0 + 0.1 * sin );
			mWheelChar.setScale( scale );
			mWheelCenter.setScale( scale );
		}
		
		// super.update still runs on every frame, not only on the frames that turn the wheel.
		super.update( aDelta );
	}
	
	@Override
	public void open_Complete( Tween aTween )
	{
		// DlgTween calls this only when the open tween finishes, and never once a close has begun,
		// so these three are added once per open.
		mSkin.addChild( mChar );
		mSkin.addChild( mWheelChar );
		mSkin.addChild( mWheelCenter );
	}
	
	@Override
	public void close_Go( StringMap<Object> aRetParams )
	{
		// They are removed before super starts the close, so they never slide out with the rest of
		// the dialog.
		mSkin.removeChild( mChar );
		mSkin.removeChild( mWheelChar );
		mSkin.removeChild( mWheelCenter );
		
		super.close_Go( aRetParams );
	}
	
	@Override
	public void close_Complete( Tween aTween )
	{
		// Detaching the handlers means a click after the close has ended no longer reaches
		// close_Go.
		mCloseBtn.clb_click( null );
		mDialogBtn.clb_click( null );
		
		super.close_Complete( aTween );
	}
	
	public void _clickBtn( JavaControl aSender )
	{
		Audios.playSound( "click" );
		
		StringMap<Object> lData = new StringMap<>();
		// Both buttons close the dialog; only the "button" value tells the receiver of the result
		// which one was pressed.
		lData.set( "button", "ok" );
		close_Go( lData );
	}
	
	public void _clickCloseBtn( JavaControl aSender )
	{
		Audios.playSound( "click" );
		
		StringMap<Object> lData = new StringMap<>();
		lData.set( "button", "close" );
		close_Go( lData );
	}
	
	// Haxe runtime reflection: fields and methods accessed by name
	@Override
	public double __hx_setField_f( String aField, double aValue, boolean aHandleProperties )
	{
		// Only the three numeric fields are set from a double here; any other name goes to
		// DlgTween.
		switch( aField )
		{
			case "mFrameCount":
				mFrameCount = (int) aValue;
				return aValue;
			case "mDelta":
				mDelta = (float) aValue;
				return aValue;
			case "mDay":
				mDay = (int) aValue;
				return aValue;
			default:
				return super.__hx_setField_f( aField, aValue, aHandleProperties );
		}
	}
	
	@Override
	public Object __hx_setField( String aField, Object aValue, boolean aHandleProperties )
	{
		switch( aField )
		{
			case "mFrameCount":
				mFrameCount = haxe.lang.Runtime.toInt( aValue );
				return aValue;
			case "mDelta":
				mDelta = (float) haxe.lang.Runtime.toDouble( aValue );
				return aValue;
			case "mDay":
				mDay = haxe.lang.Runtime.toInt( aValue );
				return aValue;
			case "mChar":
				// Object fields are cast directly, so a value of the wrong type throws
				// ClassCastException.
				mChar = (JavaSpriteExt) aValue;
				return aValue;
			case "mWheelChar":
				mWheelChar = (JavaSpriteExt) aValue;
				return aValue;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt) aValue;
				return aValue;
			case "mTitle":
				mTitle = (JavaTextExt) aValue;
				return aValue;
			case "mMessage":
				mMessage = (JavaTextExt) aValue;
				return aValue;
			case "mListDays":
				mListDays = (JavaTextExt[]) aValue;
				return aValue;
			case "mListBonus":
				mListBonus = (JavaTextExt[]) aValue;
				return aValue;
			case "mListRbns":
				mListRbns = (DailyRbn[]) aValue;
				return aValue;
			case "mCloseBtn":
				mCloseBtn = (CloseBtn) aValue;
				return aValue;
			case "mDialogBtn":
				mDialogBtn = (DialogBtn) aValue;
				return aValue;
			default:
				return super.__hx_setField( aField, aValue, aHandleProperties );
		}
	}
	
	@Override
	public Object __hx_getField( String aField, boolean aThrowErrors, boolean aIsCheck, boolean aHandleProperties )
	{
		switch( aField )
		{
			case "mFrameCount":
				return mFrameCount;
			case "mDelta":
				return mDelta;
			case "mDay":
				return mDay;
			case "mChar":
				return mChar;
			case "mWheelChar":
				return mWheelChar;
			case "mWheelCenter":
				return mWheelCenter;
			case "mTitle":
				return mTitle;
			case "mMessage":
				return mMessage;
			case "mListDays":
				return mListDays;
			case "mListBonus":
				return mListBonus;
			case "mListRbns":
				return mListRbns;
			case "mCloseBtn":
				return mCloseBtn;
			case "mDialogBtn":
				return mDialogBtn;
			// Each read of a method name builds a new Closure bound to this dialog.
			case "init":
				return new Closure( this, "init" );
			case "open_Start":
				return new Closure( this, "open_Start" );
			case "update":
				return new Closure( this, "update" );
			case "open_Complete":
				return new Closure( this, "open_Complete" );
			case "close_Go":
				return new Closure( this, "close_Go" );
			case "close_Complete":
				return new Closure( this, "close_Complete" );
			case "_clickBtn":
				return new Closure( this, "_clickBtn" );
			case "_clickCloseBtn":
				return new Closure( this, "_clickCloseBtn" );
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
			case "mDay":
				return mDay;
			default:
				return super.__hx_getField_f( aField, aThrowErrors, aHandleProperties );
		}
	}
	
	@Override
	public Object __hx_invokeField( String aField, Array aArgs )
	{
		switch( aField )
		{
			// The two click handlers, which the open_Start Closures reach by name, are called
			// directly with the sender taken from the first argument.
			case "_clickBtn":
				_clickBtn( (JavaControl) aArgs.__get( 0 ) );
				return null;
			case "_clickCloseBtn":
				_clickCloseBtn( (JavaControl) aArgs.__get( 0 ) );
				return null;
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				// The lifecycle methods go through the runtime's generic slowCallField instead of
				// a direct call.
				return haxe.lang.Runtime.slowCallField( this, aField, aArgs );
			default:
				return super.__hx_invokeField( aField, aArgs );
		}
	}
	
	@Override
	public void __hx_getFields( Array<String> aFields )
	{
		// Names are pushed in reverse order of declaration, followed by those of the parent
		// classes.
		aFields.push( "mFrameCount" );
		aFields.push( "mDelta" );
		aFields.push( "mDay" );
		aFields.push( "mWheelCenter" );
		aFields.push( "mWheelChar" );
		aFields.push( "mChar" );
		aFields.push( "mListRbns" );
		aFields.push( "mListBonus" );
		aFields.push( "mListDays" );
		aFields.push( "mDialogBtn" );
		aFields.push( "mCloseBtn" );
		aFields.push( "mMessage" );
		aFields.push( "mTitle" );
		super.__hx_getFields( aFields );
	}
	
	/**
	 * Number of day slots; the bonus list of data.Settings has one amount per slot.
	 */
	public static final int DAYS = 5;
	
	/**
	 * mFrameCount counts update calls, mDelta is the sine phase of the wheel, and mDay is the
	 * uncapped day from the last open.
	 */
	public int mFrameCount;
	public float mDelta;
	public int mDay;
	
	public JavaSpriteExt mChar;
	public JavaSpriteExt mWheelChar;
	public JavaSpriteExt mWheelCenter;
	
	public JavaTextExt mTitle;
	public JavaTextExt mMessage;
	public JavaTextExt[] mListDays;
	public JavaTextExt[] mListBonus;
	public DailyRbn[] mListRbns;
	
	public CloseBtn mCloseBtn;
	public DialogBtn mDialogBtn;
}
