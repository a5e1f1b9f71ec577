// Stand-in for the Google Mobile Ads AdRequest: an empty request made by its Builder.
// It carries nothing, since no ad is ever fetched over the network.
package com.google.android.gms.ads;

public class AdRequest
{
	private AdRequest()
	{
	}

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
