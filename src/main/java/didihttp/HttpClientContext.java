package didihttp;

/**
 * The client a request is made on, handed to whoever supplies its interceptors.
 */
public final class HttpClientContext {
}
