/*
 * Shows the classic-mode menu and launches the game or help screen. onCreate stores CLASSIC as the
 * game mode, dims Continue when no level is saved and wires every button to onClick. onResume sets
 * the sound icon, starts the menu music and runs staggered scale animations, and onPause stops the
 * music. A tap starts an activity and closes the menu only when it chose an intent. Free installs
 * may also show an interstitial.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.example.libgdxstuffs.C;
import com.example.libgdxstuffs.PreferenceManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/************************************************************
 * CLASS to load home screen, which shows "NewGame" "Continue" "Back" option
 ************************************************************/
public class ClassicMenu extends Activity implements View.OnClickListener {
	ImageButton continue_btn;
	ImageButton new_game_btn;
	ImageButton back_btn;
	Animation animation;
	Intent intent;
	ImageButton sound_btn, help_btn;
	MainActivity main;
	boolean Mute = false;
	/**
	 * Base delay in ms for the staggered animations: 250, 500, 750 and 1000 for the four views.
	 */
	int speed = 250;
	ImageView mode_title;
	private InterstitialAd interstitial;
	String adId = "ca-app-pub-0000000000000000/1111111111";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classic_home);
		main = new MainActivity();
		new_game_btn = findViewById(R.id.new_game);
		continue_btn = findViewById(R.id.continue_btn);
		back_btn = findViewById(R.id.back);
		// Written on each open so later screens, such as Classic_Help, read CLASSIC as the mode.
		PreferenceManager.setGameMode(C.CLASSIC);
		// A saved level of 0 leaves nothing to continue, so the button is disabled and dimmed.
		if (PreferenceManager.getLevel() == 0) {
			continue_btn.setEnabled(false);
			continue_btn.setAlpha(80);
		}
		mode_title = findViewById(R.id.mode_title);
		sound_btn = findViewById(R.id.sound);
		help_btn = findViewById(R.id.help);
		sound_btn.setOnClickListener(this);
		help_btn.setOnClickListener(this);
		new_game_btn.setOnClickListener(this);
		continue_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);

		if (!PreferenceManager.isFull()) {

			loadAdvertisement();
		}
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
	protected void onResume() {
		if (PreferenceManager.getMute() == false)
			sound_btn.setImageResource(R.drawable.soundon_selector);
		else
			sound_btn.setImageResource(R.drawable.soundoff_selector);
		// Cleared so a sound or back tap cannot start an intent left from an earlier tap.
		intent = null;
		// Each view gets its own Animation because the start offset belongs to the object; sharing
		// one would give every view the same delay.
		animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed);
		new_game_btn.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed * 2);
		continue_btn.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed * 3);
		back_btn.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed * 4);
		// Full installs also set C.top and C.bottom and keep the 1000 ms title animation; others
		// reload it with 1750 ms.
		if (PreferenceManager.isFull()) {
			C.top = 23;
			C.bottom = 10;
		} else {
			animation = AnimationUtils.loadAnimation(this, R.anim.scale);
			animation.setStartOffset(speed * 7);
		}
		mode_title.startAnimation(animation);
		 Music_Manager.startMediaPlayer();
		super.onResume();
	}

	@Override
	protected void onPause() {
		Music_Manager.stopMediaPlayer();
		super.onPause();
	}

	/**
	 * The button sound plays after every tap, then a chosen intent starts and the menu finishes.
	 */
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.sound:
			main.Google_Analytics("Button", "Click",
					"ClassicMenu Sound Button");
			if (PreferenceManager.getMute() == false) {
				PreferenceManager.setMute(true);
				sound_btn.setImageResource(R.drawable.soundoff_selector);
				Music_Manager.Mute_Task();
			} else {
				PreferenceManager.setMute(false);
				Music_Manager.sound_Task();
				sound_btn.setImageResource(R.drawable.soundon_selector);
			}
			break;
		case R.id.help:
			main.Google_Analytics("Button", "Click", "ClassicMenu Help Button");
			intent = new Intent(this, Classic_Help.class);
			break;
		case R.id.new_game:
			main.Google_Analytics("Button", "Click",
					"ClassicMenu NewGame Button");
			// New game zeroes the saved score before launching; Continue launches without touching
			// it.
			PreferenceManager.putScore(0, 0);
			intent = new Intent(this, ClassicActivity.class);
			break;
		case R.id.continue_btn:
			main.Google_Analytics("Button", "Click",
					"ClassicMenu Continue Button");
			intent = new Intent(this, ClassicActivity.class);
			break;
		case R.id.back:
			main.Google_Analytics("Button", "Click", "ClassicMenu Back Button");
			finish();
			break;
		}
		 Music_Manager.play_button();
		if (intent != null) {
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	void loadAdvertisement() {
		Random ran = new Random();
		// nextInt(3) yields 0, 1 or 2, so about one open in three requests an ad.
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

		// The listener shows the interstitial as soon as loading completes and isLoaded confirms
		// it.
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
