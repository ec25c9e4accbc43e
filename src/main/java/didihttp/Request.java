package didihttp;

import okhttp3.HttpUrl;

/**
 * A request of the network SDK (an OkHttp request).
 */
public final class Request {

    private final okhttp3.Request delegate;

    public Request(okhttp3.Request delegate) {
        this.delegate = delegate;
    }

    public HttpUrl url() {
        return delegate.url();
    }
}
