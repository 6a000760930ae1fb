package app.ads;

/**
 * One ad network and its weight in a weighted pick.
 */
public class AdWeight {
	public final String name;
	public final int weight;

	public AdWeight(String name, int weight) {
		this.name = name;
		this.weight = weight;
	}
}
