// Stand-in for the QQ (mq) SDK's banner size (com.qq.e.ads.AdSize).
package com.qq.e.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	/** In dp. */
	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
