/*
 * Menu for challenge mode: it sets the game mode, wires five buttons and, unless the full version
 * is active, sometimes shows an interstitial ad. New game, continue and help each store an Intent
 * in intent, which onClick then starts before finishing the menu. Sound toggles the mute
 * preference and music, and back only finishes. onResume syncs the sound icon and replays
 * staggered scale animations on the buttons and title.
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

public class ChallengeMenu extends Activity implements View.OnClickListener {
	boolean Mute = false;
	int speed = 250;
	ImageButton new_game_btn, continue_btn, back_btn, sound_btn, help_btn;
	/**
	 * Set by onClick; a non-null value means another screen is launched and this menu is closed.
	 */
	Intent intent = null;
	Animation animation;
	MainActivity main;
	ImageView mode_title;
	private InterstitialAd interstitial;
	String adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	Random random;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challenge_home);
		main = new MainActivity();
		new_game_btn = findViewById(R.id.new_game);
		continue_btn = findViewById(R.id.continue_btn);
		back_btn = findViewById(R.id.back);
		mode_title = findViewById(R.id.mode_title);
		sound_btn = findViewById(R.id.sound);
		help_btn = findViewById(R.id.help);
		PreferenceManager.setGameMode(C.CHALLENGE);
		// Saved level 0 means there is no progress, so continue is disabled and its image dimmed
		// to alpha 80 of 255.
		if (PreferenceManager.getLevel() == 0) {
			continue_btn.setEnabled(false);
			continue_btn.setAlpha(80);
		}
		sound_btn.setOnClickListener(this);
		help_btn.setOnClickListener(this);
		new_game_btn.setOnClickListener(this);
		continue_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		if (!PreferenceManager.isFull())
			loadAdvertisement();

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
		// Cleared so that a sound-button click, which sets no intent, does not relaunch a stale
		// one.
		intent = null;
		if (PreferenceManager.getMute()) {
			sound_btn.setImageResource(R.drawable.soundoff_selector);

		} else {
			sound_btn.setImageResource(R.drawable.soundon_selector);
		}

		animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		// Buttons start one after another at 250, 500 and 750 ms.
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

		// In the full version the title uses the animation with speed*4 = 1000 ms; otherwise a new
		// one with speed*7 = 1750 ms replaces it.
		if (PreferenceManager.isFull()) {
			C.top = 23.0f;
			C.bottom = 10.0f;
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sound:
			main.Google_Analytics("Button", "Click", "ChallengeMenu Sound Click");
			if (PreferenceManager.getMute() == true) {
				PreferenceManager.setMute(false);
				Music_Manager.sound_Task();
				sound_btn.setImageResource(R.drawable.soundon_selector);
			} else {
				PreferenceManager.setMute(true);
				sound_btn.setImageResource(R.drawable.soundoff_selector);
				Music_Manager.Mute_Task();
			}
			break;

		case R.id.help:
			main.Google_Analytics("Button", "Click", "ChallengeMenu Help Click");
			intent = new Intent(ChallengeMenu.this, Classic_Help.class);
			break;

		case R.id.new_game:
			main.Google_Analytics("Button", "Click", "ChallengeMenu NewGame Click");
			// A new game resets the saved score first; continue keeps it.
			PreferenceManager.putScore(0, 0);
			intent = new Intent(ChallengeMenu.this, ChallengeActivity.class);
			break;

		case R.id.continue_btn:
			main.Google_Analytics("Button", "Click", "ChallengeMenu Continue Click");
			intent = new Intent(ChallengeMenu.this, ChallengeActivity.class);
			break;

		case R.id.back:
			main.Google_Analytics("Button", "Click", "ChallengeMenu Back Click");
			// Back leaves intent null, so the check below does not launch anything.
			finish();
			break;
		default:
			break;
		}
		Music_Manager.play_button();
		if (intent != null) {
			startActivity(intent);
			finish();
		}
	}

	void loadAdvertisement() {
		random = new Random();

		// nextInt(3) returns 0, 1 or 2, so an interstitial is requested on about one menu open in
		// three.
		if (random.nextInt(3) == 1) {
			initAdMob();
		}

	}

	void initAdMob() {

		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId(adId);

		interstitial.loadAd(new AdRequest.Builder().build());
		// The listener shows the ad as soon as it finishes loading, checking isLoaded first.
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
