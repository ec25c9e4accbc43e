/*
 * Callback contract that receives an activity along with a named event.
 */
package proxy;

import android.app.Activity;

public interface ActivityListener {
    void onActivityEvent(Activity activity, String eventName);
}
