/*
 * Plain data holder filled from the splash array; duration becomes 8 when absent.
 */
package app.ads;

/**
 * One self splash ad of the app data; duration is in seconds.
 */
public class SplashAd {
	public String name;
	public String title;
	public String message;
	public String imageUrl;
	public String clickUrl;
	public String url;
	public int duration;
}
