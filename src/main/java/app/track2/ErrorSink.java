/*
 * Declares error reporting by numeric code and message, with optional parameters.
 */
package app.track2;

import java.util.Map;

public interface ErrorSink {
    void reportError(int code, String message, Map<String, Object> params);

    void reportErrorCode(int code, String message);
}
