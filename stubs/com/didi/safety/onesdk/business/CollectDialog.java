/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the collection's
 * dialogs, shown as plain alert dialogs over the collection page. j: an error with one button;
 * m: a request with two buttons (the camera permission's); showDialog: an error with two. A page
 * builds it with its tracking info, theme colour and what runs when a dialog shows and closes.
 */
package com.didi.safety.onesdk.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.didi.safety.onesdk.SdkError;

public class CollectDialog {

    private final Activity activity;
    private BuryPoint.Info buryInfo;
    private int themeColor = Color.BLACK;
    private boolean uninitialized;
    private Runnable onShow;
    private Runnable onDismiss;

    public CollectDialog(Activity activity) {
        this.activity = activity;
    }

    public CollectDialog setBuryInfo(BuryPoint.Info info) {
        this.buryInfo = info;
        return this;
    }

    /** The colour of the dialogs' buttons. */
    public CollectDialog setThemeColor(int color) {
        this.themeColor = color;
        return this;
    }

    /** The page's detection never started: the error dialogs then only close. */
    public CollectDialog setUninitialized(boolean uninitialized) {
        this.uninitialized = uninitialized;
        return this;
    }

    public CollectDialog setOnShow(Runnable onShow) {
        this.onShow = onShow;
        return this;
    }

    public CollectDialog setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
        return this;
    }

    /** Detection failed; the button runs the listener. */
    public void showDetectError(View.OnClickListener listener) {
        error(SdkError.DETECT_FAILED, listener);
    }

    /** The recording failed; the button runs the listener. */
    public void showRecordError(View.OnClickListener listener) {
        error(SdkError.FAILURE, listener);
    }

    /** Asks whether to leave the collection: stay runs the first listener, leave the second. */
    public void showExitConfirm(View.OnClickListener stay, View.OnClickListener leave) {
        show(new AlertDialog.Builder(activity)
                .setMessage(SdkError.USER_CANCEL.message)
                .setNegativeButton(android.R.string.cancel, (d, w) -> click(stay))
                .setPositiveButton(android.R.string.ok, (d, w) -> click(leave)));
    }

    private void error(SdkError error, View.OnClickListener listener) {
        if (buryInfo != null) {
            new BuryPoint(buryInfo).onCollectError(error.message);
        }
        j(error.code, error.message, uninitialized ? null : listener);
    }

    private void show(AlertDialog.Builder builder) {
        builder.setCancelable(false);
        builder.setOnDismissListener(d -> {
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
        AlertDialog dialog = builder.show();
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(themeColor);
            }
        }
        if (onShow != null) {
            onShow.run();
        }
    }

    /** An error: its code and message, one button that runs the listener. */
    public void j(int code, String message, View.OnClickListener listener) {
        show(new AlertDialog.Builder(activity)
                .setTitle(String.valueOf(code))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> click(listener)));
    }

    /** Two choices: the title, message and the texts of the neutral and the permit button. */
    public void m(View.OnClickListener neutral, View.OnClickListener permit,
                  String title, String message, String neutralText, String permitText) {
        show(new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(neutralText, (d, w) -> click(neutral))
                .setPositiveButton(permitText, (d, w) -> click(permit)));
    }

    /** An error with a button that runs the listener and one that only closes the dialog. */
    public void showDialog(int code, String message, View.OnClickListener listener,
                           String positiveText, String negativeText) {
        show(new AlertDialog.Builder(activity)
                .setTitle(String.valueOf(code))
                .setMessage(message)
                .setPositiveButton(positiveText, (d, w) -> click(listener))
                .setNegativeButton(negativeText, null));
    }

    private static void click(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }
}
