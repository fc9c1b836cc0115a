/*
 * Wraps a rewarded-video ad and reports the earned reward to a one-shot callback. The constructor
 * initializes Mobile Ads with the app id, takes the shared rewarded-video instance, installs a
 * listener and requests the first ad. show plays the ad through the handler when one is loaded and
 * otherwise only starts a new request, and closing the ad requests the next one. The callback
 * registered with setClb receives the reward amount and is then cleared, so each registration pays
 * out at most once.
 */
package ru.dalrenix.egypt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ru.dalrenix.basis.java.util.ICallback;

public class AdVideoBannerView extends AdViewExt {

    public RewardedVideoAd view = null;
    private Context mContext = null;

    /**
     * Cleared after it fires and in destroy; while it is null an earned reward reaches no one.
     */
    private ICallback mClb_onRewarded;

    public AdVideoBannerView( String mAppId, String mId, Context Context ){
        super(mId);

        mContext = Context;
        MobileAds.initialize(mContext, mAppId);

        view = MobileAds.getRewardedVideoAdInstance(mContext);
        view.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                mIsLoaded = true;
            }
            @Override
            public void onRewardedVideoAdOpened() {
            }
            @Override
            public void onRewardedVideoStarted() {
            }
            @Override
            public void onRewardedVideoAdClosed() { load(); }

            @Override
            public void onRewarded(RewardItem reward) {
                if( mClb_onRewarded!=null ) {
                    mClb_onRewarded.return_Int(reward.getAmount());
                    mClb_onRewarded = null;
                }
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }
        });

        load();
    }

    public void show(){
        if( !mIsLoaded )
            load();
        else
            handler.sendEmptyMessage( SHOW_AD );
    }

    /**
     * resume, pause and destroy pass the Context kept at construction; destroy drops it along with
     * the ad and the callback, after which resume and pause do nothing.
     */
    public void resume(){
        if(view!=null)
            view.resume(mContext);
    }

    public void pause(){
        if(view!=null)
            view.pause(mContext);
    }

    public void destroy(){
        if(view!=null)
            view.destroy(mContext);
        mContext = null;
        view = null;
        mClb_onRewarded = null;
    }

    public void setClb( ICallback mClb ){
        mClb_onRewarded = mClb;
    }

    public boolean isLoaded(){ return mIsLoaded; }

    private void load(){
        mIsLoaded = false;
        AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addTestDevice(TEST_DEVICE_PHONE);
        // The rewarded instance takes the ad unit id on each loadAd call, here the inherited id;
        // mIsLoaded was reset first, so isLoaded reports false while the request is pending.
        view.loadAd( id, adRequest.build());
    }

    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            view.show();
        }
    };
}
