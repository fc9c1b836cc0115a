/*
 * A friend slot button that shows a friend's photo, level badge and coins icon, layered over an
 * invite plus image. init builds the sprites in mSkin, and addText creates the label that
 * setFriend later fills with the friend's level. setFriend stores the uid, finds its index in
 * Config.fromFriends and loads the photo, then ends with redraw. redraw decides the coins icon
 * from Config.coins_from at that index, and hasCoinsFromFriend reads that icon's visibility back.
 * The __hx_ members route dynamic field access and calls through the Haxe runtime to these fields
 * and methods.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;

public class FriendsBtn extends JavaButton{
	
	/**
	 * Position of mFriendUid in Config.fromFriends, or -1 when it is absent; redraw uses it to
	 * pick the entry in Config.coins_from.
	 */
	public int mFriendUidIdx;
	/**
	 * Uid of the friend shown; the empty string means no friend, and redraw then hides the level
	 * badge.
	 */
	public String mFriendUid;
	
	public JavaSpriteExt mCoinsImg, mLevelBkg, mBorderImg, mPhoto, mPlus, mBorder;
	
	/**
	 * Skips the static ctor, so the -1 and "" defaults are not applied and the fields keep Java's
	 * 0 and null.
	 */
	public FriendsBtn(EmptyObject __hx_empty_param)
	{
		super( EmptyObject.EMPTY );
	}//FriendsBtn;
	
	public FriendsBtn(JavaAssetLoader $l, Object $op){
		super( EmptyObject.EMPTY );
		__hx_ctor_ru_dalrenix_egypt_ui_controls_FriendsBtn( this, $l, $op );
	}//FriendsBtn;
	
	
	static public void __hx_ctor_ru_dalrenix_egypt_ui_controls_FriendsBtn(FriendsBtn __hx_this, JavaAssetLoader $l, Object $op){
		// The defaults are set before the base button setup runs, so they are already in place for
		// anything that setup calls.
		__hx_this.mFriendUidIdx = -1;
		__hx_this.mFriendUid = "";
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton( __hx_this, $l, $op );
	}//__hx_ctor_ru_dalrenix_egypt_ui_controls_FriendsBtn;
	
	
	@Override public void init( Object options ){
		JavaTextureRegionExt t =  mResources.getTextureRegionFromAtlas("pixel");
		// All four states share the plain "pixel" texture; the visible look comes from the sprites
		// added below.
		mTextures = new haxe.ds.StringMap();
		((StringMap) mTextures).set( JavaButton.STATE_UP, t );
		((StringMap) mTextures).set( JavaButton.STATE_OVER, t );
		((StringMap) mTextures).set( JavaButton.STATE_DOWN, t );
		((StringMap) mTextures).set( JavaButton.STATE_DIS, t );
		
		mHitArea.setTexture( t );
		// The hit area is 53 by 54 with the pixel texture, and each sprite added below is set
		// non-interactive.
		mHitArea.setSize(53, 54);
		
		mPlus = new JavaSpriteExt( 
			mResources.getTextureRegionFromAtlas("invite-plus")
		);
		mPlus.setInteractive( false );
		mPlus.setPosition( 6, 6 );
		mSkin.addChild( mPlus );
		
		// Starts with no texture. setFriend later gives it the friend's photo or "dialogs/incog-s"
		// at 40 by 40, at the same (6, 6) offset as the plus.
		mPhoto = new JavaSpriteExt( );
		mPhoto.setInteractive( false );
		mPhoto.setSize( 40, 40 );
		mPhoto.setPosition( 6, 6 );
		mSkin.addChild( mPhoto );
		
		mBorder = new JavaSpriteExt(
			mResources.getTextureRegionFromAtlas("level-friends-border")
		);
		mBorder.setInteractive( false );
		mSkin.addChild( mBorder );
		
		mLevelBkg = new JavaSpriteExt( 
			mResources.getTextureRegionFromAtlas("friend-lvl-bkg")
		);
		mLevelBkg.setInteractive( false );
		mLevelBkg.setPosition( 24, 41 );
		// Stays hidden until setFriend receives a non-empty uid.
		mLevelBkg.setVisible( false );
		mSkin.addChild( mLevelBkg );
		
		mCoinsImg = new JavaSpriteExt( 
			mResources.getTextureRegionFromAtlas("small-coins")
		);
		mCoinsImg.setInteractive( false );
		mCoinsImg.setPosition( 36, -8 );
		// Offset to (36, -8); redraw decides whether it is shown.
		mSkin.addChild( mCoinsImg );
		
		// Called last, so the sprites and the texture map exist before the base init runs.
		super.init(options);
	}//init;
	
	
	@Override
	public void addText( String value, Object options ){
		// Creates the label that setFriend writes the level into, placed at (39, 51) in mSkin.
		mLabel = new JavaTextExt( value, options );
		mLabel.setAnchor( 1, 1 );
		mLabel.setPosition( 39, 51, Integer.valueOf( 1 ) );
		mSkin.addChild( mLabel );
	}//addText;
	
	
	public String getFriendUid(){
		return mFriendUid;
	}//getFriendUid;
	
	
	//friend uid; an empty one only hides the level badge
	public void setFriend( String value ){
		// On this path mFriendUid, the photo and the label keep their previous values, and redraw
		// is not called.
		if( haxe.lang.Runtime.valEq( value, "" ) ){
			mLevelBkg.setVisible( false );
			return;
		}
		
		mLevelBkg.setVisible( true );
		mFriendUid = value;
		// indexOf gives -1 when the uid is not in Config.fromFriends.
		mFriendUidIdx = Config.fromFriends.indexOf(mFriendUid, null);
		
		// The photo is downloaded only when user info exists and photo_small is non-empty;
		// otherwise the atlas image is used. The download also gets the atlas name and a uid key,
		// so uid "42" gives "42-s".
		TheUserInfo nameValue = JavaSocialObject.get_data().getUserInfo( mFriendUid );
		if( nameValue != null && nameValue.photo_small != null && !haxe.lang.Runtime.valEq( nameValue.photo_small, "" ) )
		    mPhoto.setTexture( JavaTextureRegionExt.downloadImage(nameValue.photo_small, mResources, 
		    	"dialogs/incog-s", nameValue.uid + "-s") );
		else 
			mPhoto.setTexture( mResources.getTextureRegionFromAtlas("dialogs/incog-s") );
		mPhoto.setInteractive( false );
		
		// The object's field names are levels and its values are uid arrays. The loop writes the
		// first level whose array holds mFriendUid into the label, so {"3": ["42", "7"]} with uid
		// "7" sets the text "3". If no array holds the uid, the label keeps its previous text.
		Object embed = Config.friendsOnLevels();
		Array levels = Reflect.fields( embed );
		Array<String> tmpArray = null;
		
		
		//.... get level
		for( int i = 0; i < levels.length; i++ ){
			
			String level = (String) levels.__get( i );
			tmpArray = (Array<String>) Reflect.field( embed, level );
			
			// A level whose field does not yield an array is skipped.
			if( tmpArray != null ){
				
				if( tmpArray.indexOf(mFriendUid, null) > -1 ){
					
					mLabel.setText( ""+level );
					
					break;
				}//..if( tmpArray.
			}//..if( tmpArray != null ){
			
		}//..for;
		
		// Refreshes the coins icon from the newly stored index.
		redraw();
	}//setFriend;
	
	
	public void redraw(){
		
		// Example: with mFriendUidIdx 2 and Config.coins_from ["1", "1", "0"], the length 3 is
		// greater than 2 and the entry is "0", so the coins icon shows; an entry of "1" would hide
		// it. With an empty uid only the level badge is hidden, and the coins icon keeps its
		// state.
		if( !haxe.lang.Runtime.valEq( mFriendUid, "" ) ){
			
			mCoinsImg.setVisible( Config.coins_from.length > mFriendUidIdx 
				&& haxe.lang.Runtime.valEq( Config.coins_from.__get(mFriendUidIdx), "0" ) );
			
		}else{
			mLevelBkg.setVisible( false );
		}
		
	}//redraw;
	
	
	public boolean hasCoinsFromFriend(){
		// True when the coins icon is hidden, so the answer is only as current as the last redraw.
		return mCoinsImg.isVisible() == false;
	}//hasCoinsFromFriend;
	
	
	@Override
	public double __hx_setField_f( String field, double value, boolean handleProperties ){
		// Numeric write path; the double is cast to int, dropping any fraction, so 2.9 becomes 2.
		if( field.equals( "mFriendUidIdx" ) ){
			mFriendUidIdx = (int) value;
			return value;
		}
		return super.__hx_setField_f( field, value, handleProperties );
	}//__hx_setField_f;
	
	
	@Override
	public Object __hx_setField( String field, Object value, boolean handleProperties ){
		// Object write path for the fields declared here. mFriendUidIdx goes through
		// Runtime.toInt, mFriendUid through Runtime.toString, and each sprite is cast to
		// JavaSpriteExt; unknown names go to the base class.
		switch( field ){
			case "mBorderImg":
				mBorderImg = (JavaSpriteExt) value;
				return value;
			case "mFriendUidIdx":
				mFriendUidIdx = haxe.lang.Runtime.toInt( value );
				return value;
			case "mLevelBkg":
				mLevelBkg = (JavaSpriteExt) value;
				return value;
			case "mPhoto":
				mPhoto = (JavaSpriteExt) value;
				return value;
			case "mCoinsImg":
				mCoinsImg = (JavaSpriteExt) value;
				return value;
			case "mBorder":
				mBorder = (JavaSpriteExt) value;
				return value;
			case "mPlus":
				mPlus = (JavaSpriteExt) value;
				return value;
			case "mFriendUid":
				mFriendUid = haxe.lang.Runtime.toString( value );
				return value;
			default:
				break;
		}
		return super.__hx_setField( field, value, handleProperties );
	}//__hx_setField;
	
	
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties ){
		// Field names return their current value, while each method name returns a Closure bound
		// to this object.
		switch( field ){
			case "mBorderImg":
				return mBorderImg;
			case "mFriendUidIdx":
				return mFriendUidIdx;
			case "mLevelBkg":
				return mLevelBkg;
			case "getFriendUid":
				return new Closure( this, "getFriendUid" );
			case "addText":
				return new Closure( this, "addText" );
			case "mPhoto":
				return mPhoto;
			case "redraw":
				return new Closure( this, "redraw" );
			case "mCoinsImg":
				return mCoinsImg;
			case "mBorder":
				return mBorder;
			case "init":
				return new Closure( this, "init" );
			case "mPlus":
				return mPlus;
			case "setFriend":
				return new Closure( this, "setFriend" );
			case "hasCoinsFromFriend":
				return new Closure( this, "hasCoinsFromFriend" );
			case "mFriendUid":
				return mFriendUid;
			default:
				break;
		}
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}//__hx_getField;
	
	
	@Override
	public double __hx_getField_f( String field, boolean throwErrors, boolean handleProperties ){
		// Numeric read path; only mFriendUidIdx is handled here.
		if( field.equals( "mFriendUidIdx" ) )
			return mFriendUidIdx;
		return super.__hx_getField_f( field, throwErrors, handleProperties );
	}//__hx_getField_f;
	
	
	@Override
	public Object __hx_invokeField( String field, Array args ){
		// setFriend, redraw, getFriendUid and hasCoinsFromFriend are called directly, with
		// setFriend taking its first argument as a string. addText and init go to
		// Runtime.slowCallField, and redraw and setFriend return null.
		switch( field ){
			case "getFriendUid":
				return getFriendUid();
			case "addText":
			case "init":
				return haxe.lang.Runtime.slowCallField( this, field, args );
			case "redraw":
				redraw();
				return null;
			case "setFriend":
				setFriend( haxe.lang.Runtime.toString( args.__get(0) ) );
				return null;
			case "hasCoinsFromFriend":
				return hasCoinsFromFriend();
			default:
				break;
		}
		return super.__hx_invokeField( field, args );
	}//__hx_invokeField;
	
	
	@Override
	public void __hx_getFields( Array<String> fields ){
		// Lists the eight instance fields declared here before the base class adds its own.
		fields.push( "mFriendUidIdx" );
		fields.push( "mFriendUid" );
		fields.push( "mCoinsImg" );
		fields.push( "mLevelBkg" );
		fields.push( "mBorderImg" );
		fields.push( "mPhoto" );
		fields.push( "mPlus" );
		fields.push( "mBorder" );
		super.__hx_getFields( fields );
	}//__hx_getFields;
	
}//FriendsBtn;
