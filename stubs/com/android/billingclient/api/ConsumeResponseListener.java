// Stand-in for the Google Play Billing library: the listener told the result of a consume call.
package com.android.billingclient.api;

public interface ConsumeResponseListener
{
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
