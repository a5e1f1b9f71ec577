/*
 * Exercises the remove-ads screen and the ads around it. Owned products come from
 * IabHelper.OWNED_PURCHASES, a static list a test fills before the screen is set up. Ads are seen
 * through private fields read by reflection: the interstitial on each screen and the banner a game
 * creates. Without a purchase, buying is refused and restore finds nothing. With one, restore sets
 * the stored flags and no screen makes an interstitial or banner, while unpaid runs see both.
 */
package com.welritia.crusheggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.example.libgdxstuffs.PreferenceManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inapp.util.IabHelper;
import com.inapp.util.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

	@Before
	public void decoders() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void ownNothing() {
		// The owned list is static, so clearing it stops one test's purchase leaking into the
		// next.
		IabHelper.OWNED_PURCHASES.clear();
	}

	static void idle() {
		// Runs the tasks queued on the main looper, such as callbacks posted during setup.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static InterstitialAd interstitial(Activity a) {
		// Null means the screen made no interstitial.
		return ReflectionHelpers.getField(a, "interstitial");
	}

	static Activity start(Class<? extends Activity> screen) {
		// The pass and score extras give screens that read them a value, so every screen can be
		// started with the same kind of intent.
		Intent i = new Intent().setClassName("com.welritia.crusheggs", screen.getName())
				.putExtra("pass", false).putExtra("score", 0L);
		ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, i);
		Activity a = screen == Classic_Help.class ? c.create().get() : c.setup().get(); // help's onResume needs a task list
		idle();
		return a;
	}

	static final Class[] GAMES = { ClassicActivity.class, ChallengeActivity.class, TimedActivity.class };

	static AdView banner(Class<? extends Activity> game) { // onCreate adds it; no frames are run
		// Null means the game created no banner.
		return ReflectionHelpers.getField(Robolectric.buildActivity(game).create().get(), "adView");
	}

	@Test
	public void unpaidPurchaseIsRefusedRestoreFindsNothingCancelCloses() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The flag is set beforehand so the check below shows that setting up the screen with
		// nothing owned clears it.
		PreferenceManager.setFull();
		Remove_Adds r = Robolectric.buildActivity(Remove_Adds.class).setup().get();
		idle();
		AdView banner = r.findViewById(R.id.adView);
		assertTrue(ReflectionHelpers.getField(banner, "adListener") instanceof ToastAdListener);
		assertFalse(PreferenceManager.isFull()); // the inventory owns nothing

		r.findViewById(R.id.remove_adds).performClick();
		idle();
		// Buying with nothing owned ends in this dialog and leaves both flags unset.
		assertEquals("You have cancel this purchase!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(PreferenceManager.getRemove());
		assertFalse(PreferenceManager.isFull());

		r.findViewById(R.id.restore).performClick();
		// Restoring with nothing owned only shows a toast; the screen stays open.
		assertEquals("There is no product for restore.", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceManager.getRemove());
		assertFalse(PreferenceManager.isFull());
		assertFalse(r.isFinishing());

		r.findViewById(R.id.cancel).performClick();
		assertTrue(r.isFinishing());
	}

	@Test
	public void ownedPurchaseIsRestoredAndAdsStop() {
		IabHelper.OWNED_PURCHASES.add(new Purchase("crusheggremoveads"));
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		home.get().findViewById(R.id.remove_ads).performClick();
		Intent opened = shadowOf(home.get()).getNextStartedActivity();
		// The screen is built from the intent the home button recorded, as a real tap would open
		// it.
		Remove_Adds r = Robolectric.buildActivity(Remove_Adds.class, opened).setup().get();
		idle();
		r.findViewById(R.id.remove_adds).performClick();
		// Buying a product that is already owned only points to restore and sets nothing.
		assertEquals("You Have already Purchased, So Restore Your Purchase.", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceManager.getRemove());

		r.findViewById(R.id.restore).performClick();
		assertEquals("Restore Successfully.", ShadowToast.getTextOfLatestToast());
		// Restore sets both the remove and full flags and closes the screen.
		assertTrue(PreferenceManager.getRemove());
		assertTrue(PreferenceManager.isFull());
		assertTrue(r.isFinishing());

		home.pause().resume();
		assertEquals(View.GONE, home.get().findViewById(R.id.remove_ads).getVisibility());
		// Each screen is started twelve times, because the last test needs repeated launches
		// before an interstitial appears, so a single launch would prove little.
		for (int n = 0; n < 12; n++)
			for (Class<? extends Activity> s : new Class[] { ClassicMenu.class, ChallengeMenu.class,
					TimedMenu.class, Classic_Help.class, Level_Up.class })
				assertNull(s.getSimpleName(), interstitial(start(s)));
		for (Class<? extends Activity> g : GAMES)
			assertNull(banner(g));
	}

	@Test
	public void adsLoadAndShowWhileNotPaidFor() {
		// The first five home launches make no interstitial.
		for (int n = 1; n <= 5; n++)
			assertNull(interstitial(start(MainActivity.class)));
		for (Class<? extends Activity> s : new Class[] { MainActivity.class, ClassicMenu.class,
				ChallengeMenu.class, TimedMenu.class, Classic_Help.class, Level_Up.class, Remove_Adds.class }) {
			InterstitialAd ad = null;
			// Each screen is launched up to 60 times until one launch holds an interstitial, which
			// must also have been shown.
			for (int n = 0; n < 60 && ad == null; n++)
				ad = interstitial(start(s));
			assertNotNull(s.getSimpleName(), ad);
			assertTrue(s.getSimpleName(), ad.wasShown());
		}
		for (Class<? extends Activity> g : GAMES)
			assertTrue(g.getSimpleName(), banner(g).getParent() instanceof FrameLayout);
	}
}
