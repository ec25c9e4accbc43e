/*
 * Implements RouteListener with empty onOpen and onClose for callers that need no route
 * notifications.
 */
package app.calratro;

import android.content.Context;

public class NoopRouteListener implements RouteListener {
    public void onOpen(Context context, String pageUrl) {
    }

    public void onClose(Context context, String pageUrl) {
    }
}
