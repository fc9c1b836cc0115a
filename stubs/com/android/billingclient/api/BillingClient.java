// Stand-in for the Google Play Billing library: a client that connects at once, lists prices for the app's products and ends every purchase flow unpaid unless test code sets BillingClient.paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers like Play does: every listener is called later, on the main looper. Nothing leaves the
 * process.
 */
public class BillingClient
{
	public interface BillingResponseCode
	{
		int OK            = 0;
		int USER_CANCELED = 1;
	}

	public interface SkuType
	{
		String INAPP = "inapp";
	}

	/**
	 * When true, a launched purchase flow is paid and ends with a PURCHASED purchase. Only test
	 * code sets it; it stays false otherwise, and the flow ends as cancelled by the user.
	 */
	public static boolean paid = false;

	/**
	 * The store listing of one-time products: price in micros. All prices are in STORE_CURRENCY.
	 */
	private static final Map<String, Long> STORE = new LinkedHashMap<String, Long>();
	private static final String STORE_CURRENCY = "RUB";
	static
	{
		STORE.put("coins_125",  29000000L);
		STORE.put("coins_300",  59000000L);
		STORE.put("coins_600",  99000000L);
		STORE.put("coins_1500", 229000000L);
		STORE.put("life",       19000000L);
	}

	private static int sOrderCount = 0;

	private final PurchasesUpdatedListener mListener;
	private final Handler mMain = new Handler(Looper.getMainLooper());

	private BillingClient(PurchasesUpdatedListener listener)
	{
		mListener = listener;
	}

	public static Builder newBuilder(Context context)
	{
		return new Builder();
	}

	public static final class Builder
	{
		private PurchasesUpdatedListener mListener;

		private Builder() {}

		public Builder setListener(PurchasesUpdatedListener listener)
		{
			mListener = listener;
			return this;
		}

		public Builder enablePendingPurchases()
		{
			return this;
		}

		public BillingClient build()
		{
			return new BillingClient(mListener);
		}
	}

	public void startConnection(final BillingClientStateListener listener)
	{
		mMain.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
	}

	/**
	 * Products missing from the store listing are left out of the answer, as Play does.
	 */
	public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener)
	{
		final List<SkuDetails> found = new ArrayList<SkuDetails>();
		for (String sku : params.mSkus)
		{
			Long micros = STORE.get(sku);
			if (micros != null)
				found.add(new SkuDetails(sku, micros, STORE_CURRENCY));
		}
		mMain.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
	}

	/**
	 * Starts no screen: the flow's end reaches the PurchasesUpdatedListener on the main looper.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
	{
		final String sku = params.mSkuDetails.getSku();
		if (paid)
		{
			sOrderCount++;
			final Purchase purchase = new Purchase(
				String.format("GPA.0000-0000-0000-%05d", sOrderCount),
				UUID.randomUUID().toString(),
				System.currentTimeMillis(),
				sku);
			final List<Purchase> purchases = new ArrayList<Purchase>();
			purchases.add(purchase);
			mMain.post(() -> mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
		}
		else
		{
			mMain.post(() -> mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
		}
		return new BillingResult(BillingResponseCode.OK);
	}

	public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener)
	{
		final String token = params.mPurchaseToken;
		mMain.post(() -> listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), token));
	}
}
