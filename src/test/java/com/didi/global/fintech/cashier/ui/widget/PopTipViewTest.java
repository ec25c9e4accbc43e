package com.didi.global.fintech.cashier.ui.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tip with its arrow on the right points at its anchor, as the refund drawer's consent tip does. */
@RunWith(RobolectricTestRunner.class)
public class PopTipViewTest {

    @Test
    public void aTipWithTheArrowOnTheRightCoversItsAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(20, 20, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        View tip = new View(activity);
        root.addView(tip, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        ConfigBuilder config = new ConfigBuilder();
        config.setArrowLeft(false);
        PopTipView.INSTANCE.handleTipsViewPosition(tip, config, anchor, root);

        int[] pos = new int[2];
        anchor.getLocationOnScreen(pos);
        int anchorCenter = pos[0] + anchor.getWidth() / 2;
        assertTrue(tip.getX() <= anchorCenter && anchorCenter <= tip.getX() + tip.getWidth());
    }
}
