package com.didi.payment.utilities.v2.order.element;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.view.webview.fusion.model.WalletCommonModuleCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** A bill page's coupon entry: it opens the coupon page, which hands back the coupon picked. */
@RunWith(RobolectricTestRunner.class)
public class BoletoCouponElementTest {

    @After
    public void clear() {
        WalletCommonModuleCallback.setCsBillDetailCallback(null);
    }

    @Test
    public void theCouponPickedGoesToThePageThatOpenedTheCouponPageLast() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        BoletoCouponElement first = new BoletoCouponElement();
        first.setMCouponLink("wallet99://one/bill_coupons");
        first.clickCouponView(activity, "150.00", "c-1", coupon -> {
            told.add("first");
            return Unit.INSTANCE;
        });
        // The user backs out of the coupon page without picking one, then opens it from another bill.
        BoletoCouponElement second = new BoletoCouponElement();
        second.setMCouponLink("wallet99://one/bill_coupons");
        second.clickCouponView(activity, "200.00", "c-1", coupon -> {
            told.add("second " + coupon.data.couponId);
            return Unit.INSTANCE;
        });

        WalletCommonModuleCallback.getCsBillDetailCallback().showCoupon("{\"data\":{\"couponId\":\"c-2\"}}");

        assertEquals(List.of("second c-2"), told);
    }
}
