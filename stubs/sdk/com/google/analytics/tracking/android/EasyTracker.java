// Stand-in for the Google Analytics (v3) EasyTracker. Instead of sending hits over the network it
// keeps every hit in a list that tests read with getHits(). getInstance never touches its Context,
// because the app calls it through a MainActivity made with new, which has no base context.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EasyTracker
{
	private static final EasyTracker INSTANCE = new EasyTracker();

	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Map<String, String>> hits =
			Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private EasyTracker()
	{
	}

	/** Always the same tracker; the context is ignored. */
	public static EasyTracker getInstance(Context context)
	{
		return INSTANCE;
	}

	/** Keeps a field that is added to every later hit. */
	public synchronized void set(String key, String value)
	{
		fields.put(key, value);
	}

	/** Stores the hit: the kept fields, overridden by the hit's own fields. */
	public synchronized void send(Map<String, String> params)
	{
		Map<String, String> hit = new LinkedHashMap<String, String>(fields);
		hit.putAll(params);
		hits.add(Collections.unmodifiableMap(hit));
	}

	/** Nothing is recorded for activity start. */
	public void activityStart(Activity activity)
	{
	}

	/** Nothing is recorded for activity stop. */
	public void activityStop(Activity activity)
	{
	}

	/** The live list of hits sent so far, oldest first (tests may clear it). */
	public List<Map<String, String>> getHits()
	{
		return hits;
	}
}
