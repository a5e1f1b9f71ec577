/*
 * Holds one static list of sign-in listeners and reports each sign-in outcome to every listener
 * registered at that moment. A listener must be added through addAuthListener before
 * onLoginSuccess or onLoginError is called if it is to hear that outcome.
 */
package com.welritia.crusheggs;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells every registered listener how a Facebook sign-in ended.
 */
public class SessionEvents {

	private static final List<AuthListener> authListeners = new ArrayList<AuthListener>();

	public interface AuthListener {
		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	public static void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	public static void onLoginSuccess() {
		// The loop runs over a copy, so a listener that adds another listener during its callback
		// causes no ConcurrentModificationException; a listener added that way is not called until
		// the next outcome.
		for (AuthListener listener : new ArrayList<AuthListener>(authListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : new ArrayList<AuthListener>(authListeners)) {
			listener.onAuthFail(error);
		}
	}
}
