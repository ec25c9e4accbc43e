/*
 * Owns at most one LoadingDialog at a time and tracks whether it is showing. showWithMessage
 * dismisses any previous dialog before it builds a new one. addCallback only takes effect once a
 * dialog exists, so callbacks must be added after a show call. When a dialog exists, dismiss also
 * drops the context, so a later show fails inside its try and nothing is displayed.
 */
package app.map.feedback;

import android.content.Context;
import android.content.DialogInterface;

public class LoadingDialogController {
    private Context context;
    private LoadingDialog dialog;
    private boolean showing = false;

    public LoadingDialogController(Context context) {
        this.context = context;
    }

    public void addCallback(LoadingDialog.BackPressedListener callback) {
        if (dialog != null) {
            dialog.addListener(callback);
        }
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog.clearListeners();
                dialog = null;
                context = null;
            }
        } catch (Exception ignore) {
        }
        // The fields are reset even when dismissal threw, so no reference to a half-closed dialog
        // remains.
        dialog = null;
        showing = false;
    }

    public void show(boolean canceled) {
        try {
            String message = context.getString(R.string.global_loading);
            showWithMessage(canceled, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithMessage(boolean canceled, String message) {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            this.dialog = new LoadingDialog(context);
            this.dialog.setOnCancelListener(this.cancelListener);
            this.dialog.showDialog(canceled, message);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // A cancel only clears the flag; the dialog reference is kept until dismiss or the
            // next show.
            showing = false;
        }
    };
}
