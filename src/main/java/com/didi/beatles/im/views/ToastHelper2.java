package com.didi.beatles.im.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** The messaging screens' toasts: an icon above a text. */
public final class ToastHelper2 {

    private static Toast last;

    private ToastHelper2() {
    }

    /** Takes away the last toast made, if it still shows. */
    public static void cancel() {
        if (last != null) {
            last.cancel();
            last = null;
        }
    }

    public static Toast makeToast(Context context, String text, int duration) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setVisibility(ImageView.GONE);
        view.addView(icon);
        TextView message = new TextView(context);
        view.addView(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        setText(toast, text);
        last = toast;
        return toast;
    }

    public static void setIcon(Toast toast, int resId) {
        ImageView icon = (ImageView) ((LinearLayout) toast.getView()).getChildAt(0);
        icon.setImageResource(resId);
        icon.setVisibility(ImageView.VISIBLE);
    }

    public static void setText(Toast toast, String text) {
        ((TextView) ((LinearLayout) toast.getView()).getChildAt(1)).setText(text);
    }
}
