// Stand-in for the Google Mobile Ads InterstitialAd. No ad is fetched: loadAd finishes later on
// the main thread, after which isLoaded() is true and the listener set at that time gets
// onAdLoaded. show() displays nothing; it only records that it was called on a loaded ad
// (wasShown()).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;
	private boolean shown;

	/** The context is not used. */
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run()
			{
				loaded = true;
				AdListener listener = adListener;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (loaded)
			shown = true;
	}

	/** True once show() was called on a loaded ad. */
	public boolean wasShown()
	{
		return shown;
	}
}
