/*
 * Main menu of the game. onCreate sets up crash reporting and music, covers the menu with a splash
 * layer for 2000 ms, then hides it and starts the staggered button animations. It also records the
 * screen size and counts launches for the ad rule. Mode, help and remove-ads buttons pick a target
 * in the shared intent field, which onClick starts at its end, while rate and sound act in place.
 * onResume syncs the remove-ads button and sound icon with stored preferences, and music stops in
 * onPause and is released in onDestroy. Google_Analytics is public, and other screens call it to
 * report button clicks.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.example.libgdxstuffs.C;
import com.example.libgdxstuffs.PreferenceManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener{
boolean Mute=false;
ImageButton classic_btn,challenge_btn,rate,timed_btn,remove_ads,sound_btn,help_btn;
Music_Manager MUSIC;
int speed=250;
Intent intent;
Animation animation;
ImageView mode_title;
/**
 * Stays false until the splash ends, so onResume does not animate buttons still hidden under it.
 */
boolean isnotvisible=false;
/**
 * Splash duration in milliseconds.
 */
private final int SPLASH_DISPLAY_LENGHT = 2000;
FrameLayout default_screen;
private InterstitialAd interstitial;
String adId="YOUR_ADMOB_INTERSTITIAL_ID";
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	Fabric.with(this, new Crashlytics());
	setContentView(R.layout.activity_main);
	MUSIC=new Music_Manager(this);
	default_screen=findViewById(R.id.default_bg);
	// The Handler posts to the main thread, so the view can be hidden there directly.
	new Handler().postDelayed(new Runnable() {

        @Override
        public void run() {
            // This method will be executed once the timer is over
            default_screen.setVisibility(View.GONE);
            CreateAnimation();
            isnotvisible = true;
        }
    }, SPLASH_DISPLAY_LENGHT);
	findViews();
	setScreenSize();
	// Counts each creation of this screen; loadAdvertisement reads the count back.
	PreferenceManager.putad( PreferenceManager.getad()+1);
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
public void Google_Analytics(String category,String action,String label)
{
	EasyTracker easyTracker = EasyTracker.getInstance(this);
	 // "&cd" is the screen-name field, so each event is tagged with this class name.
	 easyTracker.set("&cd", MainActivity.class.getName());
	 easyTracker.send(MapBuilder.createEvent(category,    // Event category (required)
                action,  // Event action (required)
                label   // Event label
                 , null)            // Event value
.build());
}
private void findViews() {
	classic_btn=findViewById(R.id.classic);
	challenge_btn=findViewById(R.id.challenge);
	timed_btn=findViewById(R.id.timed);
	remove_ads=findViewById(R.id.remove_ads);
	sound_btn=findViewById(R.id.sound);
	help_btn=findViewById(R.id.help);
	mode_title=findViewById(R.id.mode_title);
	rate=findViewById(R.id.rs);
	classic_btn.setOnClickListener(this);
	rate.setOnClickListener(this);
	challenge_btn.setOnClickListener(this);
	timed_btn.setOnClickListener(this);
	remove_ads.setOnClickListener(this);
	sound_btn.setOnClickListener(this);
	help_btn.setOnClickListener(this);
	
}

public void setScreenSize() {
	// The mask keeps only the size bits; only XLARGE sets C.isLarge true, and an undefined size
	// leaves it unchanged.
	int screen_size=getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK;
	switch(screen_size)
	{
	case Configuration.SCREENLAYOUT_SIZE_SMALL:
		C.isLarge=false;
		break;
	case Configuration.SCREENLAYOUT_SIZE_NORMAL:
		C.isLarge=false;
		break;
	case Configuration.SCREENLAYOUT_SIZE_LARGE:
		C.isLarge=false;
		break;
	case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		C.isLarge=true;
		break;

	}
	
}
@Override
protected void onResume() {
	// The button is hidden whenever PreferenceManager.getRemove() returns true.
	if(PreferenceManager.getRemove())
	{
		remove_ads.setVisibility(View.GONE);
	}
	else
	{
		remove_ads.setVisibility(View.VISIBLE);
	}
		if(!PreferenceManager.getMute())
		{
		
				Mute=false;
				sound_btn.setImageResource(R.drawable.soundon_selector);
				Music_Manager.startMediaPlayer();
			
		}
		else
		{
			
				Mute=true;
				sound_btn.setImageResource(R.drawable.soundoff_selector);
			
		}
	
	// Cleared so that pressing rate or sound after coming back does not start the previously
	// chosen screen again.
	intent=null;
		if(isnotvisible)
		{
			CreateAnimation();
		}
	super.onResume();
}
/**
 * Each view gets its own scale animation, offset by multiples of speed (250 ms): 250, 500 and 750
 * for the modes and 1000 for remove-ads.
 */
public void CreateAnimation()
{
	animation = AnimationUtils.loadAnimation(this, R.anim.scale);
	animation.setStartOffset(speed);
	classic_btn.startAnimation(animation);
	animation = AnimationUtils.loadAnimation(this, R.anim.scale);
	animation.setStartOffset(speed*2);
	challenge_btn.startAnimation(animation);
	animation = AnimationUtils.loadAnimation(this, R.anim.scale);
	animation.setStartOffset(speed*3);
	timed_btn.startAnimation(animation);
	animation = AnimationUtils.loadAnimation(this, R.anim.scale);
	animation.setStartOffset(speed*4);
	// With ads shown the title starts at 1750 ms; otherwise remove-ads is hidden, the title reuses
	// the 1000 ms animation and C.top and C.bottom are set.
	if(!PreferenceManager.isFull())
	{
		remove_ads.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		animation.setStartOffset(speed*7);
	}
	else
	{
		remove_ads.setVisibility(View.INVISIBLE);
		C.top=23;
		C.bottom=10;
	}
	mode_title.startAnimation(animation);
}
@Override
public void onClick(View arg0) {
	switch(arg0.getId())
	{
	case R.id.classic:
		Google_Analytics("Button", "Click", "MainActivity Classic Button");
		intent=new Intent(this,ClassicMenu.class);
	break;
	case R.id.challenge:
		Google_Analytics("Button", "Click", "MainActivity Challenge Button");
		intent=new Intent(this,ChallengeMenu.class);
		break;
	case R.id.timed:
		Google_Analytics("Button", "Click", "MainActivity Timed Button");
		intent=new Intent(this,TimedMenu.class);
		break;
	case R.id.remove_ads:
		Google_Analytics("Button", "Click", "MainActivity RemoveAd Button");
		intent=new Intent(this,Remove_Adds.class);
		break;
	case R.id.rs:
		Google_Analytics("Button", "Click", "MainActivity Rate Button");
		// Tries the store app's market link first and falls back to the web page when no app
		// handles it.
		try {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welritia.crusheggs")));
		} catch (ActivityNotFoundException anfe) {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welritia.crusheggs")));
		} 
		break;
	case R.id.sound:
		Google_Analytics("Button", "Click", "MainActivity Sound Button");
		// Toggles mute, and the stored flag decides which way.
		if(!PreferenceManager.getMute())
		{
			PreferenceManager.setMute(true);
			sound_btn.setImageResource(R.drawable.soundoff_selector);
			Music_Manager.Mute_Task();
			Mute=true;
		}
		else
		{
			Mute=false;
			System.out.println("Music On Called");
			Music_Manager.sound_Task();
			sound_btn.setImageResource(R.drawable.soundon_selector);
			PreferenceManager.setMute(false);
		}
		break;
	case R.id.help:
		Google_Analytics("Button", "Click", "MainActivity Help Button");
		intent=new Intent(this,Classic_Help.class);
		break;
		}
	Music_Manager.play_button();
		// intent is only set by the mode, remove-ads and help cases.
		if(intent!=null)
		startActivity(intent);
	}
@Override
protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();

	
}

@Override
protected void onDestroy() {
	// Playback is stopped before release.
	Music_Manager.stopMediaPlayer();
	Music_Manager.release();
	System.gc();

	super.onDestroy();
}
	
//for google adds
	void loadAdvertisement()
	{
		int adcnt=PreferenceManager.getad();
		System.out.println("adcount:"+adcnt);
		
		Random r=new Random();
	// Ads are only considered from the sixth launch onward, then with about a 3 in 4 chance, as
	// nextInt(4) returns 2 a quarter of the time.
	if(adcnt>5)
	{
		if(r.nextInt(4)!=2)
		{
			initAdMob();
		}
	}
}
	void initAdMob()
	{

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(adId);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		// The ad is displayed as soon as it finishes loading.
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
