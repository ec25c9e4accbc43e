package com.didi.velvebex.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tip over an anchor: shown twice before the first show is placed, it goes up once, and hiding
 * it takes its overlay out of the page again.
 */
@RunWith(RobolectricTestRunner.class)
public class DiTipsTest {

    @Test
    public void aSecondShowAddsNoSecondOverlayAndHidingTakesTheOverlayAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        DiTips tips = new DiTips.Builder(activity, android.R.layout.simple_list_item_1)
                .setAnchorView(content).build();

        tips.show(null);
        tips.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, content.getChildCount());

        tips.hideWithoutAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, content.getChildCount());
    }
}
