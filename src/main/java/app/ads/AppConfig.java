package app.ads;

/**
 * The exit dialog's promoted app, from the online parameters (ad_conf exit_url, exit_app).
 */
public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	public String exitUrl;
	public String exitAppId;

	public static AppConfig getInstance() {
		return instance;
	}
}
