// Stand-in for the Google Mobile Ads AdListener: every callback is a no-op, subclasses override
// the ones they need. The stand-in ads only ever call onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdClosed()
	{
	}

	public void onAdLeftApplication()
	{
	}
}
