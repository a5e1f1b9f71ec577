/*
 * Checks the three mode menus the same way. Each menu stores its mode number and enables continue
 * only when a level is stored. Each toggles sound, then starts its own game activity while
 * finishing itself. A second test shows that score, level and help flag are kept separately for
 * each mode.
 */
package com.welritia.crusheggs;

import static com.welritia.crusheggs.MainActivityTest.icon;
import static com.welritia.crusheggs.MainActivityTest.music;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageButton;

import com.example.libgdxstuffs.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ModeMenuTest {

	@Before
	public void decoders() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static Activity menu(Class<? extends Activity> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Clicks the button, checks that the recorded intent targets the given class and that the menu
	 * finished itself, then returns the menu.
	 */
	static Activity tap(Activity menu, int button, Class<?> opens) {
		menu.findViewById(button).performClick();
		assertEquals(opens.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
		return menu;
	}

	@Test
	public void eachMenuSetsItsModeStartsItsGameAndContinuesOnlyAStoredLevel() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Class<?>[][] modes = { { ClassicMenu.class, ClassicActivity.class },
				{ ChallengeMenu.class, ChallengeActivity.class }, { TimedMenu.class, TimedActivity.class } };
		// Mode numbers run from 1 to 3 and pick row mode - 1; for example, mode 2 is the challenge
		// menu and its game.
		for (int mode = 1; mode <= 3; mode++) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) modes[mode - 1][0];
			Class<?> game = modes[mode - 1][1];
			Activity m = menu(type);
			assertEquals(mode, PreferenceManager.getGameMode());
			ImageButton resume = m.findViewById(R.id.continue_btn);
			assertFalse(resume.isEnabled());
			// With no stored level, continue is disabled and drawn at image alpha 80 out of 255.
			assertEquals(80, resume.getImageAlpha());
			assertEquals(State.STARTED, music());
			m.findViewById(R.id.back).performClick();
			assertTrue(m.isFinishing());
			tap(menu(type), R.id.help, Classic_Help.class);

			// Stores score 1200 * mode at level mode + 1, e.g. 3600 at level 4 for mode 3; the
			// second test shows the second argument is the level.
			PreferenceManager.putScore(1200 * mode, mode + 1);
			m = menu(type);
			assertTrue(m.findViewById(R.id.continue_btn).isEnabled());
			m.findViewById(R.id.sound).performClick();
			assertTrue(PreferenceManager.getMute());
			assertEquals(R.drawable.soundoff_selector, icon(m));
			assertEquals(State.PAUSED, music());
			m.findViewById(R.id.sound).performClick();
			assertEquals(R.drawable.soundon_selector, icon(m));
			assertEquals(State.STARTED, music());
			tap(m, R.id.continue_btn, game);
			// Continuing keeps the stored score, while new game below clears it to 0.
			assertEquals(1200 * mode, PreferenceManager.getScore());

			tap(menu(type), R.id.new_game, game);
			assertEquals(0, PreferenceManager.getScore());
		}
	}

	@Test
	public void scoreLevelAndHelpAreKeptApartPerMode() {
		Robolectric.buildActivity(MainActivity.class).setup();
		for (int mode = 1; mode <= 3; mode++) {
			// All three modes are written before any is read back, so a write that overwrote
			// another mode's values would fail the second loop; help is false only for mode 2.
			PreferenceManager.setGameMode(mode);
			PreferenceManager.putScore(100 * mode, mode);
			PreferenceManager.putHelpStatus(mode != 2);
		}
		for (int mode = 1; mode <= 3; mode++) {
			PreferenceManager.setGameMode(mode);
			assertEquals(100 * mode, PreferenceManager.getScore());
			assertEquals(mode, PreferenceManager.getLevel());
			assertEquals(mode != 2, PreferenceManager.getHelpStatus());
		}
	}
}
