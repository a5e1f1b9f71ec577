// Stand-in for the in-app billing helper (IabHelper). No store service is bound and nothing goes
// over the network. Results are posted to the main thread, after the call returns:
// - startSetup always succeeds;
// - queryInventoryAsync reports the purchases in OWNED_PURCHASES, a list that is empty and that
//   nothing here ever adds to (only test code does);
// - launchPurchaseFlow never charges nor grants: it always ends as cancelled by the user.
package com.inapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IabHelper
{
	/** The purchases the store owns. Empty; the stand-in never adds to it. */
	public static final List<Purchase> OWNED_PURCHASES = new ArrayList<Purchase>();

	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELLED = -1005;
	private static final String TAG = "IabHelper";

	private boolean debugLog;
	private boolean disposed;
	private boolean purchasePending;
	private int purchaseRequestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/** Declared by the async calls, as the callers expect; the stand-in never throws it. */
	public static class IabAsyncInProgressException extends Exception
	{
		private static final long serialVersionUID = 1L;
	}

	/** Neither the context nor the key is used. */
	public IabHelper(Context context, String base64PublicKey)
	{
	}

	public void enableDebugLogging(boolean enable)
	{
		debugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		post(new Runnable() {
			@Override
			public void run()
			{
				if (!disposed && listener != null)
					listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
			throws IabAsyncInProgressException
	{
		post(new Runnable() {
			@Override
			public void run()
			{
				if (!disposed && listener != null)
					listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refresh successful."),
							new Inventory(OWNED_PURCHASES));
			}
		});
	}

	/** Never completes a purchase: the listener always gets a "user cancelled" failure. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException
	{
		logDebug("Purchase flow for " + sku + " ends as cancelled.");
		purchasePending = true;
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		post(new Runnable() {
			@Override
			public void run()
			{
				finishPurchase();
			}
		});
	}

	/** True only for the request code of a purchase flow still pending; it then ends it, unpaid. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (!purchasePending || requestCode != purchaseRequestCode)
			return false;
		finishPurchase();
		return true;
	}

	/** Drops every listener; callbacks still pending are not delivered. */
	public void dispose() throws IabAsyncInProgressException
	{
		disposed = true;
		purchasePending = false;
		purchaseListener = null;
	}

	private void finishPurchase()
	{
		if (!purchasePending)
			return;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchasePending = false;
		purchaseListener = null;
		if (listener != null)
			listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELLED, "User canceled."), null);
	}

	private void logDebug(String message)
	{
		if (debugLog)
			Log.d(TAG, message);
	}

	private static void post(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}
}
