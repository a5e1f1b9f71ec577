/*
 * Robolectric tests for the Help and Quit screens opened by the mode menus. The Help test opens
 * help from each of the three menus and checks that each shows its mode's image, text and warning
 * picture. Closing help with the button or with Back finishes it with result 0. The Quit test
 * checks that Yes answers RESULT_OK and No answers RESULT_CANCELED.
 */
package com.welritia.crusheggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HelpAndQuitTest {

	@Before
	public void decoders() {
		// Each media file reports a 1000 ms duration to the shadow media player, so the app's
		// music can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void helpShowsEachModesImageAndTextAndCloseOrBackReturnZero() {
		Context app = RuntimeEnvironment.getApplication();
		// The activity manager is given one running task whose base is MainActivity and whose top
		// is the help screen. Any look at the running tasks then finds the app's own task.
		ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo();
		own.baseActivity = new ComponentName(app, MainActivity.class);
		own.topActivity = new ComponentName(app, Classic_Help.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(own));
		Robolectric.buildActivity(MainActivity.class).setup();

		Class<?>[] menus = { ClassicMenu.class, ChallengeMenu.class, TimedMenu.class };
		int[] images = { R.drawable.classic_help, R.drawable.challenge_help, R.drawable.timed_help };
		// The second help picture is shown for Classic and Challenge but hidden for Timed.
		int[] careful = { View.VISIBLE, View.VISIBLE, View.GONE };
		String[] texts = { "Crush groups of three", "Fill up whole slider", "  Make eggs count 0" };
		for (int i = 0; i < 3; i++) {
			Activity menu = Robolectric.buildActivity(menus[i].asSubclass(Activity.class)).setup().get();
			menu.findViewById(R.id.help).performClick();
			Intent asked = shadowOf(menu).getNextStartedActivity();
			Classic_Help help = Robolectric.buildActivity(Classic_Help.class, asked).setup().get();
			assertEquals(images[i], shadowOf(((ImageView) help.findViewById(R.id.obj6)).getDrawable()).getCreatedFromResId());
			assertEquals(careful[i], help.findViewById(R.id.imageView2).getVisibility());
			assertTrue(((TextView) help.findViewById(R.id.msg1)).getText().toString().startsWith(texts[i]));
			// Challenge's help is closed with Back and the others with the Close button. Both ways
			// must finish with result 0.
			if (i == 1) {
				help.onBackPressed();
			} else {
				help.findViewById(R.id.close).performClick();
			}
			assertTrue(help.isFinishing());
			assertEquals(0, shadowOf(help).getResultCode());
		}
	}

	@Test
	public void quitYesReturnsOkAndNoReturnsCanceled() {
		Robolectric.buildActivity(MainActivity.class).setup();
		int[] buttons = { R.id.button1, R.id.button2 };
		int[] results = { Activity.RESULT_OK, Activity.RESULT_CANCELED };
		for (int i = 0; i < 2; i++) {
			// A fresh popup is built for each button, since a click finishes the screen.
			Quit_Popup quit = Robolectric.buildActivity(Quit_Popup.class).setup().get();
			quit.findViewById(buttons[i]).performClick();
			assertTrue(quit.isFinishing());
			assertEquals(results[i], shadowOf(quit).getResultCode());
		}
	}
}
