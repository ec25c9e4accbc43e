package com.didi.ui;

import android.content.Context;
import android.view.View;

import com.didiglobal.R;

import app.ui.util.ToastUtil;

/**
 * Tells the driver, once a serving page, to slide the bottom bar all the way to the end when a
 * swipe is let go too early. A new page resets it.
 */
public class SlideGuideManager {

    private static final SlideGuideManager INSTANCE = new SlideGuideManager();

    private boolean shown;

    public static SlideGuideManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        shown = false;
    }

    public void showGuide(Context context, View slider) {
        if (shown || context == null) {
            return;
        }
        shown = true;
        ToastUtil.showMessage(context.getString(R.string.slide_guide_tip));
    }
}
