/*
 * Hosts the libGDX ClassicGameView inside an Android layout and keeps the level, score and timer
 * text views in step with it. Game code posts to the static gameHandler, and each msg.what code
 * updates a label or opens a screen. Popups start with request code 1 (Level_Up) or 2 (Quit_Popup,
 * Classic_Help), and onActivityResult then reloads the board, resumes the clock or finishes.
 * Pausing sets isAddClick, so the next resume or back press restarts the game clock.
 */
package com.welritia.crusheggs;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.example.libgdxstuffs.C;
import com.example.libgdxstuffs.ClassicGameView;
import com.example.libgdxstuffs.PreferenceManager;
import com.example.libgdxstuffs.TextureManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/************************************************************
 * CLASS to start Classic game
 ************************************************************/

public class ClassicActivity extends AndroidApplication implements View.OnClickListener {
	FrameLayout  play_board_container, play_frame;
	TextureManager tm;
	TextView  level_txt, score_txt, timer_txt;
	Typeface font;
	ImageButton home;
	Intent i;
	Context context;
	AdView adView;
	ClassicGameView gameComponent;
	RelativeLayout splash_screen;
	String LEADBOLT_ID = "000000000";
	/**
	 * level starts at 1, is replaced by handler message 4, and is sent with the score to Level_Up.
	 */
	int level = 1, w, h;
	int hour = 0, min = 30;
	private View gameView;
	/**
	 * Static so game code can post UI updates without holding the activity; initHandler replaces
	 * it each time onCreate runs.
	 */
	public static Handler gameHandler;
	/**
	 * isAddClick is set by onPause and cleared by onResume or back. isInitializeView turns true on
	 * message 8 or 10, and onCreate resets it because static fields outlive the previous instance.
	 */
	static boolean isAddClick = false,isInitializeView;
	long score = 0;
	String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classic_play_board);
		isInitializeView = false;
		splash_screen = findViewById(R.id.splash_screen);
		// initScreen must build gameComponent and its view first; otherwise getGameScreen would
		// return null to addView below.
		initScreen();
		// Passing getChildCount as the index appends the game view after existing children, so it
		// draws above them.
		play_board_container.addView(getGameScreen(),
				play_board_container.getChildCount());
		initHandler();

       //init and set Text Views
		level_txt = findViewById(R.id.level);
		score_txt = findViewById(R.id.score);
		timer_txt = findViewById(R.id.Timer);
		home = findViewById(R.id.home);

		font = Typeface.createFromAsset(getAssets(), "comicbd_0.ttf");
		level_txt.setTypeface(font);
		score_txt.setTypeface(font);
		timer_txt.setTypeface(font);
		if (!C.isLarge) {
			level_txt.setTextSize(14);
			score_txt.setTextSize(14);
			timer_txt.setTextSize(14);
		}
		// With level 1 and min 30 the labels start as "Level:01" and "   00:30"; handler messages
		// overwrite them.
		level_txt.setText("Level:" + "0" + level);
		score_txt.setText("Score:" + "00000");
		timer_txt.setText("   00:" + min);
		if (!PreferenceManager.isFull()) {
			initAdMob(play_board_container);

		}
		home.setOnClickListener(this);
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
	protected void onPause() {
		System.out.println("OnPause Call thai jjay 6.");
		// Any pause sets this flag so the clock paused here restarts on the next onResume or back
		// press.
		isAddClick = true;
		gameComponent.pause_time();
		Music_Manager.game_stop();
		super.onPause();
	}

	private void initAdMob(FrameLayout container) {
		// Create the adView.
		adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(this));
		// Add the adView to it
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// Added after the game view, so the banner draws over it at bottom center.
		container.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		System.out.println("admob is called");
	}

	@Override
	protected void onResume() {
		// Resumes only a clock that onPause paused; clearing the flag stops a later resume from
		// repeating it.
		if (isAddClick) {
			System.out.println("ad click true,resume time on Resumr");
			isAddClick = false;
			gameComponent.resume_time();
		}
		super.onResume();
		Music_Manager.game_Start();
	}

	private void initScreen() {
		context = this;
		// gameComponent must exist before initGame hands it to initializeForView.
		initGameComponent();
		initGame();
		play_board_container = findViewById(R.id.play_frame_classic);

	}

	private void initGame() {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		gameView = initializeForView(gameComponent, cfg);

	}

	private void initGameComponent() {
		gameComponent = new ClassicGameView();
	}

	private View getGameScreen() {
		return gameView;
	}

	// initialize handler
	public void initHandler() {
		// The Callback runs on the thread that ran onCreate, so cases may touch views; every case
		// returns false, and codes not listed do nothing.
		gameHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1: // When handler for time
					timer_txt.setText("   " + msg.obj.toString());
					break;
				case 2: // Handler for SCORE
					// msg.obj must hold decimal digits or parseLong throws; the long is later
					// passed to Level_Up.
					score = Long.parseLong(msg.obj.toString());
					// "%8s" left-pads with spaces, which become zeros: "450" turns into
					// "00000450".
					score_txt.setText("Score:"
							+ String.format("%8s", msg.obj.toString()).replace(
									" ", "0"));
					break;
				case 3: // when the level is finished and gets ready for next
						// level
					Music_Manager.play_level_change();
					i = new Intent(ClassicActivity.this, Level_Up.class);
					i.putExtra("score", score);
					i.putExtra("level", level);
					i.putExtra("pass", true);
					// Request code 1 makes onActivityResult reload the board or finish.
					startActivityForResult(i, 1);
					break;
				case 4:// handler for updating level
					// Here msg.obj must be an Integer; "%3s" turns 7 into "007", and four digits
					// pass unchanged.
					level = (Integer) msg.obj;
					level_txt.setText("Level:"
							+ String.format("%3s", msg.obj.toString()).replace(
									" ", "0"));
					break;
				case 5: // show the quit popup
					i = new Intent(ClassicActivity.this, Quit_Popup.class);
					startActivityForResult(i, 2);
					break;
				case 6: // on Game over
					Music_Manager.play_gameover();
					Music_Manager.game_stop();
					Music_Manager.game_Overstop();
					// The four timer digits are joined, e.g. 0, 5, 3, 0 give "05:30".
					String time = ClassicGameView.tManager.m1
							+ ""
							+ ClassicGameView.tManager.m2
							+ ":"
							+ ClassicGameView.tManager.s1
							+ ""
							+ ClassicGameView.tManager.s2;
					timer_txt.setText("   " + time);
					i = new Intent(ClassicActivity.this, Level_Up.class);
					i.putExtra("score", score);
					i.putExtra("level", level);
					// pass false tells Level_Up the game is lost; the result returns under request
					// code 1 as well.
					i.putExtra("pass", false);
					startActivityForResult(i, 1);
					break;

				case 8: // game view is initialized
					System.out.println("IsIntialize set to= TRUE");
					isInitializeView = true;
					break;

				case 10: // hide the splash screen and show the help screen
					splash_screen.setVisibility(View.GONE);
					// The clock stays paused while help shows; help closes with RESULT_CANCELED
					// under code 2, which resumes it.
					gameComponent.pause_time();
					score = gameComponent.score;
					score_txt.setText("Score:"
							+ String.format("%8s", String.valueOf(score)).replace(" ", "0"));
					String time2 = ClassicGameView.tManager.m1
					+ ""
					+ ClassicGameView.tManager.m2
					+ ":"
					+ ClassicGameView.tManager.s1
					+ ""
					+ ClassicGameView.tManager.s2;
					timer_txt.setText("   " + time2);
					i = new Intent(ClassicActivity.this, Classic_Help.class);
					startActivityForResult(i, 2);
					// From now on back opens the quit popup instead of finishing.
					isInitializeView = true;
					break;
				}
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		System.out.println(" onBack Called");
		// Checked in order: restart a paused clock, else close if the game view is not ready, else
		// ask to quit.
		if (isAddClick) {
			System.out.println("ad click true,resume time");
			isAddClick = false;
			gameComponent.resume_time();
		} else if(isInitializeView==false){
			System.out.println("Is Initialized ma gyu");
			finish();
		}
		else {
			gameComponent.pause_time();
			i = new Intent(ClassicActivity.this, Quit_Popup.class);
			startActivityForResult(i, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		if (requestCode == 1) {
			// RESULT_OK and RESULT_FIRST_USER both reload the board; RESULT_CANCELED leaves the
			// game.
			if (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER) {
				System.out.println("Result is ok");
				gameComponent.reload();
			} else if (resultCode == RESULT_CANCELED) {
				finish();
				Music_Manager.game_stop();
			}
		}
		if (requestCode == 2) {
			// Code 2 is shared by Quit_Popup and Classic_Help: OK quits, CANCELED restarts the
			// clock.
			if (resultCode == RESULT_OK)

			{
				System.out.println("Result is ok");
				finish();
				Music_Manager.game_stop();
			} else if (resultCode == RESULT_CANCELED) {

				System.out.println("Start time signal from popup screen");
				gameComponent.resume_time();
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home: {
			Music_Manager.play_button();
			// Same pause-and-popup path as a back press once the game is ready.
			gameComponent.pause_time();
			i = new Intent(ClassicActivity.this, Quit_Popup.class);
			startActivityForResult(i, 2);

		}
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// adView stays null when isFull skipped initAdMob.
		if (adView != null)
			adView.destroy();
		System.gc();
		super.onDestroy();
	}

	

}
