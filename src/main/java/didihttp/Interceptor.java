package didihttp;

import java.io.IOException;

/**
 * Sees each request of the network SDK on its way out and may change it or its answer.
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    interface Chain {

        Request request();

        Response proceed(Request request) throws IOException;
    }
}
