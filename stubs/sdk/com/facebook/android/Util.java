// Stand-in for the Facebook SDK Util: only parseJson, which reads a Graph answer as a JSONObject
// and turns a refused request ("false", or an object with an "error" member) into a FacebookError.
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util
{
	private Util()
	{
	}

	public static JSONObject parseJson(String response) throws JSONException, FacebookError
	{
		if ("false".equals(response))
			throw new FacebookError("request failed");
		JSONObject json = new JSONObject(response);
		if (json.has("error")) {
			JSONObject error = json.optJSONObject("error");
			throw new FacebookError(error != null ? error.optString("message") : json.optString("error"));
		}
		return json;
	}
}
