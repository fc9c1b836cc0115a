// Stand-in for Google Mobile Ads: the listener of a banner or interstitial; each event does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded() {}

	public void onAdClosed() {}
}
