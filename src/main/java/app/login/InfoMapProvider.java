/*
 * Supplies a parameter map keyed by string.
 */
package app.login;

import java.util.Map;

public interface InfoMapProvider {
    Map<String, Object> getParams();
}
