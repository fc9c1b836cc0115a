/*
 * Wraps an interstitial ad that is requested at construction and again each time it is closed, so
 * one is usually ready for the next show. show displays it through the handler only when mIsLoaded
 * is set; otherwise the call just starts a new request and nothing appears.
 */
package ru.dalrenix.egypt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdFullBannerView extends AdViewExt {

    public InterstitialAd view = null;

    public AdFullBannerView( String mId, Context mContext ){
        super(mId);

        view = new InterstitialAd( mContext );
        view.setAdUnitId( mId );

        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mIsLoaded = true;
            }
            @Override
            public void onAdClosed() { load(); }
        });

        load();
    }

    public void show(){
        if( !mIsLoaded )
            load();
        else
            handler.sendEmptyMessage( SHOW_AD );
    }

    public void destroy(){
        view = null;
    }

    public boolean isLoaded(){ return mIsLoaded; }

    private void load(){
        // Reset before each request so isLoaded stays false until onAdLoaded fires.
        mIsLoaded = false;
        AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addTestDevice(TEST_DEVICE_PHONE);
        view.loadAd(adRequest.build());
    }

    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            view.show();
        }
    };
}
