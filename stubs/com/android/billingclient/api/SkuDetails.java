// Stand-in for the Google Play Billing library: one product of the store listing with its price.
package com.android.billingclient.api;

public class SkuDetails
{
	private final String mSku;
	private final long mPriceAmountMicros;
	private final String mPriceCurrencyCode;

	SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode)
	{
		mSku = sku;
		mPriceAmountMicros = priceAmountMicros;
		mPriceCurrencyCode = priceCurrencyCode;
	}

	public String getSku()
	{
		return mSku;
	}

	public long getPriceAmountMicros()
	{
		return mPriceAmountMicros;
	}

	public String getPriceCurrencyCode()
	{
		return mPriceCurrencyCode;
	}
}
