/*
 * Runs one level of an egg-matching grid game on libGDX inside an Android activity. create sets up
 * screen-scaled sizes, the camera, the font and the textures, then reload reads the saved level
 * and score and builds a fresh ClassicArrayManager grid and TimeManager countdown. Each render
 * frame draws the background, then walks the integer codes in manager.pos, drawing eggs, power
 * items and multi-frame animations that rewrite those codes as they finish, then draws one nest
 * per egg type showing either its remaining count or the bird that flew to it. Touches are
 * unprojected and handed to the manager unless touch_lock is set. State reaches the activity only
 * as numbered Message objects posted to ClassicActivity.gameHandler, and several flags are static,
 * so every instance shares them.
 */
package com.example.libgdxstuffs;

import android.os.Message;

import com.welritia.crusheggs.ClassicActivity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class ClassicGameView extends AndroidApplication implements
		InputProcessor, ApplicationListener {

	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	public ClassicArrayManager manager;
	public static TimeManager tManager;
	BitmapFont font;
	TextureManager textureManager;
	String time_text;
	/**
	 * Set while the level is finished or the clock is paused; render skips the countdown and sends
	 * the end-of-level messages only while this is false.
	 */
	public static boolean over = false;
	/**
	 * Once set, touchUp ignores all input; render sets it as soon as every active egg type has its
	 * bird in flight.
	 */
	public static boolean touch_lock = false;
	public static boolean direction = false;
	public static boolean start_animation = false;

	public static boolean once = true;
	public long tmp;
	/**
	 * isdeg turns on the shrink-and-grow pulse in drawScreen, isrotate picks its direction, and
	 * deg is the scale applied to cells coded 400 to 404.
	 */
	public static Boolean isrotate = false;
	public static Boolean isdeg = false;
	public static float deg = 0.2f;

	int rightMargin, leftMargin, bottomMargin, topMargin, objWidth, objHeight,
			eggWidth, eggHeight, texHeight, texWidth;
	float diffx, diffy, theta, nestY, scale;
	TextWrapper target_text;
	static float screenWidth, screenHeight;

	/**
	 * Number of points in the bird's precomputed flight path; speedX and speedY are sized from it
	 * when the object is built, so changing it later does not resize them.
	 */
	int speed_to_move = 60;

	Vector3 touchPos = new Vector3();

	boolean first_touch = true;
	float TouchX = 0.0f;
	float TouchY = 0.0f;

	float speed = 12.0f;
	int down_speed = 0;

	/**
	 * One x position per nest, for up to five egg types; render rebuilds slots 1 and up each frame
	 * from slot 0.
	 */
	float nestX[] = new float[5];
	int counter = 0;	
	int HintCounter = 0;
	int level = 1;
	public long score = 0;
	public long tmp_flybird = 0;
	/**
	 * draw_nest marks nests whose egg count gives way to the empty nest sprite; reload clears it
	 * and resets first.
	 */
	boolean draw_nest[] = new boolean[5];
	boolean first[] = { true, true, true, true, true };

	float speedX[] = new float[speed_to_move];
	float speedY[] = new float[speed_to_move];

	/**
	 * Frame counter for the bird currently flying to its nest, shared by all nests and reset to 0
	 * when a flight ends or a level loads.
	 */
	int flyStep = 0;

	/**
	 * tempCnt counts frames until the one-time start message in render; tempBool stops the
	 * counting after it is sent.
	 */
	int tempCnt = 0;
	boolean tempBool = true;
	boolean decrement = false;

	/**
	 * Per-bird extra size added to the egg width for the pulse in drawBird.
	 */
	float inc[] = new float[3];
	Sprite birdSprites[] = new Sprite[3];

	Random rand;

	@Override
	public void create() {

		System.out.println("OnCreate Called");

		rand = new Random();
		
		// The screen size must be stored before any getWidth or getHeight call, since both scale
		// from these static fields; for example on a 1920 by 1080 screen getWidth(470) gives 754
		// and getHeight(60) gives 90.
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();

		// All nests start at the same x, and render spaces them out from slot 0.
		nestX[4] = nestX[3] = nestX[2] = nestX[1] = nestX[0] = screenWidth
				- getWidth(470);
		nestY = screenHeight - getHeight(60);

		System.out.println("Width=" + screenWidth + "Height=" + screenHeight);

		camera = new OrthographicCamera(screenWidth, screenHeight);
		// Passing false puts y at the bottom, so unprojected touches and sprite positions share
		// one y-up coordinate system.
		camera.setToOrtho(false, screenWidth, screenHeight);

		font = new BitmapFont(Gdx.files.internal("data/font1.fnt"),
				Gdx.files.internal("data/font1_0.png"), false);
		textureManager = new TextureManager(screenWidth, screenHeight);

		textureManager.create_sprite();
		// reload relies on screenWidth and screenHeight for manager.Calculate, so it must run
		// after they are set.
		reload();
		
		batch = new SpriteBatch();

		// Touch events now reach touchUp on this object.
		Gdx.input.setInputProcessor(this);
		
		Message msg = new Message();
		msg.what = 8;
		msg.obj=true;
		// Posts code 8 with the value true to the activity's handler.
		ClassicActivity.gameHandler.sendMessage(msg);

	}

	/**
	 * Only acts when a countdown exists, and setting over makes render stop counting down and stop
	 * checking for the end of the level.
	 */
	public void pause_time() {
		if (tManager != null) {
			tManager.pause();
			over = true;
		}

	}

	public void resume_time() {
		if (tManager != null) {
			over = false;
			tManager.resume();
		}
	}

	/**
	 * Starts a level one past the saved one; for example a saved level of 4 gives level 5, a
	 * target raised by 40 and a clock total of 34. The three branches differ only in the number of
	 * egg types: 3 up to level 50, 4 up to 100 and 5 above. Code 4 with the level number is
	 * posted, and all five nests go back to showing counts.
	 */
	public void reload() {
		level = PreferenceManager.getLevel();
		level++;
		score = PreferenceManager.getScore();

		over = false;
		tManager = new TimeManager();
		manager = new ClassicArrayManager();
		touch_lock = false;
		if (level <= 50) {
			manager.no_of_eggs = 3;
			manager.TargetEggs = (manager.TargetEggs + 10 * (level - 1));
			tManager.total = (level - 1 + 30);
		} else if (level <= 100) {
			manager.no_of_eggs = 4;
			manager.TargetEggs = (manager.TargetEggs + 10 * (level - 1));
			tManager.total = (level - 1 + 30);
		} else {
			manager.no_of_eggs = 5;
			manager.TargetEggs = (manager.TargetEggs + 10 * (level - 1));
			tManager.total = (level - 1 + 30);
		}

		flyStep = 0;
		manager.Calculate((int) screenWidth, (int) screenHeight);
		Message msg = new Message();
		msg.what = 4;
		msg.obj = level;
		ClassicActivity.gameHandler.sendMessage(msg);

		manager.totalScore = score;
		System.out.println("Level no:" + level);
		for (int i = 0; i < 5; i++) {
			draw_nest[i] = false;
			first[i] = true;
		}

	}

	@Override
	public void dispose() {
		// Frees the sprite batch, the background texture and the font; System.gc is only a request
		// to the runtime.
		batch.dispose();
		textureManager.texture.dispose();
		font.dispose();
		System.gc();
	}

	/**
	 * Each frame clears to white and draws the background, then the grid, then the nests. The
	 * end-of-level check runs on the last nest pass and is guarded by over, so messages 1, 2 and 3
	 * go out once. While not over, the clock advances, and running out sends code 6 and pauses.
	 * Codes 1 and 2 also go out every 20 frames, and code 10 goes out once on the third frame.
	 */
	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		textureManager.sprite.draw(batch);

		drawScreen();

		int i;
		float nestEggWidth = textureManager.nest_egg_sprite[0].getWidth();

		for (i = 0; i < manager.no_of_eggs; i++) {

			// Checked on each pass, so the lock goes on in the same frame the last bird takes off.
			if (checktouchlock())
				touch_lock = true;
			// Each nest sits one nest width plus a scaled 10-unit gap to the right of the previous
			// one.
			if (i > 0)
				nestX[i] = nestX[i - 1] + nestEggWidth + getWidth(10f);
			if (draw_nest[i]) {
				textureManager.nest_sprite[i].setPosition(nestX[i], nestY
						- getHeight(25));
				textureManager.nest_sprite[i].draw(batch);
			} else {
				textureManager.nest_egg_sprite[i].setPosition(nestX[i], nestY
						- getHeight(8));
				textureManager.nest_egg_sprite[i].draw(batch);
				// Negative counts are clamped so the label never shows a minus sign.
				if (manager.eggsCounter[i] < 0)
					manager.eggsCounter[i] = 0;
				if (C.isLarge) {
					// Pads the count to two digits, so 7 becomes "07" while 123 stays "123"; large
					// screens use a different offset inside the nest.
					target_text = new TextWrapper(String.format(
							"%2d", manager.eggsCounter[i]).replace(" ", "0"),
							nestX[i] + getWidth(nestEggWidth / 4),
							nestY - 8);
				} else {
					target_text = new TextWrapper(String.format(
							"%2d", manager.eggsCounter[i]).replace(" ", "0"),
							nestX[i] + getWidth(nestEggWidth / 3),
							nestY - 5);
				}
				target_text.draw(batch, font);
			}
		
			// A bird that has arrived sits on its nest; one still in the air is drawn along its
			// path by draw_flybird.
			if (manager.coin_reached[i]) {
				textureManager.bird_sprite[i].setPosition(nestX[i], nestY
						- getHeight(15));
				textureManager.bird_sprite[i].draw(batch);
			}

			else if (manager.coin_passed[i]) {

				 draw_flybird(i);
			}

			if (i == manager.no_of_eggs - 1 && gameup()) {

				if (!over) {
					over = true;
					tManager.pause();
					Message msg = new Message();
					msg.what = 1;
					msg.obj = time_text;
					ClassicActivity.gameHandler.sendMessage(msg);
					Message msg1 = new Message();
					msg1.what = 2;
					msg1.obj = manager.totalScore;
					ClassicActivity.gameHandler.sendMessage(msg1);
					msg = new Message();
					msg.what = 3;
					ClassicActivity.gameHandler.sendMessage(msg);
				}
			}

		}
		if (!over) {
			tManager.calculate();
			// The inner test repeats the outer one, so code 6 is posted every time the clock runs
			// out while not over, and pause_time then sets over to stop it repeating.
			if (tManager.over || tManager.s2 < 0) {
				over = true;
				if (tManager.over || tManager.s2 < 0) {
					Message msg = new Message();
					msg.what = 6;
					ClassicActivity.gameHandler.sendMessage(msg);
					pause_time();
				}
			}
		}

		// Clamps the seconds digit so the label never shows a negative value.
		if (tManager.s2 <= 0)
			tManager.s2 = 0;
		// Joins the four clock digits, so m1=0, m2=1, s1=3, s2=5 gives "01:35".
		time_text = "" + tManager.m1 + tManager.m2 + ":" + tManager.s1
				+ tManager.s2;

		if (++counter == 20) {
			counter = 0;
			Message msg = new Message();
			msg.what = 1;
			msg.obj = time_text;
			ClassicActivity.gameHandler.sendMessage(msg);
			Message msg1 = new Message();
			msg1.what = 2;
			msg1.obj = manager.totalScore;
			ClassicActivity.gameHandler.sendMessage(msg1);

		}

		// tempCnt reaches 2 after two frames, so this fires on the third frame; on a saved level
		// of 0 the clock is also paused.
		if (tempCnt == 2 && tempBool) {
			if (PreferenceManager.getLevel() == 0)
				pause_time();
			tempBool = false;
			Message message = new Message();
			message.what = 10;
			ClassicActivity.gameHandler.sendMessage(message);
		}
		if (tempBool)
			tempCnt++;

		batch.end();

	}

	/**
	 * True only when every active egg type has its bird sitting in its nest.
	 */
	private boolean gameup() {
		int i;
		boolean up = true;
		for (i = 0; i < manager.no_of_eggs; i++) {
			if (!manager.coin_reached[i])
				up = false;
		}
		return up;
	}

	/**
	 * True once every active egg type has its bird in flight or arrived.
	 */
	private boolean checktouchlock() {
		int i;
		boolean up = true;
		for (i = 0; i < manager.no_of_eggs; i++) {
			if (!manager.coin_passed[i])
				up = false;
		}
		return up;
	}

	/**
	 * Draws every cell from the top row and rightmost column downward, choosing a sprite or
	 * animation from its code. Codes 0 to 4 are plain eggs, 400 to 404 pulsed eggs, 300 to 304
	 * falling eggs and 15 to 19 birds. 100 to 104 are pop animations, 105 a bomb blast, 107 and
	 * 108 row and column lightning, and 32 and 33 time animations. Many branches rewrite the cell
	 * code, which is how an animation hands its cell on to the next stage.
	 */
	private void drawScreen() {
		int i, j;

		// Pulse cycle: deg drops by 0.1 until it is at most 0.5, climbs until it is at least 0.8,
		// then snaps to 1 and clears both flags.
		if (isdeg) {
			if (isrotate) {
				deg += 0.1;
				if (deg >= 0.8) {
					isrotate = false;
					isdeg = false;
					deg = 1;
				}
			} else {
				deg -= .1;
				if (deg <= 0.5) {
					isrotate = true;
				}
			}
		}
		for (i = (C.RAWS - 1); i >= 0; i--) {
			for (j = (C.COLUMNS - 1); j >= 0; j--) {

				// Power items 20 to 22 that reach the bottom row are turned straight into a pop;
				// this runs on every row pass, not just row 0.
				if (manager.pos[0][j] == 20 || manager.pos[0][j] == 21
						|| manager.pos[0][j] == 22) {
					drawItSelfAnimation(0, j);
				}
				if (manager.pos[i][j] >= 0 && manager.pos[i][j] <= 4) {
					textureManager.egg_sprite[manager.pos[i][j]].setPosition(
							manager.x[j], manager.y[i]);

					textureManager.egg_sprite[manager.pos[i][j]].setSize(C.EGGWIDTH, C.EGGHEIGHT);
					textureManager.egg_sprite[manager.pos[i][j]].setScale(1);
					textureManager.egg_sprite[manager.pos[i][j]].draw(batch);

				}

				else if (manager.pos[i][j] >= 400 && manager.pos[i][j] <= 404) {
					textureManager.egg_sprite[manager.pos[i][j] - 400]
							.setPosition(manager.x[j], manager.y[i]);
					textureManager.egg_sprite[manager.pos[i][j] - 400]
							.setScale(deg);
					textureManager.egg_sprite[manager.pos[i][j] - 400]
							.draw(batch);

					// Once the pulse ends, the cell returns to its plain egg code, for example 402
					// becomes 2.
					if (!isdeg)
						manager.pos[i][j] -= 400;

				}

				else if (manager.pos[i][j] >= 15 && manager.pos[i][j] <= 19) {
					// A second bird of a type whose bird has already left is simply popped.
					if (manager.coin_passed[manager.pos[i][j] - 15]) {
						manager.pos[i][j] = 100;
						manager.Animation_Counter[i][j] = 10;
					} else {

						drawBird(i, j);

						// A bird reaching the bottom row marks its nest, starts its flight and
						// frees its cell with a pop.
						if (i == 0) {

							draw_nest[manager.pos[i][j] - 15] = true;
							manager.coin_passed[manager.pos[i][j] - 15] = true;
							computeFlightPath(manager.x[j], manager.y[i],
									nestX[manager.pos[i][j] - 15], nestY,manager.pos[i][j]-15);
							manager.pos[i][j] = 100;
							manager.Animation_Counter[i][j] = 10;
						}

					}

				}

				else if (manager.pos[i][j] == 5) {
					manager.Animation_delay_Counter[i][j] = 0;

					textureManager.bomb_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.bomb_sprite.draw(batch);
				}

				else if (manager.pos[i][j] == 6) {
					textureManager.HVConnector_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.HVConnector_sprite.draw(batch);
				}

				else if (manager.pos[i][j] == 7) {
					textureManager.HCrusher_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.HCrusher_sprite.draw(batch);
				}

				else if (manager.pos[i][j] == 107) {
					drawRawDischargeAnimation(i, j);
				}

				else if (manager.pos[i][j] == 8) {
					textureManager.VCrusher_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.VCrusher_sprite.draw(batch);
				}

				else if (manager.pos[i][j] == 108) {
					drawColumnDischargeAnimation(i, j);
				}

				else if (manager.pos[i][j] >= 10 && manager.pos[i][j] <= 14) {

					// Kept at 0 so a later pop on this cell starts from its first frame.
					manager.Animation_Counter[i][j] = 0;
					textureManager.egg_power_sprite[manager.pos[i][j] - 10]
							.setPosition(manager.x[j], manager.y[i]);

					textureManager.egg_power_sprite[manager.pos[i][j] - 10]
							.draw(batch);
				}

				else if (manager.pos[i][j] >= 100 && manager.pos[i][j] <= 104) {
					drawAnimation(i, j);

				}

				else if (manager.pos[i][j] == 105)
					drawBombAnimation(i, j);

				else if (manager.pos[i][j] >= 300 && manager.pos[i][j] <= 304) {
					// The fall starts two textures above the target row; down_speed is an int, so
					// subtracting 0.2 truncates and moves the egg down 1 pixel per frame while it
					// is positive.
					if (down_speed == 0)
						down_speed = manager.y[i] + (2 * textureManager.texHeight);
					textureManager.egg_sprite[manager.pos[i][j] - 300]
							.setPosition(manager.x[j], down_speed);
					
						down_speed -= 0.2;
					
							
					textureManager.egg_sprite[manager.pos[i][j] - 300]
							.draw(batch);
					// On landing, the code drops back to a plain egg, for example 301 becomes 1,
					// and the shared start height is cleared for the next fall.
					if (down_speed <= manager.y[i]) {

						manager.pos[i][j] = manager.pos[i][j] - 300;
						down_speed = 0;
					}

				}

				else if (manager.pos[i][j] == 20) {
					textureManager.danger_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.danger_sprite.draw(batch);

				}

				else if (manager.pos[i][j] == 21) {
					textureManager.less5_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.less5_sprite.draw(batch);

				}

				else if (manager.pos[i][j] == 22) {
					textureManager.plus5_sprite.setPosition(manager.x[j],
							manager.y[i]);
					textureManager.plus5_sprite.draw(batch);
				}

				else if (manager.pos[i][j] == 32) {
					drawLess5Animation(i, j);
				}

				else if (manager.pos[i][j] == 33) {
					drawPlus5Animation(i, j);
				}

			}
		}
	}

	/**
	 * Plays the ten TimePlus frames centred on the cell, moving to the next frame every fourth
	 * call, then turns the cell into a pop with its counter at 10.
	 */
	private void drawPlus5Animation(int i, int j) {

		textureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].setPosition(
				manager.x[j] - textureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].getWidth() / 2
						+ textureManager.texWidth / 2,
				manager.y[i] - textureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].getHeight() / 2
						+ textureManager.texHeight / 2);
		textureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].draw(batch);

		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_delay_Counter[i][j] > 3) {
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		if (manager.Ba_Counter[i][j] >= 10) {

			manager.Ba_Counter[i][j] = 0;
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;

		}

	}

	/**
	 * Same timing as drawPlus5Animation but with the TimeMinus frames.
	 */
	private void drawLess5Animation(int i, int j) {

		textureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].setPosition(
				manager.x[j] - textureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].getWidth() / 2
						+ textureManager.texWidth / 2,
				manager.y[i] - textureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].getHeight() / 2
						+ textureManager.texHeight / 2);
		textureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].draw(batch);

		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_delay_Counter[i][j] > 3) {
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		if (manager.Ba_Counter[i][j] >= 10) {

			manager.Ba_Counter[i][j] = 0;
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;

		}

	}

	/**
	 * Turns the cell into a pop with its counter at 10, so the next drawAnimation call collapses
	 * the column at once.
	 */
	private void drawItSelfAnimation(int i, int j) {

		manager.pos[i][j] = 100;
		manager.Animation_Counter[i][j] = 10;
		System.out
				.println("<<<<<<<<<<<<<< THIS IS LAST RAW WITH POWER >>>>>>>>>>>>>");
	}

	// Draw flybird
	private void draw_flybird(int i) {

		flyStep++;
		if (flyStep < speed_to_move) {

				manager.Animation_delay_Counter[20][20]++;

				// Each of the three branches draws the bird at the same path point; the last one
				// also picks a new random limit from 0 to 49 and restarts the timer.
				if (manager.Animation_delay_Counter[20][20] < tmp_flybird) {
					textureManager.bird_sprite[i].setPosition(speedX[flyStep], speedY[flyStep]);
					textureManager.bird_sprite[i].draw(batch);
				} else if (manager.Animation_delay_Counter[20][20] < tmp_flybird + 10) {
					textureManager.bird_sprite[i]
							.setPosition(speedX[flyStep], speedY[flyStep]);
					textureManager.bird_sprite[i].draw(batch);

				} else {
					tmp_flybird = rand.nextInt(50);
					textureManager.bird_sprite[i].setPosition(speedX[flyStep], speedY[flyStep]);
					textureManager.bird_sprite[i].draw(batch);
					manager.Animation_delay_Counter[20][20] = 0;
				}

		} else {
			textureManager.bird_sprite[i].setPosition(nestX[i], nestY - getHeight(15));
			textureManager.bird_sprite[i].draw(batch);
			if (flyStep >= speed_to_move + 10) {
				manager.coin_reached[i] = true;
				manager.Animation_delay_Counter[20][20] = 0;
				flyStep = 0;
			}
		}
	}

	/**
	 * Builds a new sprite from the bird texture each frame, sizes it to the egg width plus the
	 * current growth, and centres it on the egg cell.
	 */
	private void drawBird(int i, int j) {
		birdSprites[manager.pos[i][j] - 15] = new Sprite(
				textureManager.bird_sprite[manager.pos[i][j] - 15]);
		birdSprites[manager.pos[i][j] - 15].setSize(
				C.EGGWIDTH + inc[manager.pos[i][j] - 15],
				C.EGGWIDTH + inc[manager.pos[i][j] - 15]);

		birdSprites[manager.pos[i][j] - 15].setPosition(manager.x[j]
				+ C.EGGWIDTH / 2 - birdSprites[manager.pos[i][j] - 15].getWidth()
				/ 2, manager.y[i] + C.EGGWIDTH / 2
				- birdSprites[manager.pos[i][j] - 15].getWidth() / 2);
		birdSprites[manager.pos[i][j] - 15].draw(batch);

		// pulse the bird between 100% and 120% of the egg width
		if (C.EGGWIDTH + inc[manager.pos[i][j] - 15] < ((C.EGGWIDTH * 1.2))
				&& C.EGGWIDTH + inc[manager.pos[i][j] - 15] >= C.EGGWIDTH
				&& !decrement) {
			inc[manager.pos[i][j] - 15] += C.EGGWIDTH / 40;
		} else if (C.EGGWIDTH + inc[manager.pos[i][j] - 15] > ((C.EGGWIDTH * 1.0))) {
			inc[manager.pos[i][j] - 15] -= C.EGGWIDTH / 40;
			decrement = true;
			if (C.EGGWIDTH + inc[manager.pos[i][j] - 15] <= ((C.EGGWIDTH * 1.0)))
				decrement = false;
		}

	}

	/**
	 * Plays one of the colour pop animations for codes 100 to 104, moving to the next frame every
	 * third call.
	 */
	private void drawAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j]++;

		if (manager.pos[i][j] == 100) {

			textureManager.animation_pink[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - textureManager.texWidth
							/ 2, manager.y[i] - textureManager.texHeight / 2);
			textureManager.animation_pink[manager.Animation_Counter[i][j]]
					.draw(batch);

		}

		else if (manager.pos[i][j] == 101) {

			textureManager.animation_green[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - textureManager.texWidth
							/ 2, manager.y[i] - textureManager.texHeight / 2);
			textureManager.animation_green[manager.Animation_Counter[i][j]]
					.draw(batch);

		}

		else if (manager.pos[i][j] == 102) {

			textureManager.animation_blue[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - textureManager.texWidth
							/ 2, manager.y[i] - textureManager.texHeight / 2);
			textureManager.animation_blue[manager.Animation_Counter[i][j]]
					.draw(batch);

		}

		else if (manager.pos[i][j] == 103) {

			textureManager.animation_yellow[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - textureManager.texWidth
							/ 2, manager.y[i] - textureManager.texHeight / 2);
			textureManager.animation_yellow[manager.Animation_Counter[i][j]]
					.draw(batch);

		}

		else if (manager.pos[i][j] == 104) {

			textureManager.animation_rani[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - textureManager.texWidth
							/ 2, manager.y[i] - textureManager.texHeight / 2);
			textureManager.animation_rani[manager.Animation_Counter[i][j]]
					.draw(batch);

		}

		if (manager.Animation_delay_Counter[i][j] > 2) {
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}

		// After the tenth frame, each cell above slides down one row unless it is running its own
		// 100 to 105 animation, and the top row gets a new cell from manager.newCube.
		if (manager.Animation_Counter[i][j] >= 10) {
			// shift the column down over the finished cell and refill the top
			for (int temp = i; temp < (C.RAWS - 1); temp++) {

				if (manager.pos[temp + 1][j] < 100
						|| manager.pos[temp + 1][j] > 105) {

					manager.pos[temp][j] = manager.pos[temp + 1][j];

				}

			}

			manager.newCube((C.RAWS - 1), j);
			// The counter resets only at 11 or more, so a counter set straight to 10 by another
			// animation stays at 10.
			if (manager.Animation_Counter[i][j] >= 11)
				manager.Animation_Counter[i][j] = 0;
			return;

		}

	}

	/**
	 * Draws the bomb blast frames centred on the cell's corner, moving to the next frame every
	 * fourth call; frame 18 ends it with a pop.
	 */
	void drawBombAnimation(int i, int j) {

		textureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
				.setPosition(manager.x[j]
						- textureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
								.getWidth() / 2, manager.y[i]
						- textureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
								.getHeight() / 2);
		textureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]].draw(batch);

		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_delay_Counter[i][j] > 3) {
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		if (manager.Ba_Counter[i][j] == 18) {

			manager.Ba_Counter[i][j] = 0;
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;

		}

	}

	/**
	 * Moves the two vertical lightning sprites apart by the cell speed, 50 by default, each frame.
	 * The cell turns into a pop when either sprite reaches the bottom or passes the top boundary
	 * value manager.y[C.RAWS]. The sprites live in textureManager, so their positions carry over
	 * between calls.
	 */
	private void drawColumnDischargeAnimation(int i, int j) {

		if (manager.speed[i][j] <= 0)
			manager.speed[i][j] = 50;
		textureManager.down_thunder.translateY(-manager.speed[i][j]);
		textureManager.up_thunder.translateY(manager.speed[i][j]);
		textureManager.down_thunder.draw(batch);
		textureManager.up_thunder.draw(batch);

		if (textureManager.down_thunder.getY() <= 0
				|| textureManager.up_thunder.getY() > manager.y[C.RAWS]) {
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;

		}

	}

	/**
	 * Horizontal version with a default speed of 70; it ends only when both sprites have reached
	 * their edges.
	 */
	private void drawRawDischargeAnimation(int i, int j) {

		if (manager.speed[i][j] <= 0)
			manager.speed[i][j] = 70;
		textureManager.left_thunder.translateX(-manager.speed[i][j]);
		textureManager.right_thunder.translateX(manager.speed[i][j]);

		textureManager.left_thunder.draw(batch);
		textureManager.right_thunder.draw(batch);

		if (textureManager.left_thunder.getX() <= 0
				&& textureManager.right_thunder.getX() >= manager.x[C.COLUMNS]) {
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	/**
	 * Redraws only the background.
	 */
	@Override
	public void resume() {
		batch.begin();
		textureManager.sprite.draw(batch);
		batch.end();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * Reads the current pointer from Gdx.input rather than the arguments, converts it to world
	 * coordinates through the camera, and passes it to the manager; the return value of false
	 * leaves the event unclaimed.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (!touch_lock) {
			HintCounter = 0;
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			manager.handleTouch(touchPos.x, touchPos.y);

		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}

	/**
	 * Scales a height given for a 720-unit-tall reference screen; for example 60 on a 1080-pixel
	 * screen gives 90. The result is truncated.
	 */
	public static int getHeight(float x) {
		return (int) (screenHeight * x / 720);
	}

	/**
	 * Scales a width given for a 1196-unit-wide reference screen, truncated to an int.
	 */
	public static int getWidth(float x) {
		return (int) (screenWidth * x / 1196);
	}

	// precompute the straight flight path from the egg to its nest
	void computeFlightPath(float startX, float startY, float endX, float endY, int eggIndex) {
		// The target is shifted 25 pixels right of the nest. Each step adds one sixtieth of the
		// distance, so for a start x of 100 and an end x of 500 each step is about 7.08, and the
		// last point, index 59, lands near 517.9, one step short of 525.
		float dx = (endX+25) -  startX ;
		float dy = endY - startY;
		
		dx = dx / speed_to_move;
		dy = dy / speed_to_move;

		speedX[0] = startX ;
		speedY[0] = startY ;

		for (int i = 1; i < speed_to_move; i++) {
			speedX[i] = speedX[i - 1] + dx;
			speedY[i] = speedY[i - 1] + dy;
		}

	}

	/**
	 * Moves scale by 0.0003 per call between 0.8 and 1.5, reversing direction at each end.
	 */
	private void animateHint() {

		if (!direction) {
			if (scale < 1.5f)
				scale += 0.0003f;
			else
				direction = true;
		} else {

			if (scale > 0.8f)
				scale -= 0.0003f;
			else
				direction = false;

		}
	}

}
