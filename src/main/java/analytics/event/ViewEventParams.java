package analytics.event;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ViewEventParams {

    /**
     * Returns null for a null view rather than an empty map.
     */
    public static Map<String, Object> buildEventParams(String eventName, android.view.View view, String id) {
        if (view == null) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("event_name", eventName);
        params.put("view_name", view.getClass().getSimpleName());
        params.put("view_id", id);
        // Only TextView and its subclasses report their text; other views store a null content.
        params.put("view_content", view instanceof TextView ? ((TextView) view).getText().toString() : null);
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }
}
