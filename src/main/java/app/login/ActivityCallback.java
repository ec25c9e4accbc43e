/*
 * Declares callbacks for an Activity becoming ready and for cancellation.
 */
package app.login;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityReady(Activity activity);
    void onCancel();
}
