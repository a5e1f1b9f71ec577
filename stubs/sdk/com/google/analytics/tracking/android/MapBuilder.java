// Stand-in for the Google Analytics (v3) MapBuilder: builds the field map of an event hit
// ("&t"="event", "&ec", "&ea", "&el", and "&ev" when a value is given). Nothing is sent.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder
{
	private final Map<String, String> map = new LinkedHashMap<String, String>();

	private MapBuilder()
	{
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value)
	{
		MapBuilder builder = new MapBuilder();
		builder.map.put("&t", "event");
		builder.map.put("&ec", category);
		builder.map.put("&ea", action);
		builder.map.put("&el", label);
		if (value != null)
			builder.map.put("&ev", value.toString());
		return builder;
	}

	public Map<String, String> build()
	{
		return new LinkedHashMap<String, String>(map);
	}
}
