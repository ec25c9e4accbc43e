/*
 * Declares callbacks for cancellation and for an Activity being launched.
 */
package app.login;

import android.app.Activity;

public interface ActivityCanceller {
    void onCancel();
    void onActivityLaunch(Activity activity);
}
