/*
 * Speaks a SolteTixDialog's tts text and shows its title and content as a non-cancelable popup on
 * the current foreground activity. The popup carries one plain button, or a link button plus the
 * plain button.
 */
package soltetix;

import android.app.Activity;
import android.view.View;

import app.tts2.Tts;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.order.broad.model.SolteTixDialog;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

public class SolteTixDialogHelper {

    public SolteTixDialogHelper() {
    }

    public static void showSolteTixDialog(SolteTixDialog dialog) {
        if (dialog == null) {
            return;
        }
        // Speech runs before the activity check, so the text is spoken even when no popup can be
        // shown.
        if (!ViewTextUtils.isBlank(dialog.tts)) {
            Tts.speakPush(dialog.tts);
        }
        Activity curActivity = DriverApplication.getInstance().getCurrentActivity();
        // No popup is shown when there is no current activity or LegalNoticeManager reports it
        // unavailable.
        if (curActivity != null && !LegalNoticeManager.getInstance().isActivityUnavailable(curActivity)) {
            GlobalDialog solteTixDialog = new GlobalDialog(curActivity);
            solteTixDialog.setTitle(dialog.title);
            solteTixDialog.setMessage(dialog.content);
            // A blank link gives a single btn_text button with no listener. Otherwise the link
            // button comes first and the plain btn_text button second.
            if (ViewTextUtils.isBlank(dialog.btn_link)) {
                solteTixDialog.setActions(new GlobalDialogAction[]{new GlobalDialogAction(dialog.btn_text)});
            } else {
                solteTixDialog.setActions(new GlobalDialogAction[]{new GlobalDialogAction(dialog.btn_link_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current activity is looked up again at click time, not the one that
                        // built the dialog.
                        WebUtils.openWebView(DriverApplication.getInstance().getCurrentActivity(), dialog.btn_link, false);
                    }
                }), new GlobalDialogAction(dialog.btn_text)});
            }

            // The back key and outside taps cannot close it, so the buttons are the way out.
            solteTixDialog.setCancelable(false);
            solteTixDialog.show();
        }
    }
}
