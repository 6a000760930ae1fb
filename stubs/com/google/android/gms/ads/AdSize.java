// Stand-in for the AdMob SDK's banner size (com.google.android.gms.ads.AdSize).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	/** The screen's full width (-1, MATCH_PARENT). */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	/** In dp. */
	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
