// Stand-in for Google Mobile Ads: the entry point that hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds
{
	/**
	 * Coins granted by one watched video, as set for the ad unit.
	 */
	private static final int REWARD_AMOUNT = 10;

	private MobileAds() {}

	public static void initialize(Context context, String appId) {}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
	{
		return new LocalRewardedVideoAd();
	}

	/**
	 * Loads succeed without fetching anything. A shown video plays to its end at once: the
	 * listener hears opened, started, the reward, then closed, all on the main looper. One load
	 * serves one show.
	 */
	private static final class LocalRewardedVideoAd implements RewardedVideoAd
	{
		private RewardedVideoAdListener mListener;
		private boolean mLoaded = false;
		private final Handler mMain = new Handler(Looper.getMainLooper());

		@Override
		public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
		{
			mListener = listener;
		}

		@Override
		public void loadAd(String adUnitId, AdRequest request)
		{
			mMain.post(() ->
			{
				mLoaded = true;
				if (mListener != null)
					mListener.onRewardedVideoAdLoaded();
			});
		}

		/**
		 * Without a loaded video this does nothing.
		 */
		@Override
		public void show()
		{
			if (!mLoaded)
				return;
			mLoaded = false;
			mMain.post(() ->
			{
				if (mListener == null)
					return;
				mListener.onRewardedVideoAdOpened();
				mListener.onRewardedVideoStarted();
				mListener.onRewarded(() -> REWARD_AMOUNT);
				mListener.onRewardedVideoAdClosed();
			});
		}

		@Override
		public void resume(Context context) {}

		@Override
		public void pause(Context context) {}

		/**
		 * A load or show still waiting on the looper is not reported after this.
		 */
		@Override
		public void destroy(Context context)
		{
			mListener = null;
		}
	}
}
