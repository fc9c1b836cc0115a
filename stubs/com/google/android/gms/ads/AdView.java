// Stand-in for Google Mobile Ads: a banner view that loads at once and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain View, so a layout can hold it. A load succeeds without fetching anything and is reported
 * to the listener on the main looper.
 */
public class AdView extends View
{
	private AdListener mListener;
	private final Handler mMain = new Handler(Looper.getMainLooper());

	public AdView(Context context)
	{
		super(context);
	}

	/**
	 * Nothing is drawn, so the size and the unit id are not kept.
	 */
	public void setAdSize(AdSize adSize) {}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener)
	{
		mListener = listener;
	}

	public void loadAd(AdRequest request)
	{
		mMain.post(() ->
		{
			if (mListener != null)
				mListener.onAdLoaded();
		});
	}

	public void resume() {}

	public void pause() {}

	/**
	 * A load still waiting on the looper is not reported after this.
	 */
	public void destroy()
	{
		mListener = null;
	}
}
