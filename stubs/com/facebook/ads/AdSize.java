// Stand-in for the Facebook Audience Network banner size (com.facebook.ads.AdSize): full width.
package com.facebook.ads;

public final class AdSize {
	/**
	 * Only two sizes exist here; the real class also has RECTANGLE_HEIGHT_250.
	 */
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
	public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

	/** In dp. */
	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
