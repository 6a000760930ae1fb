package app.ads;

/**
 * Something that acts once its ad is ready.
 */
public interface AdTarget {

	void onReady();
}
