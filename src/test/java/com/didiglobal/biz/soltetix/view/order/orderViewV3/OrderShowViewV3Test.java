package com.didiglobal.biz.soltetix.view.order.orderViewV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.driver.order.broad.model.CardData;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The Hummer broadcast card: the order goes to its Hummer page (HummerOrderView over
 * HummerSolteTixRender, GDHmViewStubV2 and GDHmDelegateV2); a page that fails to render closes
 * the card through its close callback, with the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderShowViewV3Test {

    @Test
    public void aCardThatFailsToRenderClosesTheBroadcast() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        List<SolteTixState> closes = new ArrayList<>();
        OrderShowViewV3 card = new OrderShowViewV3(activity, null, SolteTixContainerType.DIALOG,
                (state, info) -> closes.add(state), false);
        activity.setContentView(card, new FrameLayout.LayoutParams(-1, -2));

        SolteTix order = new SolteTix();
        order.mOid = "oid-1";
        order.cardUrl = "https://127.0.0.1/broad_card.js";
        order.cardData = new CardData();
        card.showOrder(order);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, closes.size());
        assertTrue(closes.get(0) instanceof SolteTixState.EmptyState);
        page.pause().stop().destroy();
    }
}
