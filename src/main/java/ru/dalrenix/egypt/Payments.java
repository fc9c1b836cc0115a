/*
 * Sells in-app items through Google Play Billing and reports results to the caller as JSON
 * strings. The constructor connects a BillingClient, loads SKU details for the kernel's SKU names
 * and passes their prices to Kernel.updatePrice; buyItem refuses purchases until that load
 * succeeds. buyItem starts the Play purchase flow for one loaded SKU. The shared listener answers
 * the stored callback and consumes each completed purchase so it can be bought again. mBusy admits
 * one billing operation at a time.
 */
package ru.dalrenix.egypt;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import ru.dalrenix.basis.java.util.ICallback;

public class Payments
{
	/**
	 * Receiver of purchase results; each buyItem call replaces it.
	 */
	private ICallback mCallback;
	private BillingClient billingClient;
	private List<String> LIST_SKU_NAMES;
	/**
	 * Details of the SKUs Play returned, in LIST_SKU_NAMES order. Names Play did not return are
	 * skipped, so indexes follow this list, not LIST_SKU_NAMES.
	 */
	private List<SkuDetails> mListSkuDetails;
	private AndroidApplication mApplication;
	private Kernel mKernel;
	/**
	 * Set only after SKU details have loaded.
	 */
	private boolean mBillingSupported = false;
	/**
	 * True from setup success until the details load, and from buyItem until the purchase is
	 * consumed, cancelled, left non-purchased or fails.
	 */
	private boolean mBusy = false;
	
	/**
	 * Drops the references held by this object.
	 */
	public void destroy()
	{
		mApplication = null;
		mKernel = null;
		LIST_SKU_NAMES = null;
		mListSkuDetails = null;
	}
		
	public Payments(AndroidApplication application, Kernel kernel)
	{
		mApplication = application;
		mKernel = kernel;
		mListSkuDetails = null;
		LIST_SKU_NAMES = new ArrayList<String>(Arrays.asList(mKernel.getListSkuNames()));
		
		PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener()
		{
			@Override
			public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
			{				
				// A successful result carries the purchases; OK with a null list falls through to
				// the generic error branch.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
				{
					for (Purchase purchase : purchases)
					{
						System.out.println("### Payments >>> onPurchasesUpdated >>>> purchase: " + purchase.getOrderId());
						
						// Pending or other non-purchased states clear mBusy without reporting to
						// the caller or consuming.
						if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
						{
							System.out.println("### Payments >>> onPurchasesUpdated >>>> purchase not completed, state: " + purchase.getPurchaseState());
							mBusy = false;
							continue;
						}
						
						if(mCallback != null)
						{
							try
							{
								JSONObject json = new JSONObject();
								// The purchase token is sent as "message", and sku holds the
								// list's bracketed toString form.
								json.put("message",   purchase.getPurchaseToken());
								json.put("orderId",   purchase.getOrderId());
								json.put("time",      purchase.getPurchaseTime());
								json.put("state",     purchase.getPurchaseState());
								json.put("sku",       purchase.getSkus().toString());
								json.put("status",    "success");
								
								mCallback.return_String(json.toString());
							}
							catch (Exception ex)
							{
								System.out.println("### Payments >>> err Json >>>> Error while consuming: " + ex.getMessage());
							}
						}						
						
						// The purchase is consumed after it is reported; the consume response
						// clears mBusy, not this loop.
						handlePurchase(purchase);
					}
				}
				else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
				{
					System.out.println("### Payments >>> onPurchasesUpdated >>>> Handle an error caused by a user cancelling the purchase flow");
					
					if(mCallback != null)
					{
						try
						{
							JSONObject json = new JSONObject();
							json.put("message", "user cancelling the purchase");
							json.put("status",  "error");
							
							mCallback.return_String(json.toString());
						}
						catch (Exception ex)
						{
							System.out.println("### Payments >>> err Json >>>> Error while consuming: " + ex.getMessage());
						}
					}
					
					mBusy = false;
				}
				else
				{
					System.out.println("### Payments >>> onPurchasesUpdated >>>> Handle any other error codes.");
					if (mCallback != null)
						{
							try
							{
								JSONObject json = new JSONObject();
								json.put("message", "other error codes");
								json.put("status",  "error");
								
								mCallback.return_String(json.toString());
							}
							catch (Exception ex)
							{
								System.out.println("### Payments >>> err Json >>>> Error while consuming: " + ex.getMessage());
							}
						}
					mBusy = false;
				}
			}
		};

		
		// Pending purchases are enabled, so the listener can receive purchases in a non-PURCHASED
		// state.
		billingClient = BillingClient.newBuilder(mApplication).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener()
		{
			@Override
			public void onBillingSetupFinished(BillingResult billingResult)
			{
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
				{
					// The BillingClient is ready. Query the product details.
					mBusy = true;
					// mBusy was set just above to make buyItem answer "busy" while details load;
					// it stays set if the query fails.
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(LIST_SKU_NAMES).setType(BillingClient.SkuType.INAPP);

					billingClient.querySkuDetailsAsync(params.build(), new  SkuDetailsResponseListener()
					{
						@Override
						public void onSkuDetailsResponse(BillingResult inBillingResult, List<SkuDetails> skuDetailsList)
						{
							System.out.println("### Payments >>>> inBillingResult >>> getResponseCode(): " + inBillingResult.getResponseCode());

							// On failure a toast explains codes 3, -2 and 2, and the method
							// returns, so billing stays unsupported.
							if(inBillingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
							{
								if(inBillingResult.getResponseCode() == 3)
								{
									//BILLING_UNAVAILABLE = 3
									Toast.makeText(mApplication, "Billing API version is not supported for the type requested.", Toast.LENGTH_LONG).show();
									System.out.println("### Payments >>>> " + "Billing API version is not supported for the type requested.");
								}
								if(inBillingResult.getResponseCode() == -2)
								{
									//FEATURE_NOT_SUPPORTED = -2
									Toast.makeText(mApplication, "Requested feature is not supported by Play Store on the current device.", Toast.LENGTH_LONG).show();
									System.out.println("### Payments >>>> " + "Requested feature is not supported by Play Store on the current device.");
								}
								if(inBillingResult.getResponseCode() == 2)
								{
									//SERVICE_UNAVAILABLE = 2
									Toast.makeText(mApplication, "Network connection is down.", Toast.LENGTH_LONG).show();
									System.out.println("### Payments >>>> " + "Network connection is down.");
								}								
								return;
							}
							
							mListSkuDetails = new ArrayList<SkuDetails>();
						
							// prices and currencys follow LIST_SKU_NAMES indexes; a name with no
							// details keeps 0 and null.
							int[] prices = new int[LIST_SKU_NAMES.size()];
							String[] currencys = new String[LIST_SKU_NAMES.size()];
							
							for (int i = 0; i < LIST_SKU_NAMES.size(); i++)
							{
								String sku = LIST_SKU_NAMES.get(i);
								for (SkuDetails skuDetails : skuDetailsList)
								{
									if(skuDetails.getSku().equals(sku))
									{
										// The price is in micros, so 0.99 in the currency arrives
										// as 990000.
										prices[i] = (int)skuDetails.getPriceAmountMicros();
										currencys[i] = skuDetails.getPriceCurrencyCode();
										mListSkuDetails.add(skuDetails);
										break;
									}
								}
							}						
							
							mKernel.updatePrice(prices, currencys);
							
							mBillingSupported = true;
							mBusy = false;
						}
					});
				}
			}

			@Override
			public void onBillingServiceDisconnected()
			{
			}
		});
	}

	/**
	 * Consumes the purchase so the same in-app item can be bought again; mBusy is cleared only on
	 * an OK consume response.
	 */
	void handlePurchase(Purchase purchase) 
	{
		ConsumeParams consumeParams =
		ConsumeParams.newBuilder()
			.setPurchaseToken(purchase.getPurchaseToken())
			.build();

		ConsumeResponseListener listener = new ConsumeResponseListener() 
		{
			@Override
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) 
			{
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) 
			{
				// покупка израсходована, можно начинать следующую
				mBusy = false;
			}
			}
		};

		billingClient.consumeAsync(consumeParams, listener);
	}
	
	public void buyItem(int inItemIndex, ICallback inCallback)
	{
		// The callback is stored first so that "notSupported" and "busy" also reach this caller, as
		// error answers like those of a cancelled purchase.
		// Later purchase events go to whichever caller came last.
		mCallback = inCallback;
		
		if (billingSupported() == false)
		{
			if(mCallback != null)
				mCallback.return_String("{\"status\":\"error\",\"message\":\"notSupported\"}");
			return;
		}
		if (mBusy == true)
		{
			if(mCallback != null)
				mCallback.return_String("{\"status\":\"error\",\"message\":\"busy\"}");
			return;
		}
		
		// From here mBusy stays set until the purchase listener or the consume response clears it.
		mBusy = true;
		
		// inItemIndex indexes mListSkuDetails; an index past its size throws.
		SkuDetails skuDetails = mListSkuDetails.get(inItemIndex);
		
		BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
		BillingResult responseCode = billingClient.launchBillingFlow(mApplication, flowParams);
		
		if(responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK)
		{
			System.out.println("### Payments >>> ERROR  >>>> responseCode: " + responseCode.getResponseCode());
		}
	}
	
	private boolean billingSupported()
	{
		return mBillingSupported;
	}
}
