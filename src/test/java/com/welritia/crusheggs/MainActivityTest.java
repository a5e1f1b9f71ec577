/*
 * Drives the home screen under Robolectric and checks the results through shadows. The splash
 * hides after two seconds of looper time, and each button records the intent it would start. The
 * rate button picks between two view URIs by what the package manager can resolve. The remove-ads
 * button hides once the stored flag is set, and the sound button stores mute, swaps its icon and
 * pauses the shared player. ModeMenuTest imports icon and music from here.
 */
package com.welritia.crusheggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.example.libgdxstuffs.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void decoders() {
		// Gives every media source a one-second length with no preparation delay, so the shadow
		// player can prepare the game's sounds; it runs before each test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void splashGivesWayToTheModeButtonsAndClassicOpensItsMenu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View splash = main.findViewById(R.id.default_bg);
		assertEquals(View.VISIBLE, splash.getVisibility());

		// Advances the main looper's clock by 2000 ms so the delayed splash work posted during
		// setup runs; the mode buttons are expected to show only after that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, splash.getVisibility());
		for (int id : new int[] { R.id.classic, R.id.challenge, R.id.timed })
			assertTrue(main.findViewById(id).isShown());

		main.findViewById(R.id.classic).performClick();
		// The shadow records the intent instead of launching it, so the test reads its target
		// class.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ClassicMenu.class.getName(), started.getComponent().getClassName());
	}

	/** Taps the button and comes back, as the player does; returns what the tap opened. */
	static String opened(ActivityController<?> c, int button) {
		c.get().findViewById(button).performClick();
		Intent next = shadowOf(c.get()).getNextStartedActivity();
		// Pausing and resuming, as returning to the screen would, leaves the activity resumed
		// before the next tap.
		c.pause().resume();
		// Explicit intents yield their class name; the rate button's view intent has no component,
		// so its data URI is returned instead.
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	static void handles(String uri) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		// The package name comes from the URI's scheme, so the http and market registrations stay
		// distinct.
		info.activityInfo.packageName = "handler.of." + Uri.parse(uri).getScheme();
		info.activityInfo.name = "Viewer";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	@Test
	public void buttonsOpenScreensRateFallsBackToTheWebAndRemoveAdsHidesOncePaid() {
		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, as on a device, which is what makes the rate fallback
		// observable.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(ChallengeMenu.class.getName(), opened(c, R.id.challenge));
		assertEquals(TimedMenu.class.getName(), opened(c, R.id.timed));
		assertEquals(Classic_Help.class.getName(), opened(c, R.id.help));
		assertEquals(Remove_Adds.class.getName(), opened(c, R.id.remove_ads));

		String market = "market://details?id=com.welritia.crusheggs";
		String web = "http://play.google.com/store/apps/details?id=com.welritia.crusheggs";
		// While only the web URI resolves, the web page is expected; once the market URI is
		// registered too, that one is expected instead.
		handles(web);
		assertEquals(web, opened(c, R.id.rs));
		handles(market);
		assertEquals(market, opened(c, R.id.rs));

		assertEquals(View.VISIBLE, main.findViewById(R.id.remove_ads).getVisibility());
		PreferenceManager.setRemove(true);
		// The screen is paused and resumed so it reads the flag again; the button is expected to
		// be gone afterwards.
		c.pause().resume();
		assertEquals(View.GONE, main.findViewById(R.id.remove_ads).getVisibility());
	}

	static int icon(Activity a) {
		// getCreatedFromResId gives the resource the drawable was loaded from, so it can be
		// compared with the selector ids.
		return shadowOf(((ImageButton) a.findViewById(R.id.sound)).getDrawable()).getCreatedFromResId();
	}

	static State music() {
		// Music_Manager.Player is static, so every activity shares the one player whose state is
		// read here.
		return shadowOf(Music_Manager.Player).getState();
	}

	@Test
	public void soundStoresMuteSwapsTheIconStopsTheMusicAndHoldsOnTheMenus() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		assertEquals(R.drawable.soundon_selector, icon(main));
		assertEquals(State.STARTED, music());

		// One tap must store mute, show the off icon and pause the player.
		main.findViewById(R.id.sound).performClick();
		assertTrue(PreferenceManager.getMute());
		assertEquals(R.drawable.soundoff_selector, icon(main));
		assertEquals(State.PAUSED, music());

		c.pause();
		// A menu built while muted shows the off icon and leaves the player paused.
		ClassicMenu menu = Robolectric.buildActivity(ClassicMenu.class).setup().get();
		assertEquals(R.drawable.soundoff_selector, icon(menu));
		assertEquals(State.PAUSED, music());

		c.stop().destroy();
		Music_Manager.Mute = false; // as in a new process: the next launch reads the stored choice
		// With the in-memory flag reset, a fresh launch must take mute from the stored preference,
		// shown by the off icon.
		c = Robolectric.buildActivity(MainActivity.class).setup();
		main = c.get();
		assertEquals(R.drawable.soundoff_selector, icon(main));
		c.pause();
		// Opening a menu while muted must not start playback.
		Robolectric.buildActivity(TimedMenu.class).setup();
		assertFalse(Music_Manager.Player.isPlaying());
		c.resume();
		// Unmuting clears the stored flag, restores the on icon and restarts the player.
		main.findViewById(R.id.sound).performClick();
		assertFalse(PreferenceManager.getMute());
		assertEquals(R.drawable.soundon_selector, icon(main));
		assertEquals(State.STARTED, music());
	}
}
