/*
 * Result screen shown after a level. It reads "pass", "score" and "level" from the launching
 * intent, shows the score, and on a failure swaps in the game-over image and a try-again button.
 * On a pass, the score is stored for that level. The home and next buttons close the screen with a
 * result code that tells the caller what to do next. The Facebook button posts a link through
 * FacebookManager, whose login result comes back through onActivityResult. An interstitial ad may
 * be shown unless PreferenceManager.isFull() is true.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libgdxstuffs.PreferenceManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Level_Up extends Activity implements View.OnClickListener{
ImageView status;
static Typeface font;
LinearLayout bg,totle_score,basic_score,Time_bonus_score;
TextView home,next_level,score;
public static final String APP_ID= "YOUR_FACEBOOK_APP_ID"; 
FacebookManager fb_mngr;
Intent i;
MainActivity main;
ImageButton fb;
boolean pass=false;
long score1=0;

private InterstitialAd interstitial;
String adId="YOUR_ADMOB_INTERSTITIAL_ID";
@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.level_up);
	// Used only to send the analytics events in onClick.
	main=new MainActivity();
	// This activity is passed so the stored token and the login dialog are tied to Level_Up.
	fb_mngr=new FacebookManager(APP_ID,getBaseContext(),Level_Up.this);
	status=findViewById(R.id.level_msg);
	bg=findViewById(R.id.bg);
	score=findViewById(R.id.score);
	home=findViewById(R.id.home);
	next_level=findViewById(R.id.next_level);
	fb=findViewById(R.id.facebook);
	font= Typeface.createFromAsset(getAssets(), "comicbd_0.ttf");
	next_level.setOnClickListener(this);
	home.setOnClickListener(this);
	fb.setOnClickListener(this);
	i=new Intent();
	// The launcher must supply extras, or getExtras() is null; missing keys read as false, 0 and
	// 0.
	pass=this.getIntent().getExtras().getBoolean("pass");
	System.out.println("level Up ma pass== "+pass);
	score1=this.getIntent().getExtras().getLong("score");
	score.setText("Score: "+score1);
	// Only a passed level saves its score, keyed by the "level" extra.
	if(!pass)
	{
		status.setImageResource(R.drawable.game_overname);
		next_level.setBackgroundResource(R.drawable.try_again_selector);
	}
	else
	PreferenceManager.putScore(score1,this.getIntent().getExtras().getInt("level"));
	
	if(!PreferenceManager.isFull())
		loadAdvertisement();
	Music_Manager.startMediaPlayer();
}
@Override
protected void onStart() {
	super.onStart();
	EasyTracker.getInstance(this).activityStart(this);
	
}
@Override
protected void onStop()
{
	super.onStop();
	EasyTracker.getInstance(this).activityStop(this);
}
@Override
protected void onPause()
{
	super.onPause();
	Music_Manager.stopMediaPlayer();
	
}

@Override
public void onClick(View v) 
{
	// Home and next set a result and finish; the Facebook case leaves the screen open while the
	// post runs.
	switch(v.getId())
	{
	case  R.id.home:
		main.Google_Analytics("Button", "Click", "LevelUp Home Button");
		setResult(RESULT_CANCELED,i);
		finish();
		break;
	case R.id.facebook:
		main.Google_Analytics("Button", "Click", "LevelUp Facebook Button");
		System.out.println("FB called");
		String message="Enjoying world's one of the greatest game Crush Egg with amazing multiple modes, outstanding powers and wonderful animations.";
		String Url="https://play.google.com/store/apps/details?id=com.welritia.crusheggs";
		String UrlTitle="Crush Egg";
		String ImageUrl="http://mobile.example/appsicon/crushegg.png";
		fb_mngr.FBPost(message, Url, UrlTitle, ImageUrl);
		break;
	case R.id.next_level:
		main.Google_Analytics("Button", "Click", "LevelUp Next/Retry Button");
		// The caller sees RESULT_OK for next level, RESULT_FIRST_USER for retry and
		// RESULT_CANCELED for home.
		if(pass)
			setResult(RESULT_OK,i);
		else
			setResult(RESULT_FIRST_USER,i);
		finish();
		break; 
		
	}
	// The click sound plays for every button, even after finish() has been requested.
	Music_Manager.play_button();
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Needed so a Facebook login started from this screen completes and its post goes out.
	fb_mngr.ActivityResult(requestCode, resultCode, data);
}
void loadAdvertisement()
{
	Random r=new Random();
// nextInt(4) returns 0 to 3 and only 2 skips, so an ad is requested about 3 times in 4.
if(r.nextInt(4)!=2)
{
	initAdMob();
}
}
void initAdMob()
{
	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId(adId);
	AdRequest adRequest = new AdRequest.Builder().build();
	interstitial.loadAd(adRequest);
	// The ad is shown as soon as it loads, over whatever this screen is showing.
	interstitial.setAdListener(new ToastAdListener(this){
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
