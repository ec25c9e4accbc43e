package com.didi.gsui.orderflow.common.component.bottombarv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.orderflow.common.component.bottombarv2.view.slide.SliderBottomV2;
import com.didi.gsui.orderflow.common.component.bottombarv2.view.slide.SlidingButtonV2;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickResponse;
import com.didichuxing.driver.sdk.mvp.BaseFragment;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.order3.OrderPersistence;
import app.orderflow.bottombar.BottomBarMvpDelegate;
import app.tracking2.ShadowMMKV;
import orderlistener.OrderStateListener;
import passengerconfirm.PassengerConfirmMvp;

/**
 * The serving page's bottom slide bar, hosted as the serving controllers host it (a child
 * presenter of the page's group, given the controller as its order listener): its label follows
 * the order's status, and a full slide tells the controller to start, change or end the order;
 * on a carpool page it slides only once the passenger confirm panel has every passenger selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BottomBarTest {

    static final List<String> heard = new ArrayList<>();

    public static class Page extends BaseFragment<PresenterGroup> {
        BottomBarMvpDelegate bar;

        @Override
        protected PresenterGroup createPresenter() {
            return new PresenterGroup(getActivity(), null);
        }

        @Override
        protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle state) {
            bar = new BottomBarMvpDelegate();
            bar.init(getActivity(), null, null);
            bar.getPresenter().setCallback(new OrderStateListener() {
                public void onOrderStart(NOrderInfo order) { heard.add("start " + order.mOrderId); }
                public void onOrderChange(NOrderInfo order) { heard.add("change " + order.mOrderId); }
                public void onOrderEnd(NOrderInfo order) { heard.add("end " + order.mOrderId); }
            });
            mPresenter.addChildPresenter(bar.getPresenter());
            return bar.getView().getView();
        }
    }

    @After
    public void tearDown() {
        heard.clear();
        OrderPersistence.getInstance().updateCurrentOrder(null, false);
    }

    private static void broadcast(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NOrderInfo order(int status) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o7";
        order.mStatus = status;
        order.mToLat = 1.5;
        order.mToLng = 2.5;
        order.mStartTime = System.currentTimeMillis() / 1000;
        OrderPersistence.getInstance().updateCurrentOrder(order, false);
        return order;
    }

    @Test
    public void theBarFollowsTheOrderAndASlideMovesItOn() {
        order(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView label = (TextView) ((ViewGroup) page.bar.getView().getView()
                .findViewById(com.didiglobal.R.id.morph_layout)).getChildAt(0);

        assertEquals("Slide when at pickup", label.getText().toString());
        broadcast("action_slide_bottom_bar");

        order(2);
        broadcast("action_order_status_changed");
        assertEquals("Slide to start trip", label.getText().toString());
        broadcast("action_slide_bottom_bar");

        order(4);
        broadcast("action_order_status_changed");
        assertEquals("Slide to end trip", label.getText().toString());
        broadcast("action_slide_bottom_bar");

        assertEquals(List.of("start o7", "change o7", "end o7"), heard);
    }

    @Test
    public void theBarSlidesOnlyOnceEveryPassengerIsSelected() {
        order(2);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PassengerConfirmMvp panel = new PassengerConfirmMvp();
        panel.init(host.get(), null, "t");
        SliderBottomV2 slider = page.bar.getView().getView().findViewById(com.didiglobal.R.id.slider_bottom);
        try {
            assertTrue(ReflectionHelpers.getField(slider, "slideEnabled"));

            // One passenger has not boarded yet: the panel's selection greys the bar out.
            OrdersPickResponse someAboard = new OrdersPickResponse();
            someAboard.orders.add(passenger("o7", true));
            someAboard.orders.add(passenger("o8", false));
            panel.getPresenter().success(someAboard);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ReflectionHelpers.getField(slider, "slideEnabled"));

            OrdersPickResponse allAboard = new OrdersPickResponse();
            allAboard.orders.add(passenger("o7", true));
            allAboard.orders.add(passenger("o8", true));
            panel.getPresenter().success(allAboard);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ReflectionHelpers.getField(slider, "slideEnabled"));
        } finally {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void aSlideDraggedBackBehindItsStartOrCancelledReturnsTheButton() {
        order(1);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SlidingButtonV2 button = page.bar.getView().getView().findViewById(com.didiglobal.R.id.slidingButton);
        try {
            drag(button, MotionEvent.ACTION_UP);
            assertEquals(0f, button.getTranslationX(), 0f);
            drag(button, MotionEvent.ACTION_CANCEL);
            assertEquals(0f, button.getTranslationX(), 0f);
            assertFalse(button.isTouching());
        } finally {
            host.pause().stop().destroy();
        }
    }

    /** Presses at 100, drags to 140, then back to 80 where the gesture ends with lastAction. */
    private static void drag(SlidingButtonV2 button, int lastAction) {
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        button.handleTouchForward(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        button.handleTouchForward(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 140, 10, 0));
        assertEquals(40f, button.getTranslationX(), 0f);
        button.handleTouchForward(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 80, 10, 0));
        button.handleTouchForward(MotionEvent.obtain(0, 3, lastAction, 80, 10, 0));
    }

    private static OrdersPickItem passenger(String oid, boolean selected) {
        OrdersPickItem item = new OrdersPickItem();
        item.oid = oid;
        item.name = oid;
        item.passenger_count = "1";
        item.select_type = selected;
        return item;
    }
}
