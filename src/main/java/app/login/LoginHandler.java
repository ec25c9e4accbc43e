/*
 * Starts a flow for an activity with user id and app key, then attaches, dismisses and signals
 * failure.
 */
package app.login;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public interface LoginHandler {
    void start(FragmentActivity activity, String userId, String appKey);
    void dismiss();
    void attach(Activity activity);
    void onFail();
}
