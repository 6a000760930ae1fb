package app.ads;

/**
 * An object that writes itself as JSON text.
 */
public interface JsonSerializable {
    String toJsonString();
}
