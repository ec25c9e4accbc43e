/*
 * Declares callbacks for an Activity being created and for cancellation.
 */
package app.login;

import android.app.Activity;

public interface ActivityAction {
    void onActivityCreated(Activity activity);
    void onCancel();
}
