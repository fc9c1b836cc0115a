// Stand-in for the Google Play Billing library: the products a details query asks for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams
{
	final List<String> mSkus;

	private SkuDetailsParams(List<String> skus)
	{
		mSkus = skus;
	}

	public static Builder newBuilder()
	{
		return new Builder();
	}

	public static final class Builder
	{
		private List<String> mSkus = new ArrayList<String>();

		private Builder() {}

		public Builder setSkusList(List<String> skus)
		{
			mSkus = new ArrayList<String>(skus);
			return this;
		}

		/**
		 * The stand-in sells only one-time products, so the type is not kept.
		 */
		public Builder setType(String type)
		{
			return this;
		}

		public SkuDetailsParams build()
		{
			return new SkuDetailsParams(mSkus);
		}
	}
}
