// Stand-in for the InMobi SDK's set-up call (com.inmobi.commons.InMobi). Each ad carries its own
// app id here, so there is nothing to set up.
package com.inmobi.commons;

import android.content.Context;

public final class InMobi {
	/**
	 * InMobi's own call sets up its SDK with the app id; this one does nothing.
	 */
	public static void initialize(Context context, String appId) {
	}
}
