// Stand-in for the Google Mobile Ads AdSize: only the SMART_BANNER constant, a plain marker.
package com.google.android.gms.ads;

public class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String name;

	private AdSize(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
