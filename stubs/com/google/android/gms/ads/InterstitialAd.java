// Stand-in for Google Mobile Ads: a full-screen ad that loads at once and, when shown, closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads succeed without fetching anything. show() opens no screen: the ad is closed on the main
 * looper, and the listener hears onAdClosed. Like the real ad, one load serves one show.
 */
public class InterstitialAd
{
	private AdListener mListener;
	private boolean mLoaded = false;
	private final Handler mMain = new Handler(Looper.getMainLooper());

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener)
	{
		mListener = listener;
	}

	public void loadAd(AdRequest request)
	{
		mMain.post(() ->
		{
			mLoaded = true;
			if (mListener != null)
				mListener.onAdLoaded();
		});
	}

	/**
	 * Without a loaded ad this does nothing.
	 */
	public void show()
	{
		if (!mLoaded)
			return;
		mLoaded = false;
		mMain.post(() ->
		{
			if (mListener != null)
				mListener.onAdClosed();
		});
	}
}
