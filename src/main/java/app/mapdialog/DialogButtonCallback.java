/*
 * Callback pair for a dialog's positive and negative button clicks, each given that dialog.
 */
package app.mapdialog;

import android.app.Dialog;

public interface DialogButtonCallback {
    void onPositiveClick(Dialog dialog);
    void onNegativeClick(Dialog dialog);
}
