/*
 * Runs a leaderboard dialog that shows a title, a character with a swaying wheel, a close button,
 * an action button, a hidden share checkbox and three leader buttons. open() builds the dialog
 * from an asset loader and hands it to Dialogs with a data map. init() builds the skin.
 * open_Start() reads "title", "share", "next" and "rating" from that map, wires the callbacks and
 * fills the leader buttons through updateRating(). update() animates the wheel on every second
 * frame, and the character sprites sit on the skin only between open_Complete() and close_Go().
 * The __hx_ methods let the Haxe runtime reach the fields and methods by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.DialogCbx;
import ru.dalrenix.egypt.ui.controls.LeaderBtn;

/**
 * mSkin, mResources and mIncomingData are not declared here, so they come from DlgTween;
 * mIncomingData is cast to a StringMap wherever it is read.
 */
public class ChampionDlg extends DlgTween {
    /**
     * Holds exactly three buttons, created in init(), whose indexes match the first three entries
     * of the "rating" array.
     */
    public Array<LeaderBtn> mListLeaderBtn;
    public CloseBtn mCloseBtn;
    public JavaTextExt mTitle;
    /**
     * The three character sprites are created in init() but are only added to the skin once the
     * opening tween completes.
     */
    public JavaSpriteExt mChar;
    public JavaSpriteExt mWheelChar;
    public JavaSpriteExt mWheelCenter;
    public DialogCbx mShareCbx;
    public DialogBtn mDialogBtn;
    /**
     * Set once the social user-data request has been sent, so that request goes out at most once
     * per dialog.
     */
    public boolean mHasUsersData;
    /**
     * Counts update() calls so the wheel animation advances only on even frames.
     */
    public int mFrameCount;
    /**
     * Phase of the wheel animation in radians, fed to Math.sin.
     */
    public float mDelta;

    /**
     * Runtime constructor that always forwards EmptyObject.EMPTY and ignores its argument, so the
     * setup in the other constructor is skipped and the fields keep their Java defaults.
     */
    public ChampionDlg( EmptyObject inEmpty ) {
        super( EmptyObject.EMPTY );
    }

    public ChampionDlg( JavaAssetLoader inResources ) {
        super( inResources, null );
        mFrameCount = 0;
        mDelta = 0.0F;
    }

    /**
     * Entry point: creates a fresh dialog each time, and Dialogs then drives init, the open hooks
     * and the callbacks with inData.
     */
    public static void open( JavaAssetLoader inResources, StringMap<Object> inData, Object inClbOpen, Object inClbClose ) {
        Dialogs.gInst().openDialog( new ChampionDlg( inResources ), inData, inClbOpen, inClbClose );
    }

    @Override
    public void init() {
        // Each call builds a new root sprite, and every child below is placed at absolute
        // coordinates inside it.
        mSkin = new JavaSpriteExt();

        JavaSpriteExt aImg = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-top-bkg" ) );
        aImg.setPosition( 230, 30 );
        mSkin.addChild( aImg );

        aImg = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-middle-bkg" ) );
        aImg.setPosition( 238, 142 );
        mSkin.addChild( aImg );

        aImg = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/dlg-bottom-bkg" ) );
        aImg.setPosition( 230, 484 );
        mSkin.addChild( aImg );

        // Not added to mSkin here; open_Complete adds it after the open tween.
        mChar = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char" ) );
        mChar.setPosition( 42, 118 );

        mWheelChar = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char-wheel" ) );
        // Centre anchors let the wheel rotate and scale about its middle; mWheelCenter uses the
        // same anchor and point so it stays centred on the wheel.
        mWheelChar.setAnchor( 0.5F, 0.5F );
        mWheelChar.setPosition( 78, 122, 1 );

        mWheelCenter = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/char-wheel-center" ) );
        mWheelCenter.setAnchor( 0.5F, 0.5F );
        mWheelCenter.setPosition( 78, 122, 1 );

        // Created with empty text; open_Start fills it from the "title" entry.
        mTitle = new JavaTextExt( "", Constants.gFont( Constants.FONT_LARGE, 0x924C17FF, null, null, null ) );
        mTitle.setAnchor( 1, 1 );
        mTitle.setPosition( 504, 90, 1 );
        mSkin.addChild( mTitle );

        mCloseBtn = new CloseBtn( mResources, null );
        mCloseBtn.setPosition( 730, 29, null );
        mSkin.addChild( mCloseBtn.getSkin() );

        mDialogBtn = new DialogBtn( mResources, null );
        mDialogBtn.addText( "", Constants.gFont( Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null ) );
        mDialogBtn.setPosition( 397, 500, null );
        mSkin.addChild( mDialogBtn.getSkin() );

        aImg = new JavaSpriteExt( mResources.getTextureRegionFromAtlas( "dialogs/king-bkg" ) );
        aImg.setAnchor( 0.5F, 0.5F );
        aImg.setPosition( 504, 165, 1 );
        mSkin.addChild( aImg );

        mShareCbx = new DialogCbx( mResources, null );
        mShareCbx.addText( "", Constants.gFont( Constants.FONT_MEDIUM, 0xA86E3FFF, null, null, null ) );
        mShareCbx.setPosition( 365, 460, null );
        // Starts hidden; open_Start still sets its text, checks it and wires its click.
        mShareCbx.setVisible( false );
        mSkin.addChild( mShareCbx.getSkin() );

        mListLeaderBtn = new Array<LeaderBtn>();
        LeaderBtn aBtnItem = null;
        // Buttons are stacked 83 px apart at y = 220, 303 and 386, and each one's "data" starts as
        // its index i.
        for( int i = 0; i < 3; i++ ){
            aBtnItem = new LeaderBtn( mResources,
                    new DynamicObject( new String[]{ "data" }, new Object[]{ Integer.valueOf( i ) }, new String[0], new double[0] ) );
            aBtnItem.addText( "", null );
            aBtnItem.setPosition( 468, 220 + (83*i), null );
            mSkin.addChild( aBtnItem.getSkin() );
            mListLeaderBtn.push( aBtnItem );
        }

        // Called last so the base class sees the fully built skin.
        super.init();
    }

    @Override
    public void open_Start() {
        // The "title" entry must be a CharSequence, or this cast throws.
        mTitle.setText( (CharSequence) ((StringMap) mIncomingData).get( "title" ) );

        mShareCbx.setText( haxe.lang.Runtime.toString( ((StringMap) mIncomingData).get( "share" ) ) );
        mShareCbx.setChecked( true );
        mShareCbx.clb_click( new Closure( this, "_clickShareCbx" ) );

        mCloseBtn.clb_click( new Closure( this, "_clickBtn" ) );

        // "next" is a locale key resolved through LocaleData, while "share" is shown as given.
        mDialogBtn.setText( LocaleData.getLoc( haxe.lang.Runtime.toString( ((StringMap) mIncomingData).get( "next" ) ) ) );
        // The close button and the action button share _clickBtn, so either one simply closes the
        // dialog.
        mDialogBtn.clb_click( new Closure( this, "_clickBtn" ) );

        // Runs before the base open step, so the leader buttons are filled before the dialog
        // starts opening.
        updateRating();

        super.open_Start();
    }

    @Override
    public void update( float inDT ) {
        ++mFrameCount;
        // The null check skips the animation until init has built the wheel, and mWheelCenter is
        // created at the same time. Worked example: after 63 steps (126 frames) mDelta ≈ 1.575,
        // sin ≈ 1, so the rotation is about 180 and the scale is about 1.1. A full cycle takes
        // about 251 steps, or about 503 frames.
        if( (mFrameCount%2) == 0 && mWheelChar != null ){
            mDelta += 0.025F;
            float aSin = (float) Math.sin( mDelta );
            double aPer = 0.10*aSin;
            float aScale = (float) (1 + aPer);
            mWheelChar.setRotation( 180*aSin );
            mWheelChar.setScale( aScale );
            mWheelCenter.setScale( aScale );
        }

        super.update( inDT );
    }

    @Override
    public void open_Complete( Tween inTween ) {
        // Pairs with the removals in close_Go; unlike the other overrides it does not call the
        // base method.
        mSkin.addChild( mChar );
        mSkin.addChild( mWheelChar );
        mSkin.addChild( mWheelCenter );
    }

    @Override
    public void close_Go( StringMap<Object> inNewData ) {
        // Removed before the base close step, so the character is not shown while the dialog
        // closes.
        mSkin.removeChild( mChar );
        mSkin.removeChild( mWheelChar );
        mSkin.removeChild( mWheelCenter );
        super.close_Go( inNewData );
    }

    @Override
    public void close_Complete( Tween inTween ) {
        // Clears all three click callbacks after closing, so no closure on this dialog remains
        // attached to its controls.
        mCloseBtn.clb_click( null );
        mDialogBtn.clb_click( null );
        mShareCbx.clb_click( null );
        super.close_Complete( inTween );
    }

    public void _clickBtn( JavaControl inControl ) {
        Audios.playSound( "click" );
        // Closes with null as the new data.
        close_Go( null );
    }

    public void _clickShareCbx( JavaControl inControl ) {
        // Only plays a sound; this class never reads the checkbox's checked state.
        Audios.playSound( "click" );
    }

    /**
     * Runs from open_Start and again as the social-data callback. Each pass rewrites every button
     * it can resolve and leaves the others as they were. The "rating" array must hold at least
     * three RatingData entries.
     */
    public void updateRating() {
        Array<String> aUIDSArr = new Array<String>();
        Array aData = (Array) ((StringMap) mIncomingData).get( "rating" );
        LeaderBtn aBtn = null;
        RatingData aItem = null;
        TheUserInfo aFriend = null;
        int i = 0;
        while( i < 3 ){
            aBtn = mListLeaderBtn.__get( i );
            aItem = (RatingData) aData.__get( i );

            // uids below 3 are built-in entries with photos in the atlas
            if( StdExt.string_2_float( aItem.getUid() ) < 3 ) {
                // The score is turned into text by concatenating it with an empty string.
                aBtn.setValues( aItem.getName(), aItem.getScore()+"" );
                // Atlas key built from the uid, e.g. uid "1" gives "rating-img-1".
                aBtn.setPhoto( mResources.getTextureRegionFromAtlas( "rating-img-"+aItem.getUid() ) );
                // Built-in entries get no click handler, so they open no link.
                aBtn.clb_click( null );

            } else {
                aFriend = JavaSocialObject.get_data().getUserInfo( aItem.getUid() );
                // A friend is shown only when their info is known and has a non-empty small photo;
                // otherwise the uid is queued for a request.
                if( aFriend != null && aFriend.photo_small != null && !haxe.lang.Runtime.valEq( aFriend.photo_small, "" ) ) {
                    aBtn.setValues( aFriend.first_name, (aItem.getScore())+"" );
                    // The download uses the "pixel" region and a cache key of uid plus "-s", e.g.
                    // "4321-s".
                    aBtn.setPhoto( JavaTextureRegionExt.downloadImage( aFriend.photo_small, mResources, "pixel", aFriend.uid +"-s" ) );
                    // Replaces the index stored in data with the profile link that _clickLeaderBtn
                    // opens.
                    aBtn.data = aFriend.link;
                    aBtn.clb_click( new Closure( this, "_clickLeaderBtn" ) );

                } else {
                    // Entries whose info is not available yet are collected here; their buttons
                    // keep their current text and photo.
                    aUIDSArr.push( aItem.getUid() );
                }
            }
            ++i;
        }

        // users data is requested only once, the callback re-runs this method
        if( aUIDSArr.length > 0 && mHasUsersData == false ) {
            // Setting the flag before the request means that, when the callback runs updateRating
            // again, any uid still unresolved is not requested a second time. Example: uids "1",
            // "500", "700" show the built-in entry for "1" first, request "500" and "700", and
            // fill those two buttons on the callback.
            mHasUsersData = true;
            JavaSocialObject.get_data().requestUsersData( new Closure( this, "updateRating" ), aUIDSArr, "needRequestUsersData" );
        }
    }

    public void _clickLeaderBtn( JavaControl inControl ) {
        String aLink = haxe.lang.Runtime.toString( inControl.data );
        // An empty link does nothing; otherwise the link is opened through the social operations
        // object.
        if( !haxe.lang.Runtime.valEq( aLink, "" ) ){
            JavaSocialObject.get_operations().gotoToURL( aLink );
        }
    }

    // Haxe runtime reflection support
    @Override
    public double __hx_setField_f( String inName, double inValue, boolean inHandleProperties ) {
        switch( inName ){
            case "mFrameCount":
                mFrameCount = (int) inValue;
                return inValue;
            case "mDelta":
                mDelta = (float) inValue;
                return inValue;
            default:
                break;
        }
        return super.__hx_setField_f( inName, inValue, inHandleProperties );
    }

    @Override
    public Object __hx_setField( String inName, Object inValue, boolean inHandleProperties ) {
        switch( inName ){
            case "mDelta":
                mDelta = (float) haxe.lang.Runtime.toDouble( inValue );
                return inValue;
            case "mTitle":
                mTitle = (JavaTextExt) inValue;
                return inValue;
            case "mFrameCount":
                mFrameCount = haxe.lang.Runtime.toInt( inValue );
                return inValue;
            case "mDialogBtn":
                mDialogBtn = (DialogBtn) inValue;
                return inValue;
            case "mShareCbx":
                mShareCbx = (DialogCbx) inValue;
                return inValue;
            case "mChar":
                mChar = (JavaSpriteExt) inValue;
                return inValue;
            case "mWheelChar":
                mWheelChar = (JavaSpriteExt) inValue;
                return inValue;
            case "mWheelCenter":
                mWheelCenter = (JavaSpriteExt) inValue;
                return inValue;
            case "mCloseBtn":
                mCloseBtn = (CloseBtn) inValue;
                return inValue;
            case "mHasUsersData":
                mHasUsersData = haxe.lang.Runtime.toBool( inValue );
                return inValue;
            case "mListLeaderBtn":
                mListLeaderBtn = (Array) inValue;
                return inValue;
            default:
                break;
        }
        return super.__hx_setField( inName, inValue, inHandleProperties );
    }

    @Override
    public Object __hx_getField( String inName, boolean inThrowErrors, boolean inIsCheck, boolean inHandleProperties ) {
        switch( inName ){
            case "_clickShareCbx":
                return new Closure( this, "_clickShareCbx" );
            case "mDelta":
                return mDelta;
            case "mTitle":
                return mTitle;
            case "updateRating":
                return new Closure( this, "updateRating" );
            case "mFrameCount":
                return mFrameCount;
            case "mDialogBtn":
                return mDialogBtn;
            case "update":
                return new Closure( this, "update" );
            case "_clickLeaderBtn":
                return new Closure( this, "_clickLeaderBtn" );
            case "mShareCbx":
                return mShareCbx;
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
            case "mHasUsersData":
                return mHasUsersData;
            case "mListLeaderBtn":
                return mListLeaderBtn;
            case "close_Complete":
                return new Closure( this, "close_Complete" );
            default:
                break;
        }
        return super.__hx_getField( inName, inThrowErrors, inIsCheck, inHandleProperties );
    }

    @Override
    public double __hx_getField_f( String inName, boolean inThrowErrors, boolean inHandleProperties ) {
        switch( inName ){
            case "mFrameCount":
                return mFrameCount;
            case "mDelta":
                return mDelta;
            default:
                break;
        }
        return super.__hx_getField_f( inName, inThrowErrors, inHandleProperties );
    }

    @Override
    public Object __hx_invokeField( String inName, Array inArgs ) {
        switch( inName ){
            case "_clickShareCbx":
                _clickShareCbx( (JavaControl) inArgs.__get( 0 ) );
                return null;
            case "updateRating":
                updateRating();
                return null;
            case "_clickLeaderBtn":
                _clickLeaderBtn( (JavaControl) inArgs.__get( 0 ) );
                return null;
            case "_clickBtn":
                _clickBtn( (JavaControl) inArgs.__get( 0 ) );
                return null;
            case "close_Complete":
            case "close_Go":
            case "open_Complete":
            case "update":
            case "open_Start":
            case "init":
                return haxe.lang.Runtime.slowCallField( this, inName, inArgs );
            default:
                break;
        }
        return super.__hx_invokeField( inName, inArgs );
    }

    @Override
    public void __hx_getFields( Array<String> inFields ) {
        inFields.push( "mFrameCount" );
        inFields.push( "mDelta" );
        inFields.push( "mWheelCenter" );
        inFields.push( "mWheelChar" );
        inFields.push( "mChar" );
        inFields.push( "mHasUsersData" );
        inFields.push( "mListLeaderBtn" );
        inFields.push( "mDialogBtn" );
        inFields.push( "mShareCbx" );
        inFields.push( "mCloseBtn" );
        inFields.push( "mTitle" );
        super.__hx_getFields( inFields );
    }
}
