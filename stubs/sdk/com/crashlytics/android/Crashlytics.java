// Stand-in for the Crashlytics crash-reporting kit: a plain kit object that Fabric keeps.
// It catches and reports nothing (no network).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit
{
	public Crashlytics()
	{
	}
}
