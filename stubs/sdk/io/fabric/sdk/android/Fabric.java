// Stand-in for the Fabric crash-reporting SDK. Instead of starting kits and reporting crashes over
// the network, it only keeps the kits given to the first Fabric.with call (later calls are ignored,
// as a second initialisation is).
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric
{
	private static Fabric singleton;

	private final List<Kit> kits;

	private Fabric(Kit[] kits)
	{
		this.kits = Collections.unmodifiableList(new ArrayList<Kit>(Arrays.asList(kits)));
	}

	/** The context is not used. */
	public static synchronized Fabric with(Context context, Kit... kits)
	{
		if (singleton == null)
			singleton = new Fabric(kits);
		return singleton;
	}
}
