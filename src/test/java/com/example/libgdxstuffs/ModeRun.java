package com.example.libgdxstuffs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.welritia.crusheggs.Level_Up;
import com.welritia.crusheggs.MainActivity;
import com.welritia.crusheggs.R;
import com.welritia.crusheggs.host.GameHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test help for the Challenge and Timed games: starts a mode as the player does (start screen,
 * mode button, New Game in the mode's menu) and drives the game screen through GameHost.
 */
class ModeRun<A extends AndroidApplication> {
	static final int W = 1196, H = 720;
	final A game;
	final GameHost host;

	ModeRun(int modeButton, Class<? extends Activity> menuClass, Class<A> gameClass) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(modeButton).performClick();
		Activity menu = Robolectric.buildActivity(menuClass, shadowOf(main).getNextStartedActivity()).setup().get();
		menu.findViewById(R.id.new_game).performClick();
		game = Robolectric.buildActivity(gameClass, shadowOf(menu).getNextStartedActivity()).setup().get();
		host = new GameHost(game, W, H);
	}

	/** Draws n frames, hands the game's messages to the screen and returns the screen it started, if any. */
	Intent frames(int n) {
		host.frames(n);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(game).getNextStartedActivity();
	}

	/** Taps the middle of board cell (r, c) given the manager's cell edges x and y. */
	void tap(int[] x, int[] y, int r, int c) {
		host.tap((x[c] + x[c + 1]) / 2f, H - (y[r] + y[r + 1]) / 2f);
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	void answer(Intent started, int resultCode) {
		shadowOf(game).receiveResult(started, resultCode, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the Level_Up screen the game started, presses button and gives its result back. */
	void levelUp(Intent started, int button) {
		Level_Up screen = Robolectric.buildActivity(Level_Up.class, started).setup().get();
		screen.findViewById(button).performClick();
		answer(started, shadowOf(screen).getResultCode());
	}

	/** Fills rows 0..rows-1 with eggs of colours 0 and 1 in a checker, so no two neighbours match. */
	static void checker(int[][] pos, int rows) {
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < C.COLUMNS; c++)
				pos[r][c] = (r + c) % 2;
	}
}
