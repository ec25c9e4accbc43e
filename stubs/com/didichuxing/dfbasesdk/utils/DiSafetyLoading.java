/*
 * Stand-in for dfbasesdk (the face SDK's base library, not served by any registry): a collection
 * page's loading view, a plain non-cancelable dialog with the given icon; its listener hears when
 * it shows and hides.
 */
package com.didichuxing.dfbasesdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

public class DiSafetyLoading {

    public interface LoadingListener {
        void onShow();

        void onDismiss();
    }

    private final Activity activity;
    private int icon;
    private LoadingListener listener;
    private Dialog dialog;

    public DiSafetyLoading(Activity activity) {
        this.activity = activity;
    }

    public DiSafetyLoading setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public DiSafetyLoading setListener(LoadingListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        ImageView view = new ImageView(activity);
        if (icon != 0) {
            view.setImageResource(icon);
        }
        dialog.setContentView(view);
        dialog.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void hide() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        dialog = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
