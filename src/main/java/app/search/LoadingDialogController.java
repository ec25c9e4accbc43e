/*
 * Owns at most one LoadingDialog at a time: each show call dismisses the current dialog and builds
 * a fresh one from the stored context. A cancel listener and dismissDialog both reset the showing
 * flag. Every public method catches exceptions, so dialog failures do not reach the caller.
 */
package app.search;

import android.content.Context;
import android.content.DialogInterface;

public class LoadingDialogController {
    private LoadingDialog dialog;
    /**
     * Set to true after a show, and back to false on a user cancel or dismissDialog.
     */
    private boolean showing = false;
    private Context context;
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
            LoadingDialogController.this.showing = false;
        }
    };

    public LoadingDialogController(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
                // The context is dropped only when a dialog was present; LoadingManager creates a
                // new controller for each show rather than reusing this one.
                this.context = null;
            }
        } catch (Exception e) {
        }
        // Repeated after the try so the state is reset even when dismiss throws.
        this.dialog = null;
        this.showing = false;
    }

    public void show(boolean isCancelable) {
        try {
            // An empty message makes LoadingDialog hide its text line.
            showWithMessage(isCancelable, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithMessage(boolean isCancelable, String message) {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            this.dialog = new LoadingDialog(this.context);
            this.dialog.setOnCancelListener(this.cancelListener);
            this.dialog.showMessage(isCancelable, message);
            this.showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
