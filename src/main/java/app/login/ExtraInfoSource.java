/*
 * Supplies a map of extra values keyed by string.
 */
package app.login;

import java.util.Map;

public interface ExtraInfoSource {
    Map<String, Object> getExtraInfo();
}
