// Stand-in for the Google Play Billing library: the response code of a billing call.
package com.android.billingclient.api;

public class BillingResult
{
	private final int mResponseCode;

	BillingResult(int responseCode)
	{
		mResponseCode = responseCode;
	}

	public int getResponseCode()
	{
		return mResponseCode;
	}
}
