/*
 * Stand-in for the device's EGL check, for runs under Robolectric only (tests and the start
 * command, never the app). libGDX asks EGL whether OpenGL ES 2 is there; EGL's native code cannot
 * load in Robolectric's sandbox, so this shadow answers yes, as every device this game runs on does.
 */
package com.welritia.crusheggs.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
