/*
 * Robolectric tests for the Timed mode, run through ModeRun. Rows of eggs rise from the bottom
 * every three seconds, and crushing brings the Count down to a pass. A stack reaching the top sets
 * the manager's gameOver. Each test starts with the help screen open and the static
 * TimedGameView.over set. The tests then set pos rows directly and move the static clock's
 * start_time to make time pass.
 */
package com.example.libgdxstuffs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welritia.crusheggs.Classic_Help;
import com.welritia.crusheggs.Level_Up;
import com.welritia.crusheggs.R;
import com.welritia.crusheggs.TimedActivity;
import com.welritia.crusheggs.TimedMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TimedGameTest {
	ModeRun<TimedActivity> run;
	TimedGameView game;
	Intent help;

	@Before
	public void startToHelp() {
		run = new ModeRun<>(R.id.timed, TimedMenu.class, TimedActivity.class);
		game = (TimedGameView) run.game.getApplicationListener();
		help = run.frames(3);
		assertEquals(Classic_Help.class.getName(), help.getComponent().getClassName());
		assertEquals(View.GONE, run.game.findViewById(R.id.splash_screen).getVisibility());
		// The game stays paused until the help result is answered.
		assertTrue(TimedGameView.over);
	}

	/**
	 * Copies only the first C.COLUMNS cells of row r, so a row can be compared after it moves.
	 */
	static int[] row(TimedArrayManager m, int r) {
		return Arrays.copyOf(m.pos[r], C.COLUMNS);
	}

	/** Rows holding at least one egg or power. */
	static int rows(TimedArrayManager m) {
		int n = 0;
		for (int r = 0; r < C.RAWS; r++)
			n += m.isRawEmpty(r) ? 0 : 1;
		return n;
	}

	/** Eggs in rows 0..n-1 (no two neighbours alike), nothing above. */
	static void stack(TimedArrayManager m, int n) {
		ModeRun.checker(m.pos, n);
		for (int r = n; r < C.RAWS; r++)
			Arrays.fill(m.pos[r], 0, C.COLUMNS, C.NIL);
	}

	static void threeSeconds() {
		// Three seconds is the rise interval, so one frame after this a new row comes in.
		TimedGameView.tManager.start_time -= 3000;
	}

	@Test
	public void rowsRiseCrushingTheCountPassesAndAStackAtTheTopEndsTheGame() {
		run.answer(help, 0);
		TimedArrayManager m = game.manager;
		int filled = rows(m);
		int[] bottom = row(m, 0);
		threeSeconds();
		run.frames(1);
		// A rise adds one filled row and pushes the old bottom row up to row 1.
		assertEquals(filled + 1, rows(m));
		assertArrayEquals(bottom, row(m, 1));

		stack(m, 3);
		m.pos[0][0] = m.pos[0][1] = m.pos[0][2] = 2;
		// A target of 3 is met by one group of three: the Count falls to 000 and the score is 150.
		m.TargetEggs = 3;
		run.tap(m.x, m.y, 0, 1);
		Intent end = run.frames(31);
		assertEquals(Level_Up.class.getName(), end.getComponent().getClassName());
		assertTrue(end.getBooleanExtra("pass", false));
		assertEquals("Count:000", run.text(R.id.count));
		assertEquals("Score:00000150", run.text(R.id.score));

		run.levelUp(end, R.id.next_level);
		assertNull(run.frames(20));
		assertEquals("Level:002", run.text(R.id.level));
		// Level 2 starts with a Count of 110.
		assertEquals("Count:110", run.text(R.id.count));

		m = game.manager;
		// A rise with every row already filled sets gameOver, and the fail screen follows 31
		// frames later.
		stack(m, C.RAWS);
		threeSeconds();
		run.frames(1);
		assertTrue(m.gameOver);
		end = run.frames(31);
		assertFalse(end.getBooleanExtra("pass", true));
		run.levelUp(end, R.id.home);
		assertTrue(run.game.isFinishing());
	}

	@Test
	public void timedRules() {
		// help left open longer than the level's 30 s costs no time
		TimedGameView.tManager.start_time -= 40_000;
		TimedGameView.tManager.pauseTime -= 40_000;
		run.frames(5);
		run.answer(help, 0);
		assertNull(run.frames(40));
		assertTrue(run.text(R.id.Timer).startsWith("   00:2"));

		TimedArrayManager m = game.manager;
		// one row left: a new one rises at once
		stack(m, 1);
		int[] bottom = row(m, 0);
		run.frames(1);
		assertEquals(2, rows(m));
		assertArrayEquals(bottom, row(m, 1));

		// a stack one row short of the top rises without ending the game
		stack(m, C.RAWS - 1);
		threeSeconds();
		run.frames(1);
		assertEquals(C.RAWS, rows(m));
		assertFalse(m.gameOver);

		// an emptied column is closed up by the columns on its left
		stack(m, 3);
		for (int r = 0; r < C.RAWS; r++)
			m.pos[r][16] = C.NIL;
		run.frames(1);
		assertEquals(1, m.pos[0][16]);
		assertEquals(0, m.pos[1][16]);
		assertTrue(m.iscolumnempty(0));

		// a refused egg alone in its column pulses and keeps its place, its neighbours unmoved
		stack(m, 3);
		// The lone egg of colour 2 pulses as 402. Twenty frames later its row is as before, so
		// nothing slid into its place.
		m.pos[1][8] = m.pos[2][8] = C.NIL;
		m.pos[0][8] = 2;
		int[] before = row(m, 0);
		run.tap(m.x, m.y, 0, 8);
		run.frames(1);
		assertEquals(402, m.pos[0][8]);
		run.frames(20);
		assertArrayEquals(before, row(m, 0));

		m.TargetEggs = 7;
		run.frames(20);
		assertEquals("Count:007", run.text(R.id.count));
		stack(m, 3);
		// A clock that runs out fails the level but leaves gameOver false; gameOver is only for a
		// stack at the top.
		TimedGameView.tManager.start_time -= 100_000;
		Intent end = run.frames(32);
		assertFalse(end.getBooleanExtra("pass", true));
		assertFalse(m.gameOver);
		// A negative target still shows Count:000.
		m.TargetEggs = -4;
		run.frames(20);
		assertEquals("Count:000", run.text(R.id.count));
	}
}
