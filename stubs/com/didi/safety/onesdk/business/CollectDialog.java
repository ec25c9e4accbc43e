/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the collection's
 * dialogs, shown as plain alert dialogs over the collection page. j: an error with one button;
 * m: a request with two buttons (the camera permission's); showDialog: an error with two.
 */
package com.didi.safety.onesdk.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class CollectDialog {

    private final Activity activity;

    public CollectDialog(Activity activity) {
        this.activity = activity;
    }

    /** An error: its code and message, one button that runs the listener. */
    public void j(int code, String message, View.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(String.valueOf(code))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> click(listener))
                .show();
    }

    /** Two choices: the title, message and the texts of the neutral and the permit button. */
    public void m(View.OnClickListener neutral, View.OnClickListener permit,
                  String title, String message, String neutralText, String permitText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(neutralText, (d, w) -> click(neutral))
                .setPositiveButton(permitText, (d, w) -> click(permit))
                .show();
    }

    /** An error with a button that runs the listener and one that only closes the dialog. */
    public void showDialog(int code, String message, View.OnClickListener listener,
                           String positiveText, String negativeText) {
        new AlertDialog.Builder(activity)
                .setTitle(String.valueOf(code))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (d, w) -> click(listener))
                .setNegativeButton(negativeText, null)
                .show();
    }

    private static void click(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }
}
