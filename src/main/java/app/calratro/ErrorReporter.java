/*
 * Sends an error's key and value to the Nacho logger's error output.
 */
package app.calratro;

import com.didi.flutter.nacho.Nacho;

import java.util.Map;

public class ErrorReporter {
    public void reportError(String key, String value, Map<String, Object> extras) {
        Nacho.getLogger().error(key, value);
    }
}
