package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didiglobal.R;

import app.ui.util.ScreenUtil;

/**
 * The tip over the control bar's left button, shown once the driver is online; a touch closes it.
 */
public class TipWindow {

    private final View anchor;
    private final PopupWindow popup;

    public TipWindow(View anchor, Context context) {
        this.anchor = anchor;
        TextView text = new TextView(context);
        int padding = ScreenUtil.dpToPx(10f);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setText(R.string.control_panel_online_tip);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundResource(R.color.control_panel_bubble_bg);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setOnClickListener(v -> popup.dismiss());
    }

    public void show() {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
