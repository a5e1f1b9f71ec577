/*
 * Robolectric tests for the Classic mode, started from the start screen as a player would. Each
 * test drives GameHost frames and taps against the ClassicArrayManager, whose pos grid encodes
 * eggs, powers, coins, crushed cells (100 + colour), pulsing cells (400 + colour) and incoming
 * eggs (300 + colour). The test writes into pos directly before a tap to set up exact positions.
 * Screens the game starts are opened, answered and fed back through answer. answer then re-reads
 * the manager, because a retried or next level replaces it.
 */
package com.example.libgdxstuffs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import com.welritia.crusheggs.ClassicActivity;
import com.welritia.crusheggs.ClassicMenu;
import com.welritia.crusheggs.Classic_Help;
import com.welritia.crusheggs.Level_Up;
import com.welritia.crusheggs.Music_Manager;
import com.welritia.crusheggs.Quit_Popup;
import com.welritia.crusheggs.R;
import com.welritia.crusheggs.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ClassicGameTest {
	/**
	 * a, host and m are filled by start; m is replaced after every answer.
	 */
	ClassicActivity a;
	GameHost host;
	ClassicArrayManager m;

	/** Start screen, Classic, New Game, as a player goes; returns the help screen opened on frame 3. */
	private Intent start() {
		ModeRun<ClassicActivity> run = new ModeRun<>(R.id.classic, ClassicMenu.class, ClassicActivity.class);
		a = run.game;
		host = run.host;
		m = ((ClassicGameView) a.getApplicationListener()).manager;
		return run.frames(3);
	}

	private void startPlaying() {
		Intent help = start();
		// A result code of 0 closes the help screen and unpauses the game.
		shadowOf(a).receiveResult(help, 0, null);
	}

	private Intent next() {
		// Idling the main looper lets messages the game posted from its render thread start their
		// activities before the next started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	private String text(int id) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the screen the game started, presses one of its buttons and hands its result back. */
	private void answer(Intent started, int button) throws Exception {
		// The screen class is taken from the started intent, so one helper serves both Level_Up
		// and Quit_Popup.
		Activity screen = Robolectric.buildActivity(
				Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
		screen.findViewById(button).performClick();
		ShadowActivity result = shadowOf(screen);
		shadowOf(a).receiveResult(started, result.getResultCode(), result.getResultIntent());
		host.frames(1);
		// A frame must run after the result before the new manager exists, so the field is read
		// only after host.frames(1).
		m = ((ClassicGameView) a.getApplicationListener()).manager;
	}

	/** Colours 1 and 2 in a checkerboard: no two neighbours match and no power is on the board. */
	private void board() {
		for (int r = 0; r < C.RAWS; r++)
			for (int c = 0; c < C.COLUMNS; c++)
				m.pos[r][c] = 1 + (r + c) % 2;
	}

	private void tap(int r, int c) {
		// The manager's row edges and the tap's y count from opposite edges, so the middle of the
		// cell is subtracted from the host height.
		host.tap((m.x[c] + m.x[c + 1]) / 2f, host.height - (m.y[r] + m.y[r + 1]) / 2f);
		host.frames(1);
	}

	/**
	 * Returns the first coin found as { row, column, colour }, where the colour is the code minus
	 * 15. For example, a 17 at (9, 4) gives { 9, 4, 2 }. It returns null when no cell holds a code
	 * from 15 to 19.
	 */
	private int[] coin() {
		for (int r = 0; r < C.RAWS; r++)
			for (int c = 0; c < C.COLUMNS; c++)
				if (m.pos[r][c] >= 15 && m.pos[r][c] <= 19)
					return new int[] { r, c, m.pos[r][c] - 15 };
		return null;
	}

	@Test
	public void classicFromTheMenuPassesWhenEveryCoinIsHomeAndEndsWhenTheClockRunsOut() throws Exception {
		Intent help = start();
		assertEquals(Classic_Help.class.getName(), help.getComponent().getClassName());
		assertEquals("Level:001", text(R.id.level));
		assertTrue(ClassicGameView.over);
		shadowOf(a).receiveResult(help, 0, null);
		assertFalse(ClassicGameView.over);
		// A 600-second total keeps the clock from running out over the hundreds of frames below.
		ClassicGameView.tManager.total = 600;

		// three eggs of colour 0 crushed: its counter is done and its coin enters at the top
		board();
		m.pos[0][0] = m.pos[0][1] = m.pos[0][2] = 0;
		// eggsCounter holds the eggs of each colour still to crush. Crushing three eggs of colour
		// 0 empties its counter, and a coin of colour 0 appears in the top row.
		m.eggsCounter[0] = 3;
		m.eggsCounter[1] = m.eggsCounter[2] = 1;
		tap(0, 1);
		assertEquals(0, m.eggsCounter[0]);
		int[] coin = coin();
		assertEquals(C.RAWS - 1, coin[0]);
		assertEquals(0, coin[2]);
		host.frames(20);
		// One group of three scores 150.
		assertEquals("Score:00000150", text(R.id.score));
		// colours 1 and 2 done too; then each coin falls as the eggs below it are crushed
		m.pos[0][6] = m.pos[0][7] = m.pos[1][7] = 1;
		m.pos[0][11] = m.pos[0][12] = m.pos[1][12] = 2;
		tap(0, 6);
		tap(0, 11);
		// For each coin, the cells below it in its column are set to colour 0 and then tapped from
		// row 0. The whole column is crushed, the coin falls to the bottom and its coin_passed
		// flag is set.
		for (int n = 0; n < 3; n++) {
			host.frames(40);
			coin = coin();
			for (int r = 0; r < coin[0]; r++)
				m.pos[r][coin[1]] = 0;
			tap(0, coin[1]);
			host.frames(40);
			assertTrue(m.coin_passed[coin[2]]);
		}
		assertEquals(null, coin());
		// The pass screen is started only after the coins finish their flight, so it is read after
		// 250 frames.
		host.frames(250); // the coins fly to their nests
		Intent passed = next();
		assertEquals(Level_Up.class.getName(), passed.getComponent().getClassName());
		assertTrue(passed.getBooleanExtra("pass", false));
		assertEquals(m.totalScore, passed.getLongExtra("score", 0));
		assertEquals(String.format("Score:%08d", m.totalScore), text(R.id.score));

		// Next: level 2, whose clock then runs out; Home leaves
		answer(passed, R.id.next_level);
		assertEquals("Level:002", text(R.id.level));
		// Forty seconds back puts level 2's clock past its limit; the level fails on the next
		// frame.
		ClassicGameView.tManager.start_time -= 40_000;
		host.frames(1);
		Intent over = next();
		assertEquals(Level_Up.class.getName(), over.getComponent().getClassName());
		assertFalse(over.getBooleanExtra("pass", true));
		assertEquals(2, over.getIntExtra("level", 0));
		answer(over, R.id.home);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aGroupOfThreeIsCrushedAndAGroupOfTwoIsRefusedWithAPulse() {
		startPlaying();
		board();
		m.pos[1][4] = m.pos[2][4] = m.pos[2][5] = 0;
		m.pos[5][10] = m.pos[5][11] = 0;
		int left = m.eggsCounter[0];
		tap(2, 5);
		// Each crushed cell becomes 100 + colour 0, so the three cells sum to 300.
		assertEquals(300, m.pos[1][4] + m.pos[2][4] + m.pos[2][5]);
		assertEquals(150, m.totalScore);
		assertEquals(left - 3, m.eggsCounter[0]);

		ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getStaticField(Music_Manager.class, "spool"));
		assertFalse(sounds.wasResourcePlayed(R.raw.unmatch));
		assertFalse(ClassicGameView.isdeg);
		// A group of two is refused. Both cells pulse as 400, isdeg is set and the unmatch sound
		// plays, while the score and the counter stay unchanged.
		tap(5, 10);
		assertEquals(400, m.pos[5][10]);
		assertEquals(400, m.pos[5][11]);
		assertTrue(ClassicGameView.isdeg);
		assertTrue(sounds.wasResourcePlayed(R.raw.unmatch));
		assertEquals(150, m.totalScore);
		assertEquals(left - 3, m.eggsCounter[0]);
		// After 10 frames the pulse is over; isdeg is cleared and both cells are back to colour 0.
		host.frames(10);
		assertFalse(ClassicGameView.isdeg);
		assertEquals(0, m.pos[5][10] + m.pos[5][11]);

		// an egg coming in (codes 300-304) falls from two cells above before it settles
		m.pos[3][14] = 301;
		host.frames(1);
		assertEquals(301, m.pos[3][14]);
		// Enough frames for a fall of two cell heights. The 301 then settles as the plain egg 1.
		host.frames(2 * TextureManager.texHeight);
		assertEquals(1, m.pos[3][14]);
	}

	/**
	 * Counts cells marked crushed, that is codes of 100 or more.
	 */
	private int crushed() {
		int n = 0;
		for (int r = 0; r < C.RAWS; r++)
			for (int c = 0; c < C.COLUMNS; c++)
				if (m.pos[r][c] >= 100)
					n++;
		return n;
	}

	@Test
	public void powersCrushTheirAreaRowColumnColourOrNeighboursAndChangeTheClock() {
		startPlaying();
		board();
		// Power 5 at (0, 1) crushes rows 0 to 2 and columns 0 to 3 and nothing else.
		m.pos[0][1] = 5;
		tap(0, 1);
		for (int r = 0; r < C.RAWS; r++)
			for (int c = 0; c < C.COLUMNS; c++)
				assertEquals(r + "," + c, r <= 2 && c <= 3, m.pos[r][c] >= 100);
		assertEquals(550, m.totalScore);

		board();
		// Power 7 crushes the whole of row 4, and power 8 below crushes the whole of column 6.
		m.pos[4][6] = 7;
		tap(4, 6);
		for (int c = 0; c < C.COLUMNS; c++)
			assertTrue(m.pos[4][c] >= 100);
		assertEquals(C.COLUMNS, crushed());
		assertEquals(550 + 16 * 50, m.totalScore);

		board();
		m.pos[4][6] = 8;
		tap(4, 6);
		for (int r = 0; r < C.RAWS; r++)
			assertTrue(m.pos[r][6] >= 100);
		assertEquals(C.RAWS, crushed());

		board();
		m.pos[3][8] = 11;
		// The colour bomb 11 sits on a cell of colour 2. It crushes every egg of colour 1 (the
		// cells where r + c is even) and itself, all marked 101. Counter 1 drops by the 60 eggs,
		// and the score grows by 61 × 50 for the 61 cells.
		m.eggsCounter[1] = 100;
		int other = m.eggsCounter[2];
		long score = m.totalScore;
		tap(3, 8);
		for (int r = 0; r < C.RAWS; r++)
			for (int c = 0; c < C.COLUMNS; c++)
				assertEquals(m.pos[r][c] == 101, (r + c) % 2 == 0 || r == 3 && c == 8);
		assertEquals(100 - 60, m.eggsCounter[1]);
		assertEquals(other, m.eggsCounter[2]);
		assertEquals(score + 61 * 50, m.totalScore);

		for (int side = 0; side < 2; side++) {
			board();
			m.pos[3][8] = 6;
			final int pick = side;
			// nextInt always returns pick, which picks the neighbour power's direction. Pick 0
			// crushes the left and right neighbours and pick 1 crushes the ones above and below,
			// three cells for 50 points in either case.
			m.rand = new Random() {
				@Override
				public int nextInt(int bound) {
					return pick;
				}
			};
			score = m.totalScore;
			tap(3, 8);
			assertEquals(3, crushed());
			assertEquals(side == 1, m.pos[2][8] >= 100 && m.pos[4][8] >= 100);
			assertEquals(side == 0, m.pos[3][7] >= 100 && m.pos[3][9] >= 100);
			assertEquals(score + 50, m.totalScore);
		}

		board();
		// Tapping 21 takes 5 seconds off the clock and leaves 32 in its cell. Tapping 22 gives the
		// 5 seconds back and leaves 33.
		m.pos[3][3] = 21;
		m.pos[3][5] = 22;
		int total = ClassicGameView.tManager.total;
		tap(3, 3);
		assertEquals(total - 5, ClassicGameView.tManager.total);
		assertEquals(32, m.pos[3][3]);
		tap(3, 5);
		assertEquals(total, ClassicGameView.tManager.total);
		assertEquals(33, m.pos[3][5]);

		// Tapping code 20 ends the level at once with a fail.
		m.pos[3][10] = 20;
		tap(3, 10);
		Intent over = next();
		assertEquals(Level_Up.class.getName(), over.getComponent().getClassName());
		assertFalse(over.getBooleanExtra("pass", true));
	}

	@Test
	public void aCoinDueWhileTheTopRowHoldsNoPlainEggWaitsForTheNextTouchAndMayTakeTheLastColumn() {
		startPlaying();
		board();
		m.pos[C.RAWS - 1][0] = 7; // a row discharge on the top row crushes the last eggs of colour 1
		m.eggsCounter[1] = 1;
		final int[] draws = { 0 };
		// Every draw returns bound − 1, which sends the coin to the last column. The guard turns
		// an endless search for a column into a test failure.
		m.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				if (++draws[0] > 10_000)
					throw new AssertionError("the coin finds no column");
				return bound - 1;
			}
		};
		tap(C.RAWS - 1, 0);
		// The row discharge crushes the last egg of colour 1 together with the whole top row. No
		// plain egg is left there, so no coin is placed yet.
		assertEquals(null, coin());
		host.frames(60);
		// After the top row refills, the next touch places the waiting coin in the top row's last
		// column.
		tap(0, 0);
		assertArrayEquals(new int[] { C.RAWS - 1, C.COLUMNS - 1, 1 }, coin());
	}

	@Test
	public void levelUpRetriesTheSameLevelAndQuitOrBackPauseUntilNoOrCloseOnYes() throws Exception {
		startPlaying();
		ClassicArrayManager played = m;
		// Level 1 fails, and Next retries it with a fresh manager, unpaused, at the same level.
		ClassicGameView.tManager.start_time -= 40_000;
		host.frames(1);
		answer(next(), R.id.next_level);
		assertNotSame(played, m);
		assertFalse(ClassicGameView.over);
		assertFalse(ClassicGameView.tManager.over);
		assertEquals("Level:001", text(R.id.level));

		a.findViewById(R.id.home).performClick();
		Intent quit = next();
		assertEquals(Quit_Popup.class.getName(), quit.getComponent().getClassName());
		assertTrue(ClassicGameView.over);
		// button2 is No: the game resumes and stays open. button1 is Yes and finishes it.
		answer(quit, R.id.button2);
		assertFalse(ClassicGameView.over);
		assertFalse(a.isFinishing());

		a.onBackPressed();
		quit = next();
		assertEquals(Quit_Popup.class.getName(), quit.getComponent().getClassName());
		assertTrue(ClassicGameView.over);
		answer(quit, R.id.button1);
		assertTrue(a.isFinishing());
	}
}
