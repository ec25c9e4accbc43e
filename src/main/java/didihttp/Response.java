package didihttp;

/**
 * The answer to a request of the network SDK (an OkHttp response).
 */
public final class Response {

    private final okhttp3.Response delegate;

    public Response(okhttp3.Response delegate) {
        this.delegate = delegate;
    }
}
