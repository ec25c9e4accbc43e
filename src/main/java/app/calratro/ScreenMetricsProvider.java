/*
 * Supplies screen width and height from DisplayUtil in a new map under the keys "screenWidth" and
 * "screenHeight"; each call builds a fresh map.
 */
package app.calratro;

import android.content.Context;

import app.util12.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class ScreenMetricsProvider implements ScreenMetricsSource {
    public Map<String, Object> getScreenMetrics(Context context) {
        Map<String, Object> data = new HashMap<>();
        data.put("screenWidth", DisplayUtil.getScreenWidth(context));
        data.put("screenHeight", DisplayUtil.getScreenHeight(context));
        return data;
    }
}
