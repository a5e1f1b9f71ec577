// Stand-in for the Facebook SDK Facebook object (old Graph/dialog API). No network: sign-in
// completes locally and the "server" is a static in-memory store shared by every Facebook
// object in the process.
// - authorize issues a fresh token (expiring in 60 days), sets it on this object, and completes
//   the dialog later on the main thread with "access_token" and "expires_in" (seconds).
// - request answers "me" with a JSON user and keeps "me/feed" POSTs in the feed (getFeed()),
//   answering the new post's "id". A missing token, or one never issued here, gets "false".
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.Session;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Facebook
{
	private static final long TOKEN_LIFETIME_SECONDS = 60L * 24 * 60 * 60;
	private static final String USER_ID = "100000000000001";
	private static final String USER_NAME = "Local User";

	// The in-memory "server": tokens it issued and the posts it received.
	private static final Set<String> issuedTokens = Collections.synchronizedSet(new HashSet<String>());
	private static final List<Map<String, String>> feed =
			Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private static int postCount;

	private final String appId;
	private final Session session = new Session();
	private volatile String accessToken;
	private volatile long accessExpires;

	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId)
	{
		this.appId = appId;
	}

	public void setAccessToken(String token)
	{
		accessToken = token;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessExpires(long time)
	{
		accessExpires = time;
	}

	public long getAccessExpires()
	{
		return accessExpires;
	}

	/** A token is set and it has no expiry (0) or one still ahead. */
	public boolean isSessionValid()
	{
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public Session getSession()
	{
		return session;
	}

	/** Signs in locally; the permissions are granted as asked. The activity is not used. */
	public void authorize(Activity activity, String[] permissions, final DialogListener listener)
	{
		final String token = "local-" + UUID.randomUUID();
		issuedTokens.add(token);
		setAccessToken(token);
		setAccessExpires(System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run()
			{
				Bundle values = new Bundle();
				values.putString("access_token", token);
				values.putString("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
				listener.onComplete(values);
			}
		});
	}

	/** The local dialog completes by itself, so there is nothing to pass on. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data)
	{
	}

	public String request(String graphPath) throws IOException, MalformedURLException
	{
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle params, String httpMethod)
			throws IOException, MalformedURLException
	{
		String token = params.getString("access_token");
		if (token == null)
			token = accessToken;
		if (token == null || !issuedTokens.contains(token))
			return "false";
		try {
			JSONObject answer = new JSONObject();
			if ("me".equals(graphPath)) {
				answer.put("id", USER_ID);
				answer.put("name", USER_NAME);
			} else if ("me/feed".equals(graphPath) && "POST".equalsIgnoreCase(httpMethod)) {
				Map<String, String> post = new LinkedHashMap<String, String>();
				synchronized (feed) {
					post.put("id", USER_ID + "_" + (++postCount));
					for (String key : params.keySet())
						post.put(key, params.getString(key));
					feed.add(Collections.unmodifiableMap(post));
				}
				answer.put("id", post.get("id"));
			} else {
				JSONObject error = new JSONObject();
				error.put("message", "Unsupported request: " + httpMethod + " " + graphPath);
				answer.put("error", error);
			}
			return answer.toString();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The live list of posts kept by "me/feed" POSTs, oldest first: each holds its "id" and every
	 * param sent (access_token, message or description, name, link, picture). Tests may clear it.
	 */
	public static List<Map<String, String>> getFeed()
	{
		return feed;
	}
}
