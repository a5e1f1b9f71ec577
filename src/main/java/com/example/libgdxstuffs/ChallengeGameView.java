/*
 * Runs the challenge mode of a libGDX egg-crushing grid game on Android and reports its state to
 * ChallengeActivity through gameHandler messages. create() sets up the camera, font and textures
 * and then calls reload(), which reads the saved level and score, works out the egg target and
 * time limit, and builds a fresh ChallengeArrayManager and TimeManager. Each render() call draws
 * the background and the grid. It then advances the cell codes in manager.pos through their
 * animations, checks the timer, slowly lowers the crushed count, and posts the time, score and
 * progress. The static flags over, touch_lock, gameup and the deg/isdeg/isrotate group are state
 * shared with other classes. touchUp hands board taps to manager.handleTouch while touch_lock is
 * false.
 */
package com.example.libgdxstuffs;

import android.os.Message;

import com.welritia.crusheggs.ChallengeActivity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class ChallengeGameView extends AndroidApplication implements	InputProcessor, ApplicationListener {
	
	/* Hint <Tick signal> */
	public static boolean over = false, touch_lock = false, direction = false, start_animation = false, once = true;
	/**
	 * Set true elsewhere when the level is won; render then locks touches and ends the round 30
	 * frames later.
	 */
	public static boolean gameup = false;
	
	private SpriteBatch batch;
	private OrthographicCamera camera;
	/* Screen preference */
	static float screenWidth, screenHeight;
	/**
	 * Set in create from the 1196x720 reference layout; on a 1920x1080 screen px = 1920 - 882 =
	 * 1038 and py = 1080 - 97 = 983.
	 */
	float px, py;
	/* Time Manger */
	public static TimeManager tManager;
	/* All Table Top Const. */
	int leftMargin, topMargin, rightMargin, bottomMargin, texWidth, texHeight,
			eggWidth, eggHeight, objWidth, objHeight;
	/* Table Array Manager */
	public ChallengeArrayManager manager;
	/* Font Manager */
	BitmapFont font;
	Random rand;
	/* texture Manager */
	TextureManager tm;
	public long tmp;
	/* touch specification */
	int speed_to_move = 60;
	Vector3 touchPos = new Vector3();
	boolean first_touch = true;
	float TouchX = 0.0f, TouchY = 0.0f;
	float speed = 12f;
	int down_speed = 0;
	int counter = 0;
	int HintCounter = 0;
	int level = 1;
	public long score = 0;
	public long tmp_flybird = 0;

	float new_time, old_time;
	boolean draw_nest[] = new boolean[5];
	boolean first[] = { true, true, true, true, true };
	float diffx, diffy;
	TextWrapper target_text;
	Stack stack;
	float theta;

	/**
	 * Field initializers run in declaration order, so both arrays take the 60 from speed_to_move;
	 * changing speed_to_move later does not resize them.
	 */
	float speedX[] = new float[speed_to_move];
	float speedY[] = new float[speed_to_move];
	int unusedCount = 0;

	boolean show_help = true;

	// Animation
	int animation = 0;
	/**
	 * Seconds between each 5-egg drop of total_crushed in render.
	 */
	float no_of_second = 3.0f;
	
	// TEMP
	int tempCnt = 0;
	boolean tempBool = true;
	@Override
	public void create() {
		rand = new Random();
		// The screen size must be stored before reload() and getWidth/getHeight run, since both
		// read these statics.
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		System.out.println("Width=" + screenWidth + "Height=" + screenHeight);
		camera = new OrthographicCamera(screenWidth, screenHeight);
		// With y pointing up, unprojected touch points and manager.y share a bottom-left origin.
		camera.setToOrtho(false, screenWidth, screenHeight);

		font = new BitmapFont(Gdx.files.internal("data/font1.fnt"),
				Gdx.files.internal("data/font1_0.png"), false);
		tm = new TextureManager(screenWidth, screenHeight);
		tm.create_sprite();
		reload();

		px = screenWidth - getWidth(550);
		py = screenHeight - getHeight(65);
		batch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
	}

	// Mode Pause / Play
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

	public void reload() {
		// The saved level is zero-based, so a saved 0 plays as level 1.
		level = PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		over = false;
		tManager = new TimeManager();
		manager = new ChallengeArrayManager();
		touch_lock = false;
		gameup = false;
		old_time = 0;
		new_time = 0;
		int no = PreferenceManager.getNo();
		if (level < 6) {
			// Levels 1 to 5 add 70 eggs per level above 1; level 3 adds 140 eggs and sets total to
			// 60 + 3*5 = 75.
			manager.TargetEggs = manager.TargetEggs + (level - 1) * 70;
			tManager.total = 60 + ((level % 6) * 5);
		} else if (level < 12) {
			// Levels 6 to 11 add 500 eggs per level above 5; level 6 gives +500 and total 100, and
			// level 11 gives +3000 and total 125.
			manager.TargetEggs = manager.TargetEggs + (level - 5) * 500;
			tManager.total = 100 + ((level % 6) * 5);
		} else{
			
			// At levels 12 and up, each multiple of 6 sets and saves no as level / 6 - 1, so a
			// retry keeps the same target. Example: level 12 gives no 1, adding 650 eggs and
			// giving 140.
			if (level % 6 == 0) {
				no = level / 6 - 1;
				PreferenceManager.setNo(no);
				manager.TargetEggs = manager.TargetEggs + (500 + no * 150);
				tManager.total = (100 + no * 40);
			} else {
				// Reuses the saved no from the last multiple of 6; level 13 with no 1 adds 650 +
				// 70 = 720 eggs and gets total 100 + 40 + 5 = 145.
				manager.TargetEggs = manager.TargetEggs + (500 + no * 150)
						+ (level % 6) * 70;
				tManager.total = 100 + no * 40 + (level % 6) * 5;
			}
		}

		// Calculate runs only after TargetEggs is final and the screen size is known.
		manager.Calculate((int) screenWidth, (int) screenHeight);
		manager.total_crushed = 0;
		Message msg = new Message();
		msg.what = 4;
		msg.obj = level;
		ChallengeActivity.gameHandler.sendMessage(msg);
		// Carries the saved score into the new round so the running total continues across levels.
		manager.totalScore = score;

	}

	@Override
	public void dispose() {
		batch.dispose();
		TextureManager.texture.dispose();
		font.dispose();
	}

	@Override
	public void render() {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		TextureManager.sprite.draw(batch);
		drawScreen();

		// Update progress
		Message msg2 = new Message();
		// Sent on every frame, whether or not the round has ended.
		msg2.what = 9;
		msg2.arg1 = (int) getProgressPercent();
		ChallengeActivity.gameHandler.sendMessage(msg2);

		if (!over) {
			tManager.calculate();
			// On a time-out, message 6 is sent once, because pause_time keeps over true and this
			// block is then skipped.
			if (tManager.over || tManager.s2 < 0) {
				over = true;
				if (tManager.over || tManager.s2 < 0) {
					Message msg = new Message();
					msg.what = 6;
					ChallengeActivity.gameHandler.sendMessage(msg);
					pause_time();
				}
			}
		}

		if (!gameup) {
			// Whole seconds played; the cast drops the fraction, so 2.9 s counts as 2.
			new_time = (int) (tManager.timegone / 1000.0);
			// With old_time 0 and pauseTime 0, five eggs come off at 3 s, then at 6 s, and so on;
			// the count is clamped at 0.
			if (new_time >= (old_time + no_of_second + tManager.pauseTime)) {
				manager.total_crushed = manager.total_crushed - 5;
				if (manager.total_crushed < 0) {
					manager.total_crushed = 0;
				}
				old_time = new_time;
			}
		}

		// Keeps the seconds digit from showing a negative value after the timer runs out.
		if (tManager.s2 <= 0) {
			tManager.s2 = 0;
		}

		// Built as m1 m2 : s1 s2 from the TimeManager digit fields and reused by the messages
		// below.
		time_text = new StringBuilder().append(tManager.m1).append(tManager.m2)
				.append(":").append(tManager.s1).append(tManager.s2).toString();

		if (gameup) {
			animation++;
			touch_lock = true;
			// Waits more than 30 frames so the last crush animations can play; setting over makes
			// messages 1, 2 and 3 go out only once.
			if (!over && animation > 30) {

				animation = 0;
				over = true;
				tManager.pause();
				Message msg = new Message();
				msg.what = 1;
				msg.obj = time_text;
				ChallengeActivity.gameHandler.sendMessage(msg);
				Message msg1 = new Message();
				msg1.what = 2;
				msg1.obj = manager.totalScore;
				ChallengeActivity.gameHandler.sendMessage(msg1);
				Message msg3 = new Message();
				msg3.what = 3;
				ChallengeActivity.gameHandler.sendMessage(msg3);

			}
		}

		// Sends the time and score every 20th frame, not every frame.
		if (++counter == 20) {
			counter = 0;
			Message msg = new Message();
			msg.what = 1;
			msg.obj = time_text;
			ChallengeActivity.gameHandler.sendMessage(msg);
			Message msg1 = new Message();
			msg1.what = 2;
			msg1.obj = manager.totalScore;
			ChallengeActivity.gameHandler.sendMessage(msg1);

		}
		
		// tempCnt is checked before it is incremented, so this fires once on the third render; on
		// the first saved level it also pauses the timer.
		if (tempCnt == 2 && tempBool) {
			if (PreferenceManager.getLevel() == 0)
				pause_time();
			tempBool = false;
			Message message = new Message();
			message.what = 10;
			ChallengeActivity.gameHandler.sendMessage(message);
		}
		if(tempBool){
			tempCnt++;
		}
		batch.end();

	}

	
	// Deg Handler
	public static Boolean isrotate = false;
	public static Boolean isdeg = false;
	public static float deg = 0.2f;
	
	private void drawScreen() {

		// DEG CALCULATION
		if (isdeg) {
			// Shrinks deg by 0.1 down to 0.5 or less, then grows it back to 0.8 or more, then
			// snaps it to 1.0 and stops. From 0.2 it drops to 0.1, then climbs back through 0.2 to
			// 0.8.
			if (isrotate) {
				deg += 0.1;
				if (deg >= 0.8) {
					isrotate = false;
					isdeg = false;
					deg = 1.0f;
				}
			} else {
				deg -= 0.1;
				if (deg <= 0.5)
					isrotate = true;
			}
		}

		// Walks rows from the top down and columns from right to left, and each branch below picks
		// a sprite from the cell code.
		for (int j, i = C.RAWS - 1; i >= 0; i--) {
			for (j = C.COLUMNS - 1; j >= 0; j--) {

				
				// A time item or danger item left in the bottom row is sent straight to removal.
				if ( (manager.pos[0][j] == 20)
						|| (manager.pos[0][j] == 21)	|| (manager.pos[0][j] == 22)) {
					drawItSelfAnimation(0, j); 
				}
				
				// Every cell shares one sprite per egg colour, so position, size and scale are set
				// again on each draw; scale 1 undoes any deg scale left from a 400 to 404 cell.
				if (manager.pos[i][j] >= 0 && manager.pos[i][j] <= 4) {

					TextureManager.egg_sprite[manager.pos[i][j]].setPosition(
							manager.x[j], manager.y[i]);
					TextureManager.egg_sprite[manager.pos[i][j]].setSize(
							C.EGGWIDTH, C.EGGHEIGHT);
					TextureManager.egg_sprite[manager.pos[i][j]].setScale(1);
					TextureManager.egg_sprite[manager.pos[i][j]].draw(batch);

				} else if (manager.pos[i][j] >= 400 && manager.pos[i][j] <= 404) {

					// Codes 400 to 404 are eggs drawn at the pulsing scale deg; they fall back to
					// plain codes 0 to 4 once isdeg is cleared.
					TextureManager.egg_sprite[manager.pos[i][j] - 400]
							.setPosition(manager.x[j], manager.y[i]);
					TextureManager.egg_sprite[manager.pos[i][j] - 400]
							.setScale(deg);
					TextureManager.egg_sprite[manager.pos[i][j] - 400]
							.draw(batch);
					if (!isdeg)
						manager.pos[i][j] = manager.pos[i][j] - 400;
				} else if (manager.pos[i][j] == 5) {
					// A resting bomb keeps its frame delay at 0, so its explosion animation starts
					// clean.
					manager.Animation_delay_Counter[i][j] = 0;
					TextureManager.bomb_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.bomb_sprite.draw(batch);
				} else if (manager.pos[i][j] == 6) {

					TextureManager.HVConnector_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.HVConnector_sprite.draw(batch);
				} else if (manager.pos[i][j] == 7) {

					TextureManager.HCrusher_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.HCrusher_sprite.draw(batch);
				} else if (manager.pos[i][j] == 107) {
					drawRawDischargeAnimation(i, j);
				} else if (manager.pos[i][j] == 8) {
					TextureManager.VCrusher_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.VCrusher_sprite.draw(batch);
				} else if (manager.pos[i][j] == 108) {
					drawColumnDischargeAnimation(i, j);

				} else if (manager.pos[i][j] >= 10 && manager.pos[i][j] <= 14) {
					/* Super HPower */
					manager.Animation_Counter[i][j] = 0;
					// A resting power egg keeps its crush frame at 0.
					TextureManager.egg_power_sprite[manager.pos[i][j] - 10]
							.setPosition(manager.x[j], manager.y[i]);
					TextureManager.egg_power_sprite[manager.pos[i][j] - 10]
							.draw(batch);

				} else if (manager.pos[i][j] >= 100 && manager.pos[i][j] <= 104) {
					/* Crush animation */
					drawAnimation(i, j);

				} else if (manager.pos[i][j] == 105) {
					drawBombAnimation(i, j);

				} else if (manager.pos[i][j] == 20) {
					TextureManager.danger_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.danger_sprite.draw(batch);

				} else if (manager.pos[i][j] == 21) {
					TextureManager.less5_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.less5_sprite.draw(batch);

				} else if (manager.pos[i][j] == 22) {
					TextureManager.plus5_sprite.setPosition(manager.x[j],
							manager.y[i]);
					TextureManager.plus5_sprite.draw(batch);

				} else if (manager.pos[i][j] == 32) {/* Animation of minus 5 */
					drawLess5Animation(i, j);

				} else if (manager.pos[i][j] == 33) {/* Animation of plus 5 */
					drawPlus5Animation(i, j);
				}
			}
		}

	}

	private void drawPlus5Animation(int i, int j) {
		// The sprite is centred on the cell by offsetting by half its own size and adding half a
		// texture cell.
		TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].setPosition(
				manager.x[j] - TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].getWidth() / 2  + TextureManager.texWidth/2 ,	manager.y[i] - TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].getHeight() / 2   + TextureManager.texHeight/2);

		TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].draw(batch);
		manager.Animation_delay_Counter[i][j]++;
		// Moves to the next frame every fourth render, so the 10 frames take about 40 renders
		// before the cell goes to removal.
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

	private void drawLess5Animation(int i, int j) {
		TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].setPosition(
				manager.x[j] - TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].getWidth() / 2 + TextureManager.texWidth/2,	manager.y[i] - TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].getHeight() / 2  + TextureManager.texHeight/2);
		TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].draw(batch);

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

	private void drawItSelfAnimation(int i, int j) {
		// Setting frame 10 makes the next drawAnimation call take its removal branch.
		manager.pos[i][j] = 100;
		manager.Animation_Counter[i][j] = 10;
		System.out.println("<<<<<<<<<<<<<< THIS IS LAST RAW WITH POWER >>>>>>>>>>>>>");
	}

	private void drawAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j]++;
		// Codes 100 to 104 choose the burst colour; the sprite is drawn offset by half a texture
		// cell.
		if (manager.pos[i][j] == 100) {
			TextureManager.animation_pink[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - TextureManager.texWidth / 2,
							manager.y[i] - TextureManager.texHeight / 2);
			TextureManager.animation_pink[manager.Animation_Counter[i][j]]
					.draw(batch);
		} else if (manager.pos[i][j] == 101) {
			TextureManager.animation_green[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - TextureManager.texWidth / 2,
							manager.y[i] - TextureManager.texHeight / 2);
			TextureManager.animation_green[manager.Animation_Counter[i][j]]
					.draw(batch);
		} else if (manager.pos[i][j] == 102) {
			TextureManager.animation_blue[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - TextureManager.texWidth / 2,
							manager.y[i] - TextureManager.texHeight / 2);

			TextureManager.animation_blue[manager.Animation_Counter[i][j]]
					.draw(batch);
		} else if (manager.pos[i][j] == 103) {
			TextureManager.animation_yellow[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - TextureManager.texWidth / 2,
							manager.y[i] - TextureManager.texHeight / 2);
			TextureManager.animation_yellow[manager.Animation_Counter[i][j]]
					.draw(batch);
		} else if (manager.pos[i][j] == 104) {
			TextureManager.animation_rani[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j] - TextureManager.texWidth / 2,
							manager.y[i] - TextureManager.texHeight / 2);
			TextureManager.animation_rani[manager.Animation_Counter[i][j]]
					.draw(batch);
		}

		// Moves to the next frame every third render.
		if (manager.Animation_delay_Counter[i][j] > 2) {
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}

		if (manager.Animation_Counter[i][j] >= 10) {

			// shift the column down over the crushed cell
			for (int temp = i; temp < C.RAWS - 1; temp++) {
				// When the cell above is also crushing, that cell is skipped and the one two rows
				// up drops down, with its frame set to 11. The top row is then refilled by
				// newCube.
				if ((manager.pos[temp + 1][j] >= 100)
						&& (manager.pos[temp + 1][j] <= 105)) {
					System.out.println("else call");
					if (temp <= C.RAWS - 3) {
						manager.pos[temp][j] = manager.pos[temp + 2][j];
						manager.Animation_Counter[temp + 2][j] = 11;
					}
				} else {
					manager.pos[temp][j] = manager.pos[temp + 1][j];

				}
			}

			manager.newCube(C.RAWS - 1, j);

			// Only a frame of 11 or more is reset here; a cell that reached exactly 10 keeps that
			// value.
			if (manager.Animation_Counter[i][j] >= 11)
				manager.Animation_Counter[i][j] = 0;

		}

	}

	void drawBombAnimation(int i, int j) {
		TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
				.setPosition(manager.x[j]
						- TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
								.getWidth() / 2,
						manager.y[i]
								- TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
										.getHeight() / 2);
		TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]]
				.draw(batch);

		manager.Animation_delay_Counter[i][j]++;
		// 18 frames at one per four renders, about 72 renders, before the cell is handed to the
		// normal removal path.
		if (manager.Animation_delay_Counter[i][j] > 3) {
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}

		if (manager.Ba_Counter[i][j] >= 18) {
			manager.Ba_Counter[i][j] = 0;
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;
		}
	}

	private void drawColumnDischargeAnimation(int i, int j) {
		// A speed of 0 or less is replaced, so the bolts always move at least 50 units per frame.
		if (manager.speed[i][j] <= 0) {
			manager.speed[i][j] = 50;
		}
		TextureManager.down_thunder.translateY(-manager.speed[i][j]);
		TextureManager.up_thunder.translateY(manager.speed[i][j]);

		TextureManager.down_thunder.draw(batch);
		TextureManager.up_thunder.draw(batch);

		// The bolts move from wherever they were last placed; the cell goes to removal once one
		// passes below y[0] and the other above the row-edge entry y[C.RAWS].
		if (TextureManager.down_thunder.getY() < manager.y[0]
				&& TextureManager.up_thunder.getY() > manager.y[C.RAWS]) {
			manager.pos[i][j] = 100;
			manager.Animation_Counter[i][j] = 10;
		}

	}

	private void drawRawDischargeAnimation(int i, int j) {
		if (manager.speed[i][j] <= 0) {
			manager.speed[i][j] = 70;
		}
		TextureManager.left_thunder.translateX(-manager.speed[i][j]);
		TextureManager.right_thunder.translateX(manager.speed[i][j]);

		TextureManager.left_thunder.draw(batch);
		TextureManager.right_thunder.draw(batch);

		// Removal waits until the left bolt reaches x 0 and the right bolt reaches the column-edge
		// entry x[C.COLUMNS].
		if (TextureManager.left_thunder.getX() <= 0
				&& TextureManager.right_thunder.getX() >= manager.x[C.COLUMNS]) {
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

	@Override
	public void resume() {
		// Redraws only the background when the app resumes.
		batch.begin();
		TextureManager.sprite.draw(batch);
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
	public boolean touchDown(int x, int y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (!touch_lock) {
			HintCounter = 0;
			// Reads the pointer from Gdx.input instead of the x and y passed in; both are screen
			// coordinates with y pointing down.
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Turns screen coordinates into camera coordinates so they match manager.x and
			// manager.y.
			camera.unproject(touchPos);
			manager.handleTouch(touchPos.x, touchPos.y);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		return false;

	}

	@Override
	public boolean mouseMoved(int x, int y) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}

	String time_text;

	public static int getHeight(float n) {
		// Scales a height from the 720-unit reference; on a 1080-high screen, 65 becomes 97.
		return (int) (screenHeight * n / 720);

	}

	public static int getWidth(float n) {
		// Scales a width from the 1196-unit reference; on a 1920-wide screen, 550 becomes 882.
		return (int) (screenWidth * n / 1196);

	}

	void computeFlightPath(float x1, float y1, float x2, float y2, int eggIndex) {
		float distx = (x2 + 25) - x1;
		float disty = y2 - y1;

		// Splits the path into 60 equal steps. From x1 = 0 to x2 = 95 the target is 120, so each
		// step is 2 and the points run 0, 2 ... 118, stopping one step short of the target.
		distx = distx / speed_to_move;
		disty = disty / speed_to_move;

		speedX[0] = x1;
		speedY[0] = y1;
		for (int i = 1; i < speed_to_move; i++) {
			speedX[i] = speedX[i - 1] + distx;
			speedY[i] = speedY[i - 1] + disty;
		}
	}

	private void animateHint() {
		if (!direction) {
			// Moves scale by 0.0003 per call, back and forth between 0.8 and 1.5, flipping
			// direction at each end.
			if (scale < 1.5f) {
				scale += 0.0003f;
			} else {
				direction = true;
			}
		} else {
			if (scale > 0.8f) {
				scale -= 0.0003f;
			} else {
				direction = false;

			}

		}

	}

	public float getPercentage(int total_crushed) {
		// The crushed count is multiplied by 100 before dividing, so 37 crushed of 140 is 3700 /
		// 140.
		return ((total_crushed * 100) / manager.TargetEggs);
	}

	float scale;

	public float getProgressPercent() {
		return getPercentage(manager.total_crushed);

	}

}
