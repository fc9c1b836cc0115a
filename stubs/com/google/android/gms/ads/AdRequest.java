// Stand-in for Google Mobile Ads: an ad request; nothing is fetched, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest
{
	private AdRequest() {}

	public static final class Builder
	{
		public Builder() {}

		public Builder addTestDevice(String deviceId)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
