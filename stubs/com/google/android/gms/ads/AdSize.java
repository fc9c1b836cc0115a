// Stand-in for Google Mobile Ads: a banner size; the smart banner spans the full width.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}
