package com.welritia.crusheggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void decoders() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void splashGivesWayToTheModeButtonsAndClassicOpensItsMenu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View splash = main.findViewById(R.id.default_bg);
		assertEquals(View.VISIBLE, splash.getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, splash.getVisibility());
		for (int id : new int[] { R.id.classic, R.id.challenge, R.id.timed })
			assertTrue(main.findViewById(id).isShown());

		main.findViewById(R.id.classic).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ClassicMenu.class.getName(), started.getComponent().getClassName());
	}
}
