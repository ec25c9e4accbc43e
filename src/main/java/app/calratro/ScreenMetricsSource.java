/*
 * Declares one method that returns screen metrics for a context as a string-keyed map.
 */
package app.calratro;

import android.content.Context;

import java.util.Map;

public interface ScreenMetricsSource {
    Map<String, Object> getScreenMetrics(Context context);
}
