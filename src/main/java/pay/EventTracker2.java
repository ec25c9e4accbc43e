/*
 * Records named events against a context, optionally with a mutable HashMap of parameters.
 */
package pay;

import android.content.Context;

import java.util.HashMap;

/**
 * Event tracker interface.
 */
public interface EventTracker2 {
    void trackWithParams(Context context, String event, HashMap<String, Object> params);

    void trackSimple(Context context, String event);
}
