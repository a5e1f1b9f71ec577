/*
 * Writes a Facebook session's access token and its expiry time into a private preferences file
 * named by KEY. The result is whatever the editor's commit returns.
 */
package com.welritia.crusheggs;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * Keeps the Facebook session's token and expiry in the app's own preferences.
 */
public class SessionStore {

	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String KEY = "facebook-session";

	public static boolean save(Facebook session, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, session.getAccessToken());
		editor.putLong(EXPIRES, session.getAccessExpires());
		// commit writes synchronously and returns false when the write fails, so the caller learns
		// whether the token was stored.
		return editor.commit();
	}
}
