package dnshook;

/**
 * Told of HTTP DNS events; the app overrides none.
 */
public interface HttpDnsCallback {
}
