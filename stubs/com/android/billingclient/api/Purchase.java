// Stand-in for the Google Play Billing library: a completed purchase of one product.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase
{
	public interface PurchaseState
	{
		int PURCHASED = 1;
	}

	private final String mOrderId;
	private final String mPurchaseToken;
	private final long mPurchaseTime;
	private final String mSku;

	Purchase(String orderId, String purchaseToken, long purchaseTime, String sku)
	{
		mOrderId = orderId;
		mPurchaseToken = purchaseToken;
		mPurchaseTime = purchaseTime;
		mSku = sku;
	}

	public String getOrderId()
	{
		return mOrderId;
	}

	/**
	 * The stand-in makes only paid purchases, so the state is always PURCHASED.
	 */
	public int getPurchaseState()
	{
		return PurchaseState.PURCHASED;
	}

	public String getPurchaseToken()
	{
		return mPurchaseToken;
	}

	public long getPurchaseTime()
	{
		return mPurchaseTime;
	}

	public ArrayList<String> getSkus()
	{
		ArrayList<String> skus = new ArrayList<String>();
		skus.add(mSku);
		return skus;
	}
}
