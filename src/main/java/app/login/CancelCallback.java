/*
 * Callbacks for cancellation, or for success with an Activity and string data.
 */
package app.login;

import android.app.Activity;

public interface CancelCallback {
    void onCancel();
    void onSuccess(Activity activity, String data);
}
