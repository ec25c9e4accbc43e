package com.didichuxing.map.quarovan.sdk.business.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.didichuxing.map.quarovan.sdk.widget.ZoomButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The map skin's floating buttons: three of them, bare icons on a portrait screen; the zoom button
 * tells its listener only real visibility changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomButtonLayoutTest {

    @Test
    public void portraitButtonsAreIconsAndZoomReportsChangesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomButtonLayout layout = new BottomButtonLayout(activity);
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.navModeBtn.getChildAt(0) instanceof ImageView);

        List<String> events = new ArrayList<>();
        layout.zoomBtn.setOnZoomBtnVisiableChangeListener(new ZoomButton.VisibilityListener() {
            @Override
            public void onShown(View v) {
                events.add("shown");
            }

            @Override
            public void onHidden(View v) {
                events.add("hidden");
            }
        });
        layout.zoomBtn.show();
        layout.zoomBtn.show();
        layout.zoomBtn.hide();

        assertEquals(List.of("shown", "hidden"), events);
    }
}
