package app.net6;

import com.turbomanage.httpclient.HttpResponse;
import com.turbomanage.httpclient.RequestLogger;

import java.io.IOException;
import java.net.HttpURLConnection;

import logging.Logger;

/**
 * Request logger that forwards messages to {@link Logger} under the
 * "apollo_net" tag
 *
 */
public class ApolloHttpLogger implements RequestLogger {

    /**
     * @return true
     */
    @Override
    public boolean isLoggingEnabled() {
        // Always enabled, so every message reaches the debug log.
        return true;
    }

    @Override
    public void log(String msg) {
        Logger.logDebug("apollo_net", msg);
    }


    /**
     * Request and response hooks are deliberately empty; only plain messages from log(String) are
     * recorded.
     */
    @Override
    public void logRequest(HttpURLConnection uc, Object content)
            throws IOException {}

    @Override
    public void logResponse(HttpResponse res) {}
}
