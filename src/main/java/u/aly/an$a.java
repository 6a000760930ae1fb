package u.aly;

/**
 * Outcome of a request.
 */
public enum an$a {
    SUCCESS,
    FAIL
}
