/*
 * Owns at most one ProgressDialog for a context and tracks whether it is showing.
 * showLoadingMessage replaces any current dialog, and both the cancel listener and dismiss reset
 * the showing flag. The optional constructor message is returned by getMessage, which
 * LoadingManager compares as a tag.
 */
package driver.support;

import android.content.Context;
import android.content.DialogInterface;

class DialogController {
    private Context context;
    private ProgressDialog dialog;

    private boolean showing = false;

    private String message;
    /**
     * The user cancelling does not go through dismiss, so the flag is reset here.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            DialogController.this.showing = false;
        }
    };

    public DialogController(Context context) {
        this.context = context;
    }

    public DialogController(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Releases the context together with the dialog. The dialog field and the flag are reset even
     * if dismissing throws.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
                context = null;
            }
        } catch (Exception e) {

        }
        dialog = null;
        showing = false;
    }

    public void showLoading(boolean canCancel) {
        try {
            // Uses the loading_data string. Any failure is printed, and nothing is shown.
            showLoadingMessage(canCancel, context.getString(R.string.loading_data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingMessage(boolean canCancel, String message) {
        try {
            // The earlier dialog is dismissed first, so one controller never stacks two.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new ProgressDialog(context);
            dialog.setOnCancelListener(cancelListener);
            dialog.showMessage(canCancel, message);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getMessage() {
        return message;
    }
}
