package com.didi.payment.base.sign.biz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.lib.ui.GlobalCashierLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The channel sign flow's loading box: a hide asked for right after a show takes the box away. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignLoadingBizTest {

    @Test
    public void aHideRightAfterAShowLeavesNoLoadingBox() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        ChannelSignLoadingBiz loading = new ChannelSignLoadingBiz(activity, activity);

        loading.showLoading(false, 0L);
        loading.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof GlobalCashierLoadingView));
        host.pause().stop().destroy();
    }
}
