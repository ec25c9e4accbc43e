package com.didi.payment.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * The payment pages' one loading overlay: a dialog over the page that shows the given loading
 * picture and blocks input until it is hidden.
 */
public final class PayGlobalLoading {

    private static Dialog sDialog;

    private PayGlobalLoading() {
    }

    public static void show(Activity activity, int drawableRes) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hide();
        ImageView image = new ImageView(activity);
        image.setImageResource(drawableRes);
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(image);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        sDialog = dialog;
    }

    public static void hide() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
