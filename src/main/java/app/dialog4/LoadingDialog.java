/*
 * Wraps an Android Dialog so that any thread can show or dismiss a loading view. Both calls are
 * posted to the activity's UI thread, where the dialog must be changed.
 */
package app.dialog4;

import android.app.Activity;
import android.app.Dialog;

public class LoadingDialog {

    private final Activity activity;
    private final Dialog dialog;

    public LoadingDialog(Activity activity, String str) {
        this.activity = activity;
        dialog = new Dialog(activity);
        // loading dialog layout resource
        dialog.setContentView(2131494358);
    }

    public void hide() {
        LoadingDialog dialog = this;
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                // Dismisses only while the dialog is showing, so a repeated hide, or a hide before
                // show, does nothing.
                if (dialog.dialog != null && dialog.dialog.isShowing()) {
                    dialog.dialog.dismiss();
                }
            }
        });
    }

    public void show() {
        LoadingDialog dialog = this;
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                dialog.dialog.show();
            }
        });
    }
}
