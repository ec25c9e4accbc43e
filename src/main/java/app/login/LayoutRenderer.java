/*
 * Renders an info map into the given LinearLayout container.
 */
package app.login;

import android.widget.LinearLayout;

import java.util.Map;

public interface LayoutRenderer {
    void render(Map<String, Object> infoMap, LinearLayout container);
}
