package com.didiglobal.driver.home.component.bottomsheetbar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import models.BottomSheetChangeStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;

/**
 * The bar over the fully open home sheet: it inflates its layout through the registry's view
 * factory, starts hidden, and a tap on its arrow or title asks the sheet to go half open.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetBarViewTest {

    private final List<Integer> requested = new ArrayList<>();

    @Subscribe
    public void onSheetStateRequest(BottomSheetChangeStateEvent event) {
        requested.add(event.targetState);
    }

    @Test
    public void arrowAndTitleSendTheSheetBackToHalfOpen() {
        // The app context holder that the views read their colours through (set at startup).
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetBarView bar = new BottomSheetBarView(activity);
        assertEquals(View.GONE, bar.getVisibility());

        EventBus.getDefault().register(this);
        try {
            bar.findViewById(R.id.bottom_sheet_bar_icon).performClick();
            bar.findViewById(R.id.bottom_sheet_bar_title).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, requested.size());
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, (int) requested.get(0));
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, (int) requested.get(1));
    }
}
