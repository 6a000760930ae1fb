/*
 * Plain data holder filled by GameApplication from the push array; hour stays -1 when absent.
 */
package app.ads;

/**
 * One notification of the app data. hour: the hour of the day (0-23) at which PushScheduler
 * marks it due; -1 for none.
 */
public class PushItem {
	public String name;
	public String title;
	public String message;
	public String url;
	public int hour = -1;
}
