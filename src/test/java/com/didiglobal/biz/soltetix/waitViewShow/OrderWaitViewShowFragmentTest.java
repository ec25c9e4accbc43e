package com.didiglobal.biz.soltetix.waitViewShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.drouter.router.Result;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didiglobal.biz.soltetix.R;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.galmedor.ActiveOrderManager;
import app.router.RouterFacade;
import appcontext.AppContextHolder;
import iz.OrderCache;
import placeholder.OrderStriveEvent;

/**
 * The route "/soltetix/waitPaxAccept" gives the wait for the passenger's answer to an automatic
 * bid: the page takes the broadcast order that the push left in the cache, shows its wait texts and
 * counts the wait down; when it runs out, the broadcast scene moves on to its empty state as a
 * failed grab. A cancellation of the shown order that the push posts closes it too and announces
 * the cancellation; one of another order is dropped. With no cached order the page leaves at once.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderWaitViewShowFragmentTest {

    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(OrderStriveEvent.class));
        OrderCache.clear();
        ActiveOrderManager.getInstance().clear();
    }

    private Fragment openPage(Fragment host) {
        Result[] result = new Result[1];
        RouterFacade.build("/soltetix/waitPaxAccept").putExtra("oid", "o7")
                .start(host.requireActivity(), r -> result[0] = r);
        assertTrue(result[0].getFragment() instanceof OrderWaitViewShowFragment);
        Fragment page = result[0].getFragment();
        host.getChildFragmentManager().beginTransaction().add(page, "wait").commitNow();
        return page;
    }

    private Fragment newHost() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    private View showCachedOrder(Fragment host) {
        SolteTix order = new Gson().fromJson("{\"card\":{\"bargain_area\":{\"bargain_info\":{\"wait_time\":15,"
                + "\"wait_title\":\"Waiting for the passenger\",\"wait_subtitle\":\"Your offer was sent\","
                + "\"auto_accept_title\":\"Auto accept\"}}}}", SolteTix.class);
        order.mOid = "o7";
        OrderCache.setCachedValue(order);
        return openPage(host).requireView();
    }

    @Test
    public void cachedOrderShowsItsWaitAndTheCountdownEndsTheSceneAsAFailedGrab() {
        Fragment host = newHost();
        View root = showCachedOrder(host);
        assertNull(OrderCache.getCachedValue());
        assertEquals("Waiting for the passenger", ((TextView) root.findViewById(R.id.bargainW8Title)).getText().toString());
        assertEquals("Your offer was sent", ((TextView) root.findViewById(R.id.bargainW8Subtitle)).getText().toString());
        TextView countdown = root.findViewById(R.id.bargainW8Countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("15", countdown.getText().toString());

        SolteTixViewModel viewModel = new ViewModelProvider(host).get(SolteTixViewModel.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        SolteTixState state = viewModel.getState().getValue();
        assertTrue(state instanceof SolteTixState.EmptyState);
        Bundle extras = state.getExtras();
        assertEquals("GRAB_ORDER_FAIL", extras.getString("params_broad_order_close_channel"));
    }

    @Test
    public void noCachedOrderLeavesAtOnce() {
        Fragment host = newHost();
        openPage(host);
        assertTrue(new ViewModelProvider(host).get(SolteTixViewModel.class).getState().getValue()
                instanceof SolteTixState.EmptyState);
    }

    @Test
    public void theShownOrdersCancellationClosesThePageAndAnnouncesItOthersAreDropped() {
        Fragment host = newHost();
        showCachedOrder(host);
        List<Intent> announced = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent);
            }
        }, new IntentFilter("msg_action_announce"));
        SolteTixViewModel viewModel = new ViewModelProvider(host).get(SolteTixViewModel.class);

        OrderCancelled other = new OrderCancelled();
        other.mOrderId = "o8";
        OrderCache.setCachedValue(other);
        EventBus.getDefault().post(new OrderStriveEvent());
        assertTrue(viewModel.getState().getValue() instanceof SolteTixState.InitialState);

        OrderCancelled cancelled = new OrderCancelled();
        cancelled.mOrderId = "o7";
        OrderCache.setCachedValue(cancelled);
        EventBus.getDefault().post(new OrderStriveEvent());
        shadowOf(Looper.getMainLooper()).idle();
        SolteTixState state = viewModel.getState().getValue();
        assertTrue(state instanceof SolteTixState.EmptyState);
        assertEquals("GRAB_ORDER_FAIL", state.getExtras().getString("params_broad_order_close_channel"));
        assertEquals(1, announced.size());
        String message = announced.get(0).getStringExtra("msg_economy_order");
        assertTrue(message, message.contains("Order not received") && message.contains("The order was taken by another driver"));
    }
}
