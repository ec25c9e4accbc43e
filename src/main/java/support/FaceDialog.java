package support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The face check's dialog: a title, a message and two buttons. A button does only what its
 * listener does; the listener dismisses the dialog. The dialog can't be cancelled.
 */
public class FaceDialog {

    private final AlertDialog.Builder builder;
    private View.OnClickListener positive;
    private View.OnClickListener negative;
    private AlertDialog dialog;

    public FaceDialog(Context context) {
        builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public FaceDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public FaceDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public FaceDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positive = listener;
        return this;
    }

    public FaceDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        negative = listener;
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
        // Set after show so that a tap doesn't dismiss the dialog before its listener runs.
        if (positive != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positive);
        }
        if (negative != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negative);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
