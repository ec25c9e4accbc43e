package com.didi.beatles.im.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The tip shown while a voice message is recorded: a bar that grows with the loudness, green while
 * recording and red while letting go would cancel. Reset hides it.
 */
public class IMVoiceRecordDialog {

    private static final int RECORDING_COLOR = Color.rgb(46, 160, 67);
    private static final int CANCEL_COLOR = Color.rgb(207, 34, 46);

    private final Dialog dialog;
    private final View levelBar;
    private final float density;

    public IMVoiceRecordDialog(Activity activity) {
        density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.setMinimumWidth(px(120));
        frame.setMinimumHeight(px(120));
        levelBar = new View(activity);
        levelBar.setBackgroundColor(RECORDING_COLOR);
        frame.addView(levelBar, new FrameLayout.LayoutParams(px(24), px(8), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(frame);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void reset() {
        setCancelMode(false);
        updateLevel(0);
        dialog.dismiss();
    }

    public void setCancelMode(boolean cancel) {
        levelBar.setBackgroundColor(cancel ? CANCEL_COLOR : RECORDING_COLOR);
    }

    /** level runs from 0 to 7; the bar is 8 dp high per step above 0. */
    public void updateLevel(int level) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) levelBar.getLayoutParams();
        params.height = px(8 * (Math.max(0, Math.min(7, level)) + 1));
        levelBar.setLayoutParams(params);
    }

    private int px(int dp) {
        return Math.round(dp * density);
    }
}
