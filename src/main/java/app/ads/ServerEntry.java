/*
 * Plain holder with public mutable fields and no checks.
 */
package app.ads;

/**
 * One data server of server_ctrl: its address, weight and locales.
 */
public class ServerEntry {
	public String url;
	public int weight;
	public String locale;
}
