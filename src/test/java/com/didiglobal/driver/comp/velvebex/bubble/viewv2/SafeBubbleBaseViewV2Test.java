package com.didiglobal.driver.comp.velvebex.bubble.viewv2;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.proxy2.DriverUiService;

/**
 * The second bubble tells its listener that it is shown when a bubble plays, and closed when it
 * falls back to the default bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeBubbleBaseViewV2Test {

    @Test
    public void theListenerHearsShownForABubbleAndClosedForTheDefaultOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        SafeBubbleBaseViewV2 bubble = new SafeBubbleBaseViewV2(activity);
        root.addView(bubble);
        activity.setContentView(root);
        List<String> heard = new ArrayList<>();
        bubble.setOnSafeBubbleListener(new DriverUiService.BubbleListener() {
            @Override
            public void onBubbleShown() {
                heard.add("shown");
            }

            @Override
            public void onBubbleClosed() {
                heard.add("closed");
            }
        });

        bubble.bindData(new Gson().fromJson("{\"data_version\":\"v1\",\"bubbles\":[{\"type\":2,\"content\":\"A\",\"show_duration\":2}]}",
                SFDetailBean.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("shown"), heard);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("shown", "closed"), heard);
    }
}
