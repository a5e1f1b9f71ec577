/*
 * Menu for the timed mode, with staggered scale-in animations on its buttons and a toggle for the
 * stored mute setting. From it the player opens help or the timed game. Once a screen is chosen,
 * the menu starts it and finishes itself. Unless the stored full flag is set, it may load an
 * interstitial ad and show it as soon as it loads.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class TimedMenu extends Activity implements View.OnClickListener
{
	ImageButton new_game_btn,continue_btn,back_btn,sound_btn,help_btn;
	ImageView mode_title;
	boolean Mute=false;
	private InterstitialAd interstitial;
	MainActivity main;
	int speed=250;
	Intent intent=null;
	Animation animation;
	String adId="ca-app-pub-0000000000000000/0000000000";
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timed_home);
		main = new MainActivity();
		new_game_btn = findViewById(R.id.new_game);
		continue_btn = findViewById(R.id.continue_btn);
		back_btn = findViewById(R.id.back);
		mode_title = findViewById(R.id.mode_title);
		sound_btn = findViewById(R.id.sound);
		help_btn = findViewById(R.id.help);
		PreferenceManager.setGameMode(C.TIMED);
		// A stored level of 0 means there is nothing to continue, so the continue button is
		// disabled and dimmed.
		if(PreferenceManager.getLevel()==0)
		{
			continue_btn.setEnabled(false);
			continue_btn.setAlpha(80);
		}
		sound_btn.setOnClickListener(this);
		help_btn.setOnClickListener(this);
		new_game_btn.setOnClickListener(this);
		continue_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		if(!PreferenceManager.isFull())
		loadAdvertisement();
	}
	@Override
	protected void onPause()
	{
		Music_Manager.stopMediaPlayer();
		super.onPause();
	}
	
	protected void onResume()
	{
		if(!PreferenceManager.getMute())
		{
			sound_btn.setImageResource(R.drawable.soundon_selector);
		}
		else
		{
			sound_btn.setImageResource(R.drawable.soundoff_selector);
		}
		// Clearing intent here means only a click made after this resume can launch a screen.
		intent =null;
		// Each view gets its own animation with a growing start offset: 250, 500 and 750 ms for
		// the buttons when speed is 250.
		animation=AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed);
		new_game_btn.startAnimation(animation);
	
		animation=AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed*2);
		continue_btn.startAnimation(animation);

		animation=AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed*3);
		back_btn.startAnimation(animation);

		animation=AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed*4);
		
		// When full, the title uses the 1000 ms animation; otherwise that one is replaced by an
		// animation starting at 1750 ms.
		if(PreferenceManager.isFull())
		{
			C.top=23;
			C.bottom=10;
		}
		else
		{
			animation=AnimationUtils.loadAnimation(this, R.anim.scale);
			animation.setStartOffset(speed*7);
		}
		mode_title.startAnimation(animation);
		Music_Manager.startMediaPlayer();
		super.onResume();
	}
	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.sound:
				main.Google_Analytics("Button", "Click", "TimedMenu Sound Button");
				if(!PreferenceManager.getMute())
				{
					PreferenceManager.setMute(true);
					sound_btn.setImageResource(R.drawable.soundoff_selector);
					Music_Manager.Mute_Task();

				}
				else
				{
					PreferenceManager.setMute(false);
					Music_Manager.sound_Task();
					sound_btn.setImageResource(R.drawable.soundon_selector);
				}
				break;
			case R.id.help:
				main.Google_Analytics("Button", "Click", "TimedMenu Help Button");
				intent = new Intent(TimedMenu.this,Classic_Help.class);
				break;
			case R.id.new_game:
				main.Google_Analytics("Button", "Click", "TimedMenu NewGame Button");
				// New game clears the stored score before launching; continue opens the same
				// activity without resetting it.
				PreferenceManager.putScore(0L, 0);
				intent = new Intent(TimedMenu.this,TimedActivity.class);
				break;
			case R.id.continue_btn:
				main.Google_Analytics("Button", "Click", "TimedMenu Continue Button");
				intent = new Intent(TimedMenu.this,TimedActivity.class);
				break;
			case R.id.back:
				main.Google_Analytics("Button", "Click", "TimedMenu Back Button");
				finish();
				break;
		}
		Music_Manager.play_button();
		// Sound and back clicks leave intent null, so only help, new game and continue start a
		// screen and close the menu.
		if(intent!=null)
		{
			startActivity(intent);
			finish();
		}
	}
	
	protected void onDestroy()
	{
		System.gc();
		super.onDestroy();
	}
	void loadAdvertisement()
	{
		Random random=new Random();
		// nextInt(3) returns 0, 1 or 2, so an ad is requested on about one menu creation in three.
		if(random.nextInt(3)==1)
		{
			initAdMob();
		}
	}
	void initAdMob()
	{
		// Create the interstitial.
		interstitial = new InterstitialAd(TimedMenu.this);
		interstitial.setAdUnitId(adId);
		
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		
		interstitial.loadAd(adRequest);

		// Showing the interstitial from onAdLoaded puts it on screen as soon as it is ready, with
		// no user action needed.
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
