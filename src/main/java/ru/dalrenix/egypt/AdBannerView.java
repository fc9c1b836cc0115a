/*
 * Wraps a smart banner ad that the launcher lays over the bottom of its FrameLayout at full width.
 * The constructor configures the AdView and requests an ad at once, and the listener sets the
 * inherited mIsLoaded flag on success. Visibility changes only through handler messages: SHOW_AD
 * makes the view visible, while HIDE_AD hides it and requests a fresh ad. destroy nulls view,
 * which turns later resume and pause calls into no-ops.
 */
package ru.dalrenix.egypt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBannerView extends AdViewExt {

    public AdView view = null;

    public AdBannerView( String mId, Context mContext ) {
        super(mId);

        // view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = (Gravity.BOTTOM);

        view = new AdView( mContext );
        view.setAdSize(AdSize.SMART_BANNER);
        view.setAdUnitId( mId );
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mIsLoaded = true;
            }
        });
        view.setLayoutParams(params);
        // Starts hidden with a transparent background, so nothing covers the game until a SHOW_AD
        // message arrives.
        view.setVisibility(View.GONE);
        view.setBackgroundColor(0x00000000);

        // request
        load();
    }

    public void show(){
    }

    public void hide(){
    }

    public void resume(){
        if(view!=null)
            view.resume();
    }

    public void pause(){
        if(view!=null)
            view.pause();
    }

    public void destroy(){
        if(view!=null)
            view.destroy();
        view = null;
    }

    private void load(){
        AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addTestDevice(TEST_DEVICE_PHONE);
        view.loadAd(adRequest.build());
    }

    /**
     * A Handler created without a Looper is bound to the thread that builds this object, so the
     * visibility changes run on that thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_AD:
                    view.setVisibility( View.GONE );
                    load();
                    break;
                case SHOW_AD:
                    view.setVisibility( View.VISIBLE );
                    break;
            }
        }
    };
}
