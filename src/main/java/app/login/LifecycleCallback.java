/*
 * Callbacks for an Activity starting and for cancellation.
 */
package app.login;

import android.app.Activity;

public interface LifecycleCallback {
    void onActivityStart(Activity activity);
    void onCancel();
}
