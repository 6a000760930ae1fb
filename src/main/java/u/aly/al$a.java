package u.aly;

/**
 * Receives the outcome of an asynchronous request of al.
 */
public interface al$a {
    void a(an$a result);
}
