/*
 * Hosts the libGDX game as an Android activity and exposes platform services to it: ads,
 * social-network login and requests, payments and localized strings. onCreate builds the three ad
 * wrappers, the social-network helper, the Kernel game object and its view, then Payments with
 * that Kernel, and stacks the game view and the banner in one FrameLayout. The lifecycle callbacks
 * forward resume, pause and destroy to the ad wrappers, and onDestroy also releases the social and
 * payment helpers. The social and payment methods are thin wrappers that do nothing once their
 * helper is null, so such calls arriving after onDestroy are ignored.
 */
package ru.dalrenix.egypt;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.Locale;

import ru.dalrenix.basis.java.util.ICallback;

public class AndroidLauncher extends AndroidApplication // super Activity
{
	// ad
	private final String AD_APP_ID = "YOUR_AD_APP_ID";
	private final String AD_UNIT_ID_BANNER = "YOUR_AD_UNIT_ID_BANNER";
	private final String AD_UNIT_ID_INTERSTITIAL = "YOUR_AD_UNIT_ID_INTERSTITIAL";
	private final String AD_UNIT_ID_VIDEO = "YOUR_AD_UNIT_ID_VIDEO";

    public AdBannerView adBannerView;                       // banner
    public AdFullBannerView adFullBannerView;               // interstitial
    public AdVideoBannerView adVideoBannerView;             // video

    // social net
    public String socium = "none";     // This kind of social network (od, vk)
    public String userId = "0";        // Vk id or Odnoklassniki id
    public String group_id = "";       // group id in the current social network

    // android
    private Resources mResources;
    private View mGameView;

    // social network
    private SocialNet mSocialNet;

    // payments
    public Payments payments;

    /**
     * Ads start loading here, before the game view exists. The banner is added to the FrameLayout
     * after the game view, so it draws over the game's bottom edge instead of shrinking it.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // ad
        adBannerView = new AdBannerView( AD_UNIT_ID_BANNER, this );
        adFullBannerView = new AdFullBannerView( AD_UNIT_ID_INTERSTITIAL, this );
        adVideoBannerView = new AdVideoBannerView( AD_APP_ID, AD_UNIT_ID_VIDEO, this );

        // social network
        mSocialNet = new SocialNet( this );

        Kernel kernel = new Kernel(this);

        mGameView = createGameView(kernel);

        // payments
        payments = new Payments( this, kernel );

        // view core
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(parms);
        layout.addView(mGameView);
        if(adBannerView!=null)
            layout.addView(adBannerView.view);
        setContentView(layout);
    }

    /**
     * Ad wrappers are resumed before the framework's onResume and, in onPause, paused before
     * super.onPause. AdFullBannerView keeps the empty base resume and pause, so only the banner
     * and the rewarded video react.
     */
    @Override
    public void onResume() {
        if(adBannerView!=null)
            adBannerView.resume();
        if(adFullBannerView!=null)
            adFullBannerView.resume();
        if(adVideoBannerView!=null)
            adVideoBannerView.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(adBannerView!=null)
            adBannerView.pause();
        if(adFullBannerView!=null)
            adFullBannerView.pause();
        if(adVideoBannerView!=null)
            adVideoBannerView.pause();
        super.onPause();
    }

    /**
     * Each helper is destroyed and then its field nulled, which turns the null-guarded wrapper
     * methods below into no-ops; mResources is cleared too, so getLocString must not be called
     * afterwards.
     */
    @Override
    public void onDestroy(){
        if(adBannerView!=null) {
            adBannerView.destroy();
            adBannerView = null;
        }
        if(adFullBannerView!=null) {
            adFullBannerView.destroy();
            adFullBannerView = null;
        }
        if(adVideoBannerView!=null) {
            adVideoBannerView.destroy();
            adVideoBannerView = null;
        }
        if(mSocialNet!=null) {
            mSocialNet.destroy();
            mSocialNet = null;
        }
        if(payments!=null) {
            payments.destroy();
            payments = null;
        }

        mResources = null;
        super.onDestroy();
    }

    ////////////////////// Social network /////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Routes a returned activity result by request code: login codes go to result_OAuth,
        // viral-request codes go to result_Result, and any other code falls through to the default
        // handling.
        if(mSocialNet.req_OAuth( requestCode )) {
            mSocialNet.result_OAuth( requestCode, resultCode, data );
        }
        else
        if(mSocialNet.req_Viral( requestCode )) {
            mSocialNet.result_Result( requestCode, resultCode, data );
        }
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    // connect net
    public boolean isNetworkConnected() {
        // True whenever the system reports an active network, without checking whether that
        // network is actually connected.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService( Context.CONNECTIVITY_SERVICE );
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Switching networks first logs out of the previous one unless it was "none", then picks that
     * network's fixed group id: going from "vk" to "od" calls req_logout and sets the "od" id,
     * while any other value, including "none", leaves group_id empty.
     */
    public void setSocium( String mSocium ) {
        if( !socium.equals("none") )
            mSocialNet.req_logout();

        socium = mSocium;

        if( socium.equals("od") )
            group_id = "53542832963730";
        else
        if( socium.equals("vk") )
            group_id = "dalrenix";
        else
            group_id = "";
    }

    public void authorization( ICallback mClb_auth ) { if(mSocialNet!=null) mSocialNet.req_authorization(mClb_auth); }

    public void checkValidTokens( ICallback mClb_check_users ) { if(mSocialNet!=null) mSocialNet.checkValidTokens(mClb_check_users); }

    public void getCurrentUser( ICallback mClb_currentUser ) { if(mSocialNet!=null) mSocialNet.req_getCurrentUser(mClb_currentUser); }

    public void getFriends( ICallback mClb_friends ) { if(mSocialNet!=null) mSocialNet.req_getFriends(mClb_friends); }

    public void getAppUsers( ICallback mClb_app_users ) { if(mSocialNet!=null) mSocialNet.req_getAppUsers(mClb_app_users); }

    public void checkMembers( String mGroup_id, ICallback mClb_check_members ) { if(mSocialNet!=null) mSocialNet.req_checkMembers( mGroup_id, mClb_check_members ); }

    public void getUsersInfo( String mIds, String mFields, ICallback mClb_users_info ) { if(mSocialNet!=null) mSocialNet.req_getUsersInfo( mIds, mFields, mClb_users_info ); }

    // Called by name from SocialOperationsGDX_VK through the Haxe runtime.
    public void postMediatopic( Object mPost, boolean mAttachment ) { if(mSocialNet!=null) mSocialNet.req_postMediatopic( haxe.lang.Runtime.toString( mPost ), mAttachment ); }

    public void showNotification( String mMessage, String mRequest_id, String mUid, haxe.lang.Function mClb_notification, String mName ) { if(mSocialNet!=null) mSocialNet.req_showNotification( mMessage, mRequest_id, mUid, mClb_notification, mName ); }

    public void showInvite( Object mJson ) { if(mSocialNet!=null) mSocialNet.req_showInvite( getLocString( "social_notif.invite" ) ); }

    //////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////// Payments /////////////////////////////////////////////////////////////////
        public void showPayment( int id, ICallback result ) {
            // Purchases are ignored once payments is null; otherwise the item id and result
            // callback go to Payments.buyItem.
            if( payments!=null )
                payments.buyItem( id, result );
        }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    ///////////////////////// Locale /////////////////////////////////////////////////////////////////////
    public String changeLanguage( String new_lang ){
        // Builds the Resources that getLocString reads and returns their language code. "def"
        // keeps the activity's own resources; "ru" and "en" copy the current configuration with
        // that locale and wrap the same assets in new Resources, leaving the activity's
        // configuration unchanged; any other value copies the configuration untouched. Example:
        // "en" sets Locale.ENGLISH and returns "en".
        if( new_lang.equals("def") )
            mResources = getResources();
        else {
            Resources mRs = getResources();
            // переопределяем конфигурцию
            Configuration conf = new Configuration( mRs.getConfiguration() );
            // устанавливаем локаль для конфигурции
            if( new_lang.equals("ru") ) conf.locale = new Locale("ru", "");
            if( new_lang.equals("en") ) conf.locale = Locale.ENGLISH;
            // раздуваем контекст для текущих ресурсов
            mResources = new Resources( mRs.getAssets(), mRs.getDisplayMetrics(), conf);
        }
        return mResources.getConfiguration().locale.getLanguage();
    }

    /**
     * Requires changeLanguage to have run, since mResources is set only there. getIdentifier gives
     * 0 for an unknown name, so a missing key comes back unchanged: getLocString("foo") with no
     * such string resource returns "foo".
     */
    public String getLocString( String key ){
        String rt = key;
        int id = mResources.getIdentifier(key, "string", getPackageName());
        if( id > 0 )
            rt = mResources.getString( id );
        return rt;
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    private View createGameView(Kernel kernel) {

        // The libGDX configuration turns off the accelerometer, compass and wakelock;
        // initializeForView then creates the render view that runs the Kernel.
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useWakelock = false;
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT );
        View view = initializeForView(kernel, cfg);
        view.setLayoutParams( parms );
        return view;
    }
}
