/*
 * Shows a dialog with a single action over whichever activity is on top, and logs one event when
 * the dialog appears and another when its action is tapped. When there is no top activity, nothing
 * is shown or logged.
 */
package app.listen;

import android.app.Activity;
import android.view.View;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

public final class AssignMenuHelper {

    public static void show() {
        Activity activity = BaseRawActivity.getTopActivity();
        if (activity != null) {
            GlobalDialog dialog = new GlobalDialog(activity);
            dialog.setTitle(activity.getString(R.string.listen_assign_menu_exit_unlisten_title));
            GlobalDialogAction gotoButton = new GlobalDialogAction(activity
                .getString(R.string.listen_assign_menu_unlisten),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLogger.logEvent("dgxsetmenuallassign_win_assign_02_ck");
                    }
                });
            dialog.setActions(gotoButton);
            dialog.setCancelable(false);
            dialog.show();
            // The display event is logged only after show(), so it counts only dialogs built for
            // an activity that existed.
            EventLogger.logEvent("dgxsetmenuallassign_win_02_sw");
        }
    }

}
