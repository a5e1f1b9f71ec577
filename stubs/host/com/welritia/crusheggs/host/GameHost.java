/*
 * Stand-in for the GL thread of a device, for runs under Robolectric only. On a device the GL
 * thread hands libGDX a surface (which runs the game's create), then draws frame after frame,
 * delivering queued touches first. Here the caller drives the same steps on the renderer that the
 * activity built, with the GLStandIn driver in place of a real one.
 */
package com.welritia.crusheggs.host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.opengles.GL10;

public class GameHost {
	public final AndroidGraphics graphics;
	public final int height;
	private final GL10 gl10 = GLStandIn.gl10();

	/** Gives the game its surface of width x height pixels, which runs its create(). */
	public GameHost(AndroidApplication activity, int width, int height) {
		this.height = height;
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(GLStandIn.gl20());
		graphics.onSurfaceChanged(gl10, width, height);
	}

	/** Draws n frames. */
	public void frames(int n) {
		for (int i = 0; i < n; i++)
			graphics.onDrawFrame(gl10);
	}

	/** A finger down and up at screen pixel (x, y), y counted from the top; seen on the next frame. */
	public void tap(float x, float y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
	}
}
