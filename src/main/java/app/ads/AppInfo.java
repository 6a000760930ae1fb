package app.ads;

/**
 * One promoted app of the app data.
 */
public class AppInfo {
	public String packageName;
	public String url;
	public String iconUrl;
	public String imageUrl;
	public String title;
	public String description;
}
