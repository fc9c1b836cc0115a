package ru.dalrenix.egypt.ui.dialogs;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Equations;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.ui.dialogs.JavaDlg;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

/**
 * Base of the game's dialogs: slides mSkin in from 620 px above at 20% opacity, then calls
 * open_Complete, and on close slides it back out before close_Complete. Only mSkin moves; the
 * shelter behind it does not. Both animations run on Tween, because Dialogs stops updating a dialog
 * as soon as its close starts.
 */
public class DlgTween extends JavaDlg
{
	/**
	 * Lets the Haxe runtime create an instance without running the normal constructor body.
	 */
	public DlgTween( EmptyObject aEmpty )
	{
		super( EmptyObject.EMPTY );
	}
	
	/**
	 * No field is set after super: JavaDlg's constructor already calls the subclass's init.
	 */
	public DlgTween( JavaAssetLoader aResources, Object aOptions )
	{
		super( aResources, aOptions );
	}
	
	/**
	 * Puts mSkin into the start pose and starts the open tween. Does nothing once closing has
	 * begun: a subclass may close from inside its own open_Start, before calling this (SaleDlg,
	 * when the sale is already over), and that dialog must neither open nor report open_Complete.
	 */
	@Override
	public void open_Start()
	{
		if( mTweenState == STATE_CLOSING )
		{
			return;
		}
		
		mTweenState = STATE_OPENING;
		mSkin.setY( HIDDEN_Y );
		mSkin.setAlpha( HIDDEN_ALPHA );
		
		mTween = new Tween( OPEN_TIME, 0, null, true, null );
		mTween.clbUpdate = new Closure( this, "_duringTween_open" );
		mTween.start();
	}
	
	/**
	 * Eases mSkin from the start pose to rest (y 0, alpha 1). The last update snaps to rest.
	 */
	public void _duringTween_open( Tween aTween )
	{
		mSkin.setY( Equations.quadOut( aTween, HIDDEN_Y, -HIDDEN_Y, null, null ) );
		mSkin.setAlpha( Equations.quadOut( aTween, HIDDEN_ALPHA, 1.0F - HIDDEN_ALPHA, null, null ) );
		
		if( aTween.getState() == 4 )
		{
			mSkin.setY( 0.0F );
			mSkin.setAlpha( 1.0F );
			mTween = null;
			mTweenState = STATE_OPENED;
			open_Complete( aTween );
		}
	}
	
	/**
	 * Reached through close_Go and Dialogs.closeDialog. A running open tween is stopped, so
	 * open_Complete never follows a close, and mSkin slides out from wherever it is.
	 */
	@Override
	public void close_Start()
	{
		if( mTween != null )
		{
			mTween.stop();
		}
		
		mTweenState = STATE_CLOSING;
		mFromY = mSkin.getY();
		mFromAlpha = mSkin.getAlpha();
		
		mTween = new Tween( CLOSE_TIME, 0, null, true, null );
		mTween.clbUpdate = new Closure( this, "_duringTween_close" );
		mTween.start();
	}
	
	/**
	 * Eases mSkin from where the close began back to the start pose, then hands over to
	 * close_Complete, which reports the result and detaches the dialog.
	 */
	public void _duringTween_close( Tween aTween )
	{
		mSkin.setY( Equations.quadIn( aTween, mFromY, HIDDEN_Y - mFromY, null, null ) );
		mSkin.setAlpha( Equations.quadIn( aTween, mFromAlpha, HIDDEN_ALPHA - mFromAlpha, null, null ) );
		
		if( aTween.getState() == 4 )
		{
			mTween = null;
			mTweenState = STATE_CLOSED;
			close_Complete( aTween );
		}
	}
	
	// Haxe runtime reflection: fields and methods accessed by name
	@Override
	public double __hx_setField_f( String aField, double aValue, boolean aHandleProperties )
	{
		switch( aField )
		{
			case "mTweenState":
				mTweenState = (int) aValue;
				return aValue;
			case "mFromY":
				mFromY = (float) aValue;
				return aValue;
			case "mFromAlpha":
				mFromAlpha = (float) aValue;
				return aValue;
			default:
				return super.__hx_setField_f( aField, aValue, aHandleProperties );
		}
	}
	
	@Override
	public Object __hx_setField( String aField, Object aValue, boolean aHandleProperties )
	{
		// Names not listed fall through to JavaDlg.
		switch( aField )
		{
			case "mTween":
				mTween = (Tween) aValue;
				return aValue;
			case "mTweenState":
				mTweenState = haxe.lang.Runtime.toInt( aValue );
				return aValue;
			case "mFromY":
				mFromY = (float) haxe.lang.Runtime.toDouble( aValue );
				return aValue;
			case "mFromAlpha":
				mFromAlpha = (float) haxe.lang.Runtime.toDouble( aValue );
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
			case "mTween":
				return mTween;
			case "mTweenState":
				return mTweenState;
			case "mFromY":
				return mFromY;
			case "mFromAlpha":
				return mFromAlpha;
			case "open_Start":
				return new Closure( this, "open_Start" );
			case "_duringTween_open":
				return new Closure( this, "_duringTween_open" );
			case "close_Start":
				return new Closure( this, "close_Start" );
			case "_duringTween_close":
				return new Closure( this, "_duringTween_close" );
			default:
				return super.__hx_getField( aField, aThrowErrors, aIsCheck, aHandleProperties );
		}
	}
	
	@Override
	public double __hx_getField_f( String aField, boolean aThrowErrors, boolean aHandleProperties )
	{
		switch( aField )
		{
			case "mTweenState":
				return mTweenState;
			case "mFromY":
				return mFromY;
			case "mFromAlpha":
				return mFromAlpha;
			default:
				return super.__hx_getField_f( aField, aThrowErrors, aHandleProperties );
		}
	}
	
	@Override
	public Object __hx_invokeField( String aField, Array aArgs )
	{
		switch( aField )
		{
			case "_duringTween_open":
				_duringTween_open( (Tween) aArgs.__get( 0 ) );
				return null;
			case "_duringTween_close":
				_duringTween_close( (Tween) aArgs.__get( 0 ) );
				return null;
			case "open_Start":
				open_Start();
				return null;
			case "close_Start":
				close_Start();
				return null;
			default:
				return super.__hx_invokeField( aField, aArgs );
		}
	}
	
	@Override
	public void __hx_getFields( Array<String> aFields )
	{
		aFields.push( "mFromAlpha" );
		aFields.push( "mFromY" );
		aFields.push( "mTweenState" );
		aFields.push( "mTween" );
		super.__hx_getFields( aFields );
	}
	
	/**
	 * Values of mTweenState. A new dialog is STATE_CLOSED (0) until open_Start.
	 */
	public static final int STATE_CLOSED = 0;
	public static final int STATE_OPENING = 1;
	public static final int STATE_OPENED = 2;
	public static final int STATE_CLOSING = 3;
	
	/**
	 * The pose mSkin opens from and closes to.
	 */
	public static final float HIDDEN_Y = -620.0F;
	public static final float HIDDEN_ALPHA = 0.2F;
	
	public static final float OPEN_TIME = 0.4F;
	public static final float CLOSE_TIME = 0.3F;
	
	/**
	 * The running open or close tween, or null.
	 */
	public Tween mTween;
	public int mTweenState;
	
	/**
	 * mSkin's pose when the close began.
	 */
	public float mFromY;
	public float mFromAlpha;
}
