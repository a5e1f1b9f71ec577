/*
 * Robolectric tests that play the Challenge mode from the start screen through ModeRun and check
 * how the slider, the crush count, the level and the clock behave. Each test begins with the help
 * screen answered, which clears the static pause flag ChallengeGameView.over. The tests shift the
 * static ChallengeGameView.tManager.start_time backwards to make time pass, and they set board
 * cells and manager fields directly before a tap. The flag and the clock are static, so they carry
 * from one screen to the next.
 */
package com.example.libgdxstuffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.welritia.crusheggs.ChallengeActivity;
import com.welritia.crusheggs.ChallengeMenu;
import com.welritia.crusheggs.Classic_Help;
import com.welritia.crusheggs.Level_Up;
import com.welritia.crusheggs.Quit_Popup;
import com.welritia.crusheggs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeGameTest {
	ModeRun<ChallengeActivity> run;
	ChallengeGameView game;
	SeekBar slider;

	@Before
	public void startAndCloseHelp() {
		run = new ModeRun<>(R.id.challenge, ChallengeMenu.class, ChallengeActivity.class);
		game = (ChallengeGameView) run.game.getApplicationListener();
		slider = run.game.findViewById(R.id.seekBar1);
		// Three frames are enough for the splash to be hidden and for the help screen to be
		// started.
		Intent help = run.frames(3);
		assertEquals(Classic_Help.class.getName(), help.getComponent().getClassName());
		assertEquals(View.GONE, run.game.findViewById(R.id.splash_screen).getVisibility());
		// While help is open the game stays paused; it resumes only after the help result is
		// received.
		assertTrue(ChallengeGameView.over);
		run.answer(help, 0);
		assertFalse(ChallengeGameView.over);
	}

	/** Lays a checker board with one group of three eggs of colour 2 in row r and taps it. */
	void crushThree(int r) {
		ChallengeArrayManager m = game.manager;
		// A checker of colours 0 and 1 leaves no matching neighbours, so the only group on the
		// board is the three eggs of colour 2 set next.
		ModeRun.checker(m.pos, C.RAWS);
		m.pos[r][0] = m.pos[r][1] = m.pos[r][2] = 2;
		run.tap(m.x, m.y, r, 1);
	}

	@Test
	public void crushesFillTheSliderToAPassAndTheClockRunningOutFails() {
		assertEquals("Level:001", run.text(R.id.level));
		// With a target of 6, one group of three fills half the slider: 3 / 6 gives a progress of
		// 50.
		game.manager.TargetEggs = 6;
		crushThree(0);
		assertNull(run.frames(1));
		assertEquals(50, slider.getProgress());
		// Dragging the slider to 90% of its width leaves its progress unchanged, because the
		// player cannot move it.
		MotionEvent drag = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.9f, 5, 0);
		slider.dispatchTouchEvent(drag);
		assertEquals(50, slider.getProgress());
		crushThree(3);
		assertNull(run.frames(1));
		assertEquals(100, slider.getProgress());
		// Once the slider is full, the end screen comes about 31 frames later, not at once.
		Intent end = run.frames(31);
		assertEquals(Level_Up.class.getName(), end.getComponent().getClassName());
		assertTrue(end.getBooleanExtra("pass", false));
		assertEquals(1, end.getIntExtra("level", 0));
		// The score of 300 is two groups of three at 150 each.
		assertEquals(300L, end.getLongExtra("score", 0));

		run.levelUp(end, R.id.next_level);
		run.frames(1);
		assertEquals("Level:002", run.text(R.id.level));
		assertEquals(0, slider.getProgress());
		// On level 2 the slider is reset to 0 and the target becomes 970.
		assertEquals(900 + 70, game.manager.TargetEggs);

		// Moving start_time back 200 seconds puts the elapsed time past the level's limit, so the
		// next frame ends the level with a fail.
		ChallengeGameView.tManager.start_time -= 200_000;
		end = run.frames(1);
		assertFalse(end.getBooleanExtra("pass", true));
		assertEquals(2, end.getIntExtra("level", 0));
		run.levelUp(end, R.id.next_level);
		assertEquals("Level:002", run.text(R.id.level));
		assertFalse(ChallengeGameView.over);

		// from level 12 on, trying a level again keeps its target and time
		PreferenceManager.putScore(0, 11);
		for (int n = 0; n < 2; n++) {
			ChallengeGameView.tManager.start_time -= 400_000;
			run.levelUp(run.frames(1), R.id.next_level);
			assertEquals("Level:012", run.text(R.id.level));
			assertEquals(900 + 650, game.manager.TargetEggs);
			assertEquals(140, ChallengeGameView.tManager.total);
		}

		// Home and Back both pause the game behind the Quit popup. A cancel resumes play and OK
		// finishes the activity.
		run.game.findViewById(R.id.home).performClick();
		Intent quit = run.frames(0);
		assertEquals(Quit_Popup.class.getName(), quit.getComponent().getClassName());
		assertTrue(ChallengeGameView.over);
		run.answer(quit, Activity.RESULT_CANCELED);
		assertFalse(ChallengeGameView.over);
		run.game.onBackPressed();
		quit = run.frames(0);
		assertTrue(ChallengeGameView.over);
		run.answer(quit, Activity.RESULT_OK);
		assertTrue(run.game.isFinishing());
	}

	@Test
	public void unmatchedTapsColourBombsDecayAndTheFullSlider() {
		ChallengeArrayManager m = game.manager;
		m.TargetEggs = 100;
		ModeRun.checker(m.pos, C.RAWS);
		m.total_crushed = 10;
		// A tap on a lone egg costs two crushes, taking the count from 10 to 8, and the slider
		// follows the count.
		run.tap(m.x, m.y, 2, 5);
		run.frames(1);
		assertEquals(8, m.total_crushed);
		assertEquals(8, slider.getProgress());
		// The refused egg holds colour (2 + 5) % 2 = 1, so its pulsing code is 400 + 1.
		assertEquals(400 + 1, m.pos[2][5]); // the lone egg pulses
		m.total_crushed = 1;
		// With a count of 1, the two-crush penalty stops at 0 instead of going negative.
		run.tap(m.x, m.y, 4, 4);
		run.frames(1);
		assertEquals(0, m.total_crushed);

		// a colour bomb counts the other eggs of its colour, not itself
		ModeRun.checker(m.pos, C.RAWS);
		m.pos[0][0] = m.pos[4][9] = m.pos[6][16] = 2;
		m.pos[3][3] = 12;
		run.tap(m.x, m.y, 3, 3);
		run.frames(1);
		assertEquals(3, m.total_crushed);

		// five crushes are lost every three seconds of play, never going below 0
		m.total_crushed = 52;
		// Two frames after start_time moves back 3000 ms, one decay step has taken 5 off the
		// count: 52 gives 47, then 42. A count of 3 clamps to 0.
		ChallengeGameView.tManager.start_time -= 3000;
		run.frames(2);
		assertEquals(47, m.total_crushed);
		assertEquals(47, slider.getProgress());
		ChallengeGameView.tManager.start_time -= 3000;
		run.frames(2);
		assertEquals(42, m.total_crushed);
		m.total_crushed = 3;
		ChallengeGameView.tManager.start_time -= 3000;
		run.frames(2);
		assertEquals(0, m.total_crushed);

		// past the target the slider stays full and the board takes no more taps
		m.total_crushed = 150;
		run.frames(1);
		assertEquals(100, slider.getProgress());
		crushThree(1);
		run.frames(1);
		assertEquals(150, m.total_crushed);
		assertEquals(2, m.pos[1][1]);
	}
}
