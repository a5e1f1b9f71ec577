// Stand-in for the Google Mobile Ads banner AdView: an empty FrameLayout (so a layout can inflate
// it). No ad is fetched: loadAd finishes later on the main thread and then calls onAdLoaded on
// the listener set at that time, unless destroy came first.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdView(Context context)
	{
		super(context);
	}

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		handler.post(new Runnable() {
			@Override
			public void run()
			{
				AdListener listener = adListener;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	/** A load still under way reports nothing, and no listener is called after this. */
	public void destroy()
	{
		handler.removeCallbacksAndMessages(null);
		adListener = null;
	}
}
