/*
 * Runs the timed game mode. It embeds a libGDX game view in a frame layout, puts score, level,
 * count and timer labels over it, and adds a bottom banner ad unless the stored full flag is set.
 * The game side reports back through the static gameHandler, posting message codes that update the
 * labels or open the level-up, quit and help screens. Those screens are started for a result:
 * request 1 is the level outcome and request 2 is a pause-style popup. onActivityResult then
 * reloads the game, resumes the timer or closes the activity.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.example.libgdxstuffs.C;
import com.example.libgdxstuffs.PreferenceManager;
import com.example.libgdxstuffs.TextureManager;
import com.example.libgdxstuffs.TimedGameView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TimedActivity extends AndroidApplication implements View.OnClickListener
{
	private View gameView;
	FrameLayout play_board_container;
	TextureManager tm;
	TextView level_txt, score_txt, count_txt,timer_txt;
	Context context;
	int level = 1,hour=0,min=30;
	long score=0;
	TimedGameView gameComponent;
	AdView adView;
	Typeface font;
	//---- admob ads-----
	String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * This is static so code with no reference to the activity can post to it; each onCreate
	 * replaces it, so messages reach the newest instance.
	 */
	public static Handler gameHandler;
	Intent intent;
	static boolean isAddClick=false;
	ImageButton home;
	FrameLayout splash_screen;
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timed_play_board);
		initHandler();
		splash_screen =findViewById(R.id.splash_screen);
	
		level_txt = findViewById(R.id.level);
		score_txt = findViewById(R.id.score);
		timer_txt = findViewById(R.id.Timer);
		home = findViewById(R.id.home);
		count_txt = findViewById(R.id.count);
		font = Typeface.createFromAsset(getAssets(), "comicbd_0.ttf");
		level_txt.setTypeface(font);
		score_txt.setTypeface(font);
		timer_txt.setTypeface(font);
		count_txt.setTypeface(font);
		if(!C.isLarge)
		{
			level_txt.setTextSize(14f);
			count_txt.setTextSize(14f);
			score_txt.setTextSize(14f);
			timer_txt.setTextSize(14f);
		}
		// With level 1 this reads "Level:01", because the 0 is joined as text, not added.
		level_txt.setText("Level:"+0+level);
		score_txt.setText("Score:00000");
		timer_txt.setText("   00:"+min);
		// initScreen must run before the addView below, because it creates the game view and also
		// looks up play_board_container.
		initScreen();
		// Inserting at getChildCount() puts the game view after the existing children, so it draws
		// above them; the banner added later in initAdMob sits above the game.
		play_board_container.addView(getGameScreen(), play_board_container.getChildCount());
		PreferenceManager.setGameMode(C.TIMED);
		PreferenceManager.putHelpStatus(true);
		if(!PreferenceManager.isFull())
		initAdMob(play_board_container);
		home.setOnClickListener(this);
	}
	
	protected void onPause()
	{
		Music_Manager.game_stop();
		super.onPause();
	}
	protected void onResume()
	{
	super.onResume();
	Music_Manager.game_Start();
	}
	protected void onDestroy()
	{
		if(adView!=null)
			adView.destroy();
		super.onDestroy();
	}
	private void initAdMob(FrameLayout layout)
	{
		adView=new AdView(this);
	    adView.setAdUnitId(MY_AD_UNIT_ID);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdListener(new ToastAdListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		layout.addView(adView,params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		System.out.println("admob is called");
	
	}
	private void initScreen()
	{
		context = this;
		initGameComponent();
		initGame();
		play_board_container = findViewById(R.id.play_frame_timed);
	}
	/**
	 * gameComponent must already exist here, which initScreen ensures by calling initGameComponent
	 * first.
	 */
	private void initGame()
	{
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	    
	    gameView = initializeForView(gameComponent, cfg);
	}
	private void initGameComponent()
	{
		 gameComponent = new TimedGameView();
	}
	private View getGameScreen() {
		return gameView;
	}

	public void initHandler()
	 {
		  gameHandler = new Handler(new Handler.Callback() {
					
					@Override
					public boolean handleMessage(Message message)
					{
						switch(message.what)
						{
							
							case 1:
								
								int check;
								// Counts of zero or less show as 0, padded to three digits: arg1 7
								// gives "Count:007" and arg1 -2 gives "Count:000".
								if(message.arg1<=0)
								{
									 check=0;
								}
								else
								{
									check = message.arg1;
								}
									count_txt.setText("Count:"+String.format("%3s", String.valueOf(check)).replace(" ","0"));
									timer_txt.setText("   "+message.obj.toString());
								
								break;
							case 2:
								// obj must be numeric text or parseLong throws; "1234" is stored
								// as 1234 and shown as "Score:00001234".
								score = Long.parseLong(message.obj.toString());
								score_txt.setText("Score:"+String.format("%8s", message.obj.toString()).replace(" ","0"));
								break;
							
							case 4:
								level = (Integer) message.obj;
								level_txt.setText("Level:"+String.format("%3s", message.obj.toString()).replace(" ","0"));
								break;
							
							// On a passed level, Level_Up opens under request 1 with pass true and
							// the last score and level received.
							case 3:
								Music_Manager.play_level_change();
								intent = new Intent(TimedActivity.this,Level_Up.class);
								intent.putExtra("score",score);
			  					intent.putExtra("level",level);
			  					intent.putExtra("pass", true);
								startActivityForResult(intent, 1);
								break;
							case 5:
								intent = new Intent(TimedActivity.this,Quit_Popup.class);
								startActivityForResult(intent, 2);
								break;
							
							// On game over, the four digit fields are joined into the final time,
							// so 0, 1, 2, 5 gives "01:25", before Level_Up opens with pass false.
							case 6:
								Music_Manager.play_gameover();
								 Music_Manager.game_stop();
								 Music_Manager.game_Overstop();
								String time=TimedGameView.tManager.m1+""+TimedGameView.tManager.m2+":"+TimedGameView.tManager.s1+""+TimedGameView.tManager.s2;
								
								
								timer_txt.setText("   "+time);
								
								intent = new Intent(TimedActivity.this,Level_Up.class);
								intent.putExtra("score",score);
			  					intent.putExtra("level",level);
			  					intent.putExtra("pass", false);
			  					
								startActivityForResult(intent, 1);
								break;
							// The score is copied straight from the game component and the timer
							// is paused, so when help closes with a cancel result under request 2
							// the timer resumes.
							case 10:
								splash_screen.setVisibility(View.GONE);
								score = gameComponent.score;
								score_txt.setText("Score:"+String.format("%8s", String.valueOf(score)).replace(" ", "0"));
								String time1=TimedGameView.tManager.m1+""+TimedGameView.tManager.m2+":"+TimedGameView.tManager.s1+""+TimedGameView.tManager.s2;
								
								timer_txt.setText("   "+time1);
							    gameComponent.pause_time();
								intent = new Intent(TimedActivity.this,Classic_Help.class);
							
								startActivityForResult(intent, 2);
							
							default:
								break;
						}
						
						
						return false;
					}
				});

		 }
   
	/**
	 * The back key and the home button both pause the timer before the quit popup, so time does
	 * not run while the popup is shown.
	 */
	@Override
	public void onBackPressed()
	{
		gameComponent.pause_time();
		intent = new Intent(TimedActivity.this,Quit_Popup.class);
		startActivityForResult(intent, 2);
	}
	
	/**
	 * For request 1, OK or FIRST_USER reloads the game and CANCELED closes the activity. For
	 * request 2, OK closes the activity and CANCELED resumes the paused timer. Any other result
	 * code does nothing.
	 */
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		if(requestCode==1)
		{
			if(resultCode==Activity.RESULT_OK||resultCode==Activity.RESULT_FIRST_USER)
			{
				System.out.println("Result is ok");
				gameComponent.reload();
			}
			else if(resultCode==Activity.RESULT_CANCELED)
			{
				finish();
			}
		}
		if(requestCode==2)
		{
			if(resultCode==Activity.RESULT_OK)
			{
				System.out.println("Result is ok");
				finish();
			}
			else if(resultCode==Activity.RESULT_CANCELED)
			{
				System.out.println("Start time signal from popup screen");
				gameComponent.resume_time();
				 
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	@Override
	public void onClick(View v)
	{
	   switch(v.getId())
	   {
	      case R.id.home:
	    	  gameComponent.pause_time();
	    	  intent = new Intent(TimedActivity.this,Quit_Popup.class);
	    	  startActivityForResult(intent, 2);
	    	  break;
	   }
	   // The click sound plays for every click that reaches this method, not only for the home
	   // button.
	   Music_Manager.play_button();
	}
}
