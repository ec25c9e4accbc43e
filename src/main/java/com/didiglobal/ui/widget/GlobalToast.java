package com.didiglobal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toast: the message on a rounded box, dark text on light or light text on dark as the
 * theme asks, with a coloured edge that tells the kind apart (0 info, 1 warning, 2 tip).
 */
public final class GlobalToast {

    private GlobalToast() {
    }

    public static Toast show(Context context, String message, int type, boolean dark) {
        return showToast(context, message, type, dark, false);
    }

    /** longDuration keeps the toast up for the long time. */
    public static Toast showToast(Context context, String message, int type, boolean dark, boolean longDuration) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(dark ? Color.WHITE : Color.BLACK);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? Color.parseColor("#2B2B2B") : Color.parseColor("#F5F5F7"));
        background.setCornerRadius(padding);
        background.setStroke(padding / 4, edgeColor(type));
        text.setBackground(background);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    private static int edgeColor(int type) {
        switch (type) {
            case 1:
                return Color.parseColor("#FF8A00");
            case 2:
                return Color.parseColor("#2F80ED");
            default:
                return Color.parseColor("#8E8E93");
        }
    }
}
