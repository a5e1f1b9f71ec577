/*
 * Hosts the challenge-mode game by embedding a libGDX ChallengeGameView as a view in a frame
 * layout, with level, score and timer labels and a progress bar around it. The game reports back
 * through the static gameHandler, whose message codes update the labels, move the bar, or open the
 * level-up, quit and help screens. Those screens are started for result with request code 1
 * (level-up) or 2 (quit or help). onActivityResult then reloads the game, resumes its timer or
 * finishes the activity. A bottom banner ad is added only when PreferenceManager.isFull() is
 * false.
 */
package com.welritia.crusheggs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.example.libgdxstuffs.C;
import com.example.libgdxstuffs.ChallengeGameView;
import com.example.libgdxstuffs.PreferenceManager;
import com.example.libgdxstuffs.TextureManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ChallengeActivity extends AndroidApplication implements
		View.OnClickListener {
	String LEADBOLT_ID = "YOUR_LEADBOLT_ID";
	/**
	 * Static so the game code can post messages without holding the activity; initHandler replaces
	 * it on each onCreate.
	 */
	public static Handler gameHandler;
	public static int px, py;
	static boolean isAddClick = false;
	public static int[] coordinates = new int[2];
	TextView level_txt, timer_txt, score_txt;
	int level = 1;
	ImageButton home;
	ChallengeGameView gameComponent;
	private View gameView;
	Context context;
	FrameLayout play_board_container;
	Typeface font;
	int hour = 0;
	int min = 30;
	RelativeLayout splash_screen;
	long score = 0;
	TextureManager tm;
	Intent i;
	/** ADMOB variable declaration **/
	AdView adView;
	/*
	 * Enter the actual ad unit id that you generated for your application.
	 */
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	SeekBar progress_bar;
	float Val_progress = 0;
	ImageView progress_bg;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.challenge_play_board);
		// Built before the game view exists, so gameHandler is ready by the time the game can post
		// to it.
		initHandler();
		splash_screen = findViewById(R.id.splash_screen);
		progress_bar = findViewById(R.id.seekBar1);
		progress_bar.setProgress(0);
		level_txt = findViewById(R.id.level);
		score_txt = findViewById(R.id.score);
		timer_txt = findViewById(R.id.Timer);
		home = findViewById(R.id.home);
		// disabled the progress bar

		progress_bar.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Returning true consumes every touch, so the player cannot drag the bar; it moves
				// only through message 9.
				return true;
			}
		});
		home.setOnClickListener(this);

		font = Typeface
				.createFromAsset(getAssets(), "comicbd_0.ttf");
		level_txt.setTypeface(font);
		score_txt.setTypeface(font);
		timer_txt.setTypeface(font);

		if (!C.isLarge) {
			level_txt.setTextSize(14);
			score_txt.setTextSize(14);
			timer_txt.setTextSize(14);
		}

		// With level 1 and min 30 this shows "Level:01" and "   00:30".
		level_txt.setText("Level:0" + level);
		score_txt.setText("Score:00000");
		timer_txt.setText("   00:" + min);

		// Must run before the next line, because it both creates the game view and looks up
		// play_board_container.
		initScreen();

		// Index getChildCount places the game view above the layout's existing children; the ad
		// view added later sits above it.
		play_board_container.addView(getGameScreen(),
				play_board_container.getChildCount());
		PreferenceManager.setGameMode(C.CHALLENGE);
		PreferenceManager.putHelpStatus(true);
		if (!PreferenceManager.isFull())
			initAdMob(play_board_container);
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
		Music_Manager.game_stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Music_Manager.game_Start();
	}

	private void initAdMob(FrameLayout container) {
		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.setAdListener(new ToastAdListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		// Add the adView to it
		container.addView(adView, params);

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob is called");
	}

	private void initScreen() {
		context = this;
		initGameComponent();
		initGame();
		play_board_container = findViewById(R.id.play_frame_challenge);
	}

	private void initGame() {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// initializeForView wraps gameComponent in an Android view that libGDX renders into;
		// getGameScreen hands this view to onCreate.
		gameView = initializeForView(gameComponent, cfg);

	}

	private void initGameComponent() {
		gameComponent = new ChallengeGameView();
	}

	private View getGameScreen() {
		return gameView;
	}

	public void initHandler() {
		gameHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {

				case 1:
					// Code 1: msg.obj is the already formatted clock text.
					timer_txt.setText("   " + msg.obj.toString());
					break;
				case 2:
					// Code 2: msg.obj carries the score as text; it is kept in score so later
					// level-up intents can pass it on.
					score = Long.parseLong(msg.obj.toString());
					// Left-pads to eight characters, then turns the spaces into zeros, so 150
					// becomes "     150" and then "00000150".
					score_txt.setText("Score:"
							+ String.format("%8s", msg.obj.toString()).replace(
									" ", "0"));
					break;
				case 3:
					Music_Manager.play_level_change();
					// Code 3 means the level was passed; pass=true, and request code 1 routes the
					// result back to reload or finish.
					i = new Intent(ChallengeActivity.this, Level_Up.class);
					i.putExtra("score", score);
					i.putExtra("level", level);
					i.putExtra("pass", true);
					startActivityForResult(i, 1);
					break;
				case 4:
					// Code 4 needs an Integer in msg.obj; level 7 is padded to "  7" and shown as
					// "Level:007".
					level = (Integer) msg.obj;
					level_txt.setText("Level:"
							+ String.format("%3s", msg.obj.toString()).replace(
									" ", "0"));
					break;
				case 5:

					i = new Intent(ChallengeActivity.this, Quit_Popup.class);
					startActivityForResult(i, 2);
					break;
				case 6:
					Music_Manager.play_gameover();
					Music_Manager.game_stop();
					Music_Manager.game_Overstop();
					// Code 6 ends the game and joins the four clock digits into mm:ss, so 0, 2, 5,
					// 9 gives "02:59"; pass=false tells Level_Up the level failed.
					String end = ChallengeGameView.tManager.m1 + ""
							+ ChallengeGameView.tManager.m2 + ":"
							+ ChallengeGameView.tManager.s1
							+ ChallengeGameView.tManager.s2;
					timer_txt.setText("   " + end);
					i = new Intent(ChallengeActivity.this, Level_Up.class);
					i.putExtra("score", score);
					i.putExtra("level", level);
					i.putExtra("pass", false);
					startActivityForResult(i, 1);
					break;

				case 9:
					// Code 9: negative progress is clamped to 0.
					if (msg.arg1 <= 0)
						msg.arg1 = 0;

					Val_progress = msg.arg1;
					System.out.println("PROGRESS VALUE ARE>>>>>>>>"
							+ Val_progress);

					// At 100 or more the bar is capped and the game flags are set, which the game
					// reads to end the level and block further touches.
					if (Val_progress >= 100) {
						Val_progress = 100;
						ChallengeGameView.gameup = true;
						ChallengeGameView.touch_lock = true;

					}

					progress_bar.setProgress((int) Val_progress);

					break;
				case 10:
					// Code 10 hides the splash, refreshes score and clock, and pauses the timer;
					// help opens with request code 2, so closing it with RESULT_CANCELED resumes
					// the timer.
					splash_screen.setVisibility(View.GONE);
					score = gameComponent.score;
					score_txt.setText("Score:"
							+ String.format("%8s", String.valueOf(score))
									.replace(" ", "0"));
					String time = ChallengeGameView.tManager.m1 + ""
							+ ChallengeGameView.tManager.m2 + ":"
							+ ChallengeGameView.tManager.s1
							+ ChallengeGameView.tManager.s2;
					timer_txt.setText("   " + time);
					gameComponent.pause_time();
					i = new Intent(ChallengeActivity.this, Classic_Help.class);
					startActivityForResult(i, 2);

				default:
					break;
				}
				return false;
			}

		});

	}

	@Override
	public void onBackPressed() {
		// The timer is paused before the popup and resumed only if the popup returns
		// RESULT_CANCELED.
		gameComponent.pause_time();
		i = new Intent(this, Quit_Popup.class);
		startActivityForResult(i, 2);
	};

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Level-up result: OK or FIRST_USER starts a new round via reload, while CANCELED leaves
		// the activity.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER) {
				System.out.println("Result is ok");
				gameComponent.reload();

			} else if (resultCode == RESULT_CANCELED) {

				finish();

			}
		}
		// Quit or help result: OK quits the game, while CANCELED resumes the paused timer.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				System.out.println("Result is ok");
				finish();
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

		case R.id.home:
			gameComponent.pause_time();
			i = new Intent(this, Quit_Popup.class);
			startActivityForResult(i, 2);
			break;

		default:
			break;
		}
		// Runs after the switch, so every click plays the button sound.
		Music_Manager.play_button();
	}

	@Override
	protected void onDestroy() {
		// adView stays null when no ad was created because the full version is active.
		if (adView != null)
			adView.destroy();
		System.gc();
		super.onDestroy();

	}

}
