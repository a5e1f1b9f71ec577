/*
 * Explains how to play the current mode and reports back with RESULT_CANCELED. onCreate picks the
 * image and text from PreferenceManager.getGameMode(), and any mode besides TIMED and CHALLENGE
 * keeps the layout's own content. Menu music starts in onCreate and onResume and stops in onPause.
 * Free installs get the same one-in-three interstitial as the menu.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.libgdxstuffs.C;
import com.example.libgdxstuffs.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Random;

/************************************************************
 * CLASS to show how to play in different modes
 ************************************************************/
public class Classic_Help extends Activity implements View.OnClickListener {
	ImageButton close;
	TextView msg1;
	Typeface font;
	RelativeLayout rel;
	ImageView iv6, becarefull;
	private InterstitialAd interstitial;
	String adId = "ca-app-pub-0000000000000000/1111111111";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classic_help);
		rel = findViewById(R.id.relativeLayout1);
		msg1 = findViewById(R.id.msg1);
		close = findViewById(R.id.close);
		iv6 = findViewById(R.id.obj6);
		becarefull = findViewById(R.id.imageView2);
		font = Typeface.createFromAsset(getAssets(), "comicbd_0.ttf");
		msg1.setTypeface(font);
		msg1.setTextSize(20);
		// TIMED hides imageView2 and CHALLENGE shows it; each sets its own image and message.
		if (PreferenceManager.getGameMode() == C.TIMED) {
			iv6.setImageResource(R.drawable.timed_help);
			becarefull.setVisibility(View.GONE);
			msg1.setText("  Make eggs count 0 by crushing eggs \n before time  run out or eggs \n reach to top.");
		} else if (PreferenceManager.getGameMode() == C.CHALLENGE)
		{
			iv6.setImageResource(R.drawable.challenge_help);
			becarefull.setVisibility(View.VISIBLE);
			msg1.setText("Fill up whole slider before time run \n out to complete the level.");
		}
		close.setOnClickListener(this);

		if (!PreferenceManager.isFull()) {
			loadAdvertisement();

		}
		// Music starts when the screen is created or resumed and stops in onPause.
		Music_Manager.startMediaPlayer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		 Music_Manager.stopMediaPlayer();

	}

	@Override
	protected void onResume() {
		System.out.println("on resume in help");
		ActivityManager am = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		// Logs the top activity of the newest task, and get(0) needs at least one task in the
		// list.
		List<ActivityManager.RunningTaskInfo> procInfos = am.getRunningTasks(2);
		System.out.println("Process 0: " + procInfos.get(0).topActivity);
		// fewer than two tasks may be returned
		if (procInfos.size() > 1) {
			System.out.println("Process 1: "+procInfos.get(1).getClass());
		}
		 
		super.onResume();
		Music_Manager.startMediaPlayer();

	}

	/**
	 * Close replies RESULT_CANCELED, which ClassicActivity handles under code 2 by restarting the
	 * paused clock.
	 */
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.close:
			setResult(RESULT_CANCELED, getIntent());
			finish();
			break;
		}
		 Music_Manager.play_button();
	}

	/**
	 * The caller receives RESULT_CANCELED here too, so back takes the same resume path as close.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED, getIntent());

	}

	void loadAdvertisement() {
		Random ran = new Random();
		// nextInt(3) is 1 about one time in three, and only then is an ad requested.
		if (ran.nextInt(3) == 1) {
		
			initAdMob();
		}
	}

	void initAdMob() {
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// The interstitial appears as soon as it finishes loading and isLoaded confirms it.
		interstitial.setAdListener(new ToastAdListener(this) {

			@Override
			public void onAdLoaded() {

				super.onAdLoaded();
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
