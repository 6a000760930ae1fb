package app.ads;

/**
 * A failed load: the network's own error code and, where it gives one, its message.
 */
public class AdError {
	public final int errorCode;
	public final String message;

	public AdError(String message, int errorCode) {
		this.message = message;
		this.errorCode = errorCode;
	}
}
