/*
 * Offers a one-time in-app purchase that removes ads, and restores it when the store reports it as
 * owned. onCreate loads a banner, starts billing setup and, for users without the full version,
 * may show an interstitial; a successful setup leads to an inventory query whose listener sets
 * ispurchased. The Remove button starts the purchase flow, whose result returns through
 * onActivityResult to the helper and then to mPurchaseFinishedListener, while the Restore button
 * relies on ispurchased from the query. Both success paths store the full flag and the remove flag
 * in PreferenceManager and close the screen.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.example.libgdxstuffs.PreferenceManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inapp.util.IabHelper;
import com.inapp.util.IabResult;
import com.inapp.util.Inventory;
import com.inapp.util.Purchase;

import java.util.Random;

public class Remove_Adds extends Activity implements View.OnClickListener {

	TextView remove_adds, cancel, restore;
	MainActivity main;
	Typeface font;

	IabHelper mHelper;
	AdView adView;

	/**
	 * Product ID checked both in the inventory query and in the purchase result.
	 */
	static final String SKU_EGGCRUSH = "crusheggremoveads";
	static final String TAG = "InApp";
	/**
	 * Request code given to launchPurchaseFlow; the helper uses it to recognise the purchase
	 * result in onActivityResult.
	 */
	static final int RC_REQUEST = 10001;
	static final int TANK_MAX = 4;

	int mTank;

	IInAppBillingService mService;
	RelativeLayout add_bar;

	/**
	 * Stays false until the inventory query reports the product as owned, so taps made before that
	 * query finishes act as if nothing was bought.
	 */
	boolean ispurchased = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remove_adds);

		main = new MainActivity();

		adView = findViewById(R.id.adView);
		adView.setAdListener(new ToastAdListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		remove_adds = findViewById(R.id.remove_adds);
		cancel = findViewById(R.id.cancel);
		restore = findViewById(R.id.restore);
		
		initInApp();
		
		remove_adds.setOnClickListener(this);
		cancel.setOnClickListener(this);
		restore.setOnClickListener(this);
		
		if(!PreferenceManager.isFull())
		{
			loadAdvertisement();
		}
		
		Music_Manager.startMediaPlayer();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Music_Manager.startMediaPlayer();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remove_adds:
			main.Google_Analytics(
					"Button",
					"Click",
					"RemoveAd RemoveAd Button");
			// When not yet owned, starts the store purchase; if another helper operation such as
			// the inventory query is still running, the exception is printed and no purchase flow
			// starts.
			if (ispurchased == false)
			{
				System.out.println("Inside Purchase Click on reove ads");
				if (mHelper != null)
					try {
						mHelper.launchPurchaseFlow(this, SKU_EGGCRUSH, RC_REQUEST, mPurchaseFinishedListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						e.printStackTrace();
					}
				break;
			}
			
			else
			{
				Toast.makeText(getApplicationContext(), "You Have already Purchased, So Restore Your Purchase.", Toast.LENGTH_SHORT).show();
				break;
			}
			
		case R.id.restore:
			main.Google_Analytics(
					"Button",
					"Click",
					"RemoveAd Restore Button");
			// Restore only succeeds when the inventory query found the product; it then writes the
			// same flags as a completed purchase.
			if(ispurchased == true)
			{
				Toast.makeText(getApplicationContext(), "Restore Successfully.", Toast.LENGTH_SHORT).show();
				saveData();
				PreferenceManager.setRemove(true);
				finish();
			}
			else
			{
				PreferenceManager.setRemove(false);
				Toast.makeText(getApplicationContext(), "There is no product for restore.", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.cancel:
			main.Google_Analytics(
					"Button",
					"Click",
					"RemoveAd Close Button");
			finish();
			break;

		default:
			break;
		}

		Music_Manager.play_button();

	}
	


	// In-Purchase

	private void initInApp() {

		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		mHelper.enableDebugLogging(true);

		Log.d(TAG, "Starting setup.");
		// Setup runs asynchronously; only a successful setup goes on to query owned items, and a
		// failure shows an alert and leaves ispurchased false.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				Log.d(TAG, "Setup successful. Querying inventory.");
				try {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (IabHelper.IabAsyncInProgressException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// On failure the stored flags are left untouched. When the product is owned only
		// ispurchased is set, and preferences change later on Restore; when it is not owned, the
		// stored full flag is cleared.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			if (inventory.hasPurchase(SKU_EGGCRUSH)) {
				Log.d(TAG, "We have gas. Consuming it.");
				ispurchased = true;
				return;
			}
			else
			{
				PreferenceManager.disableFull();
				ispurchased = false;
				Log.d(TAG, "Initial inventory query finished; enabling main UI.");
			}
		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Only logs the outcome of a consume operation.
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			if (result.isSuccess()) {
				Log.d(TAG, "conzuption finished");
			} else {
				Log.d(TAG, "error on conzuption finished.");
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}

	}

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// A failed or cancelled purchase shows an alert and clears the remove flag.
			if (result.isFailure()) {
				complain("You have cancel this purchase!");
				PreferenceManager.setRemove(false);
				return;
			}

			// Results for any other product are ignored.
			if (purchase.getSku().equals(SKU_EGGCRUSH)) {
				Log.d(TAG, "Purchase is notshowing add");
				Log.d(TAG, "Purchase successful.");
				Toast.makeText(getApplicationContext(), "purchase completed", Toast.LENGTH_SHORT).show();
				PreferenceManager.setRemove(true);
				saveData();
				finish();
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) {
			try {
				mHelper.dispose();
			} catch (IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			}
		}
		// Nulling the helper after disposing it makes the purchase click's null check skip it.
		mHelper = null;

	}

	/**
	 * Logs the message as an error and also shows it to the user in a dialog.
	 */
	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("" + message);
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		// With a null listener, OK just dismisses the dialog.
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	
	//Store Data
	
	void saveData()
	{
		// Stores the full-version flag through PreferenceManager; onCreate checks isFull before
		// loading an interstitial.
		PreferenceManager.setFull();
	}
	
	//Advertisement Load
	
	private InterstitialAd interstitial;
	String adId = "YOUR_AD_UNIT_ID";
	
	void loadAdvertisement()
	{
		Random rand = new Random();
		
		// nextInt(3) returns 0, 1 or 2 with equal odds, so about one opening in three loads an
		// interstitial.
		if(rand.nextInt(3) == 1)
		{
			initAdMob();
		}
	}
	
	void initAdMob()
	{
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set the AdListener.
		interstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The interstitial is shown over this screen as soon as it finishes loading.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}

}
