/*
 * Robolectric tests of the Level_Up screen that ends a level. A pass stores the score and level
 * and answers RESULT_OK. A fail stores nothing and answers 1 to retry, and Home answers 0. The
 * Facebook share button signs in once, saves the token, and posts with it on later presses. The
 * Facebook class keeps a feed of the posts it received, which the tests clear and read.
 */
package com.welritia.crusheggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libgdxstuffs.PreferenceManager;
import com.facebook.android.Facebook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {

	@Before
	public void startApp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(MainActivity.class).setup();
		Robolectric.buildActivity(ClassicMenu.class).setup(); // sets game mode 1, as the program does
	}

	static Level_Up result(boolean pass, long score, int level) {
		// The screen reads the pass, score and level extras, as the game screens send them.
		Intent i = new Intent(Intent.ACTION_MAIN).setClassName("com.welritia.crusheggs", Level_Up.class.getName())
				.putExtra("pass", pass).putExtra("score", score).putExtra("level", level);
		return Robolectric.buildActivity(Level_Up.class, i).setup().get();
	}

	@Test
	public void passStoresAndGoesOnFailStoresNothingAndRetries() {
		Level_Up up = result(true, 1500L, 4);
		assertEquals("Score: 1500", ((TextView) up.findViewById(R.id.score)).getText().toString());
		// A pass saves 1500 and level 4 through PreferenceManager.
		assertEquals(1500L, PreferenceManager.getScore());
		assertEquals(4, PreferenceManager.getLevel());
		up.findViewById(R.id.next_level).performClick();
		assertTrue(up.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(up).getResultCode());

		Level_Up down = result(false, 300L, 5);
		assertEquals("Score: 300", ((TextView) down.findViewById(R.id.score)).getText().toString());
		assertEquals(R.drawable.game_overname,
				shadowOf(((ImageView) down.findViewById(R.id.level_msg)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.try_again_selector,
				shadowOf(down.findViewById(R.id.next_level).getBackground()).getCreatedFromResId());
		// The failed level 5 leaves the stored 1500 and 4 unchanged.
		assertEquals(1500L, PreferenceManager.getScore());
		assertEquals(4, PreferenceManager.getLevel());
		down.findViewById(R.id.next_level).performClick();
		assertEquals(1, shadowOf(down).getResultCode());

		Level_Up home = result(false, 0L, 1);
		home.findViewById(R.id.home).performClick();
		assertTrue(home.isFinishing());
		assertEquals(0, shadowOf(home).getResultCode());
	}

	static String toastAfterPressing(Activity a) throws InterruptedException {
		int before = ShadowToast.shownToastCount();
		a.findViewById(R.id.facebook).performClick();
		// The check polls for up to 500 × 10 ms, about five seconds, until a new toast appears. It
		// returns null if none came.
		for (int n = 0; n < 500 && ShadowToast.shownToastCount() == before; n++) {
			Thread.sleep(10); // the post runs on its own thread and toasts through the main looper
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : null;
	}

	@Test
	public void firstShareSignsInAndPostsLaterSharesReuseTheToken() throws Exception {
		Facebook.getFeed().clear();
		Level_Up up = result(true, 1500L, 4);
		assertEquals("Message was successfully posted on your wall", toastAfterPressing(up));
		// After the first share the token and its expiry sit in the activity's own preferences.
		// The same token is also in the facebook-session file written by SessionStore.
		String token = up.getPreferences(Activity.MODE_PRIVATE).getString("access_token", null);
		assertNotNull(token);
		assertTrue(up.getPreferences(Activity.MODE_PRIVATE).getLong("access_expires", 0) > System.currentTimeMillis());
		assertEquals(token, up.getSharedPreferences("facebook-session", Activity.MODE_PRIVATE).getString("access_token", null));
		Map<String, String> post = Facebook.getFeed().get(0);
		assertEquals(token, post.get("access_token"));
		assertTrue(post.get("description").startsWith("Enjoying world's one of the greatest game Crush Egg"));
		assertEquals("Crush Egg", post.get("name"));
		assertEquals("https://play.google.com/store/apps/details?id=com.welritia.crusheggs", post.get("link"));
		assertEquals("http://mobile.example/appsicon/crushegg.png", post.get("picture"));

		// A second press posts again with the same token and no new sign-in.
		assertEquals("Message was successfully posted on your wall", toastAfterPressing(up));
		assertEquals(2, Facebook.getFeed().size());
		assertEquals(token, Facebook.getFeed().get(1).get("access_token"));

		// A new Level_Up screen reads the same activity preferences, so it also reuses the stored
		// token.
		Level_Up again = result(false, 300L, 5);
		assertEquals("Message was successfully posted on your wall", toastAfterPressing(again));
		assertEquals(3, Facebook.getFeed().size());
		assertEquals(token, Facebook.getFeed().get(2).get("access_token"));
	}

	@Test
	public void aRefusedPostToastsTheFailure() throws Exception {
		Facebook.getFeed().clear();
		Level_Up first = result(true, 100L, 1);
		// A token the feed never issued, written into the shared activity preferences, makes the
		// next post be refused. The screen toasts the failure and nothing reaches the feed.
		first.getPreferences(Activity.MODE_PRIVATE).edit().putString("access_token", "never-issued").commit();
		assertEquals("Sorry ,Status Not Updated!", toastAfterPressing(result(true, 100L, 1)));
		assertTrue(Facebook.getFeed().isEmpty());
	}
}
