/*
 * Drives the status bar view from two sources: local broadcasts, registered in onCreate and
 * unregistered in onDestroy, and EventBus events, subscribed in the same pair. Each broadcast
 * action maps to a card type that a lazily built TripSceneController requests and dispatches. The
 * status of the serving order, read in refreshOrderStatus and cached in orderStatus, controls the
 * pull button, the timers, the trip info and the way ETA text is shown. The folded flag, updated
 * from drawer events, selects the names and values of the click tracking events.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analysis.TraceExtras;
import app.driver.proxy.OrderFacade;
import app.nav.DrawerPullEvent;
import app.nav.DrawerStateEvent;
import app.nav.EtaMessage;
import app.nav.NavArrivalMsgAction;
import nav.NavHandleVisibleEvent;
import nav.NavMsgVisibleEvent;
import app.navevent.NavStatusChangeEvent;
import app.order.config.SolteTixConfigStore;
import app.order3.OrderCache;
import app.tracking3.FlexOrderAnalytics;
import app.tts2.Tts;
import app.core.log.DriverLogger;
import order.bargain.BargainWaitBarAction;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.core.support.util.OmegaEventTracker;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import visibility.OnHiddenChangedListener;

import rd.TimeFormatter;

import java.util.HashMap;
import java.util.Map;

import order.serving2.OrderRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StatusBarPresenter extends IPresenter<StatusBarContract> implements OnHiddenChangedListener {

    /**
     * Starts at 0 until the first status-change broadcast, so ETA messages arriving earlier are
     * treated as non-2 status.
     */
    private int orderStatus;
    private TripSceneController cardController;
    /**
     * Holds DrawerStateEvent.open, so true means the drawer was reported open.
     */
    private boolean folded = false;
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A null intent or a blank action is dropped before any card request.
            String action = intent == null ? null : intent.getAction();
            if (ViewTextUtils.isBlank(action)) {
                return;
            }

            // 卡片类型，未匹配的动作使用1
            int type = 1;
            // The status-change and passenger-modify actions, and any action with no case, keep
            // type 1; end charge also speaks its message.
            switch (action) {
                case "action_order_status_changed":
                    refreshOrderStatus();
                    break;
                case "action_driver_late":
                    type = 2;
                    break;
                case "action_end_charge_success":
                    type = 6;
                    handleEndChargeMsg(intent);
                    break;

                case "action_order_modify_by_passenger":
                    final int iconResId = intent.getIntExtra("params_icon_resource_id", 0);
                    break;

                case "action_arrival_start_position_before_200":
                    type = 8;
                    break;
                case "action_arrival_destination_before_200":
                    type = 5;
                    break;

                case "action_route_plan_to_get_msgbox":
                    type = 7;
                    break;

                case "action_carpool_select_all_passenger":
                    type = 11;
                    break;
            }

            // Built on the first handled broadcast and reused afterwards; onDestroy cancels it
            // only if it was ever created.
            if (cardController == null) {
                cardController = new TripSceneController(view, StatusBarPresenter.this);
            }
            // Every non-blank action, status changes included, ends in a card request with the
            // chosen type.
            cardController.requestAndDispatch(type);

            DriverLogger.getInstance().infoDefault("action = " + intent.getAction() + ", type = " + type);
        }
    };

    public StatusBarPresenter(Context context) {
        super(context);
    }

    private void handleEndChargeMsg(Intent intent) {
        // The extra is spoken as it stands at push-message priority; missing or blank text speaks
        // nothing.
        final String endChargeStr = intent.getStringExtra("params_end_charge_response");
        if (ViewTextUtils.isBlank(endChargeStr)) {
            return;
        }
        Tts.speakWithPriority(endChargeStr, Priority.PUSH_MSG);
    }

    private void registerActions() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("action_driver_late");
        intentFilter.addAction("action_carpool_select_all_passenger");

        intentFilter.addAction("action_arrival_destination_before_200");
        intentFilter.addAction("action_end_charge_success");
        intentFilter.addAction("action_arrival_start_position_before_200");

        intentFilter.addAction("action_route_plan_to_get_msgbox");
        intentFilter.addAction("action_order_modify_by_passenger");
        intentFilter.addAction("action_order_status_changed");

        // Registered on the application context's LocalBroadcastManager, so only in-process
        // broadcasts reach the receiver; unregisterActions must use the same instance.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(actionReceiver, intentFilter);
    }

    private void refreshOrderStatus() {
        // The message box is hidden on every status change, even when the order lookup below
        // fails.
        view.setMsgBoxVisible(false);

        try {
            // Any exception from the lookup or the view calls is printed and the rest of this
            // block is skipped, while the full-screen step after it still runs.
            NOrderInfo nOrderInfo = OrderRepository.getCurrentServingOrder();
            orderStatus = nOrderInfo.mStatus;
            // Status 2 hides the pull button, keeps the timers running and clears the ETA line;
            // any other status shows the button and stops both timers. Separately, status 1 shows
            // the trip info and every other status dismisses the guide.
            view.setPullBtnVisible(orderStatus != 2);
            if (nOrderInfo.mStatus != 2) {
                view.setTimerViewStop();
                view.setCountDownTimerViewStop();
            } else {
                view.updateStatus(false, "", "");
            }
            if (nOrderInfo.mStatus == 1) {
                view.showTripInfo();
            } else {
                view.dismissGuide();
            }
            view.setTripInfoVisibility(orderStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Full screen applies whenever a serial order id is stored, independent of the order
        // lookup.
        view.setFullScreen(!ViewTextUtils.isBlank(SolteTixConfigStore.getInstance().getSerialOrderIdStored()));

    }

    public void trackFoldClick() {
        EventBus.getDefault().post(new DrawerPullEvent());

        try {
            NOrderInfo nOrderInfo = OrderRepository.getCurrentServingOrder();

            Map<String, Object> map = new HashMap<>();
            map.put("status", TimeFormatter.statusName(nOrderInfo.mStatus));
            map.put("order_id", nOrderInfo.mOrderId);
            map.put("tag", OmegaEventTracker.tracker.getTag());

            // folded true logs the fold event, false the unfold event.
            String eventId = folded ? "ibt_gd_tripcard_fold_ck" : "ibt_gd_tripcard_unfold_ck";
            OmegaSDKAdapter.trackEvent(eventId, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void listenDrawerState(DrawerStateEvent drawerStateEvent) {
        if (drawerStateEvent != null) {
            // The open flag becomes folded, then the icon is updated and the view collapsed.
            folded = drawerStateEvent.open;
            view.setIcon(folded);
            view.collapse();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding clears the message box and showing hides the trip info; in both cases the view
        // gets the hidden flag last.
        if (hidden) {
            view.clearMsgBox();
        } else {
            view.hideTripInfo();
        }
        view.setHidden(hidden);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        registerActions();
        // Registration enables the @Subscribe methods below; onDestroy unregisters, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * 更新议价等待条
     */
    @Subscribe
    public void updateBargainWaitBar(final BargainWaitBarAction bean) {
        // Only a non-null bean with car type 4 updates the bar; otherwise an error trace is sent.
        // The second trace goes out in every case, with "empty" for bean values that are missing.
        int orderType = OrderFacade.getInstance().getCarType();
        String orderId = (bean != null ? bean.orderId : "empty");
        String isShow = (bean != null ? String.valueOf(bean.isShow) : "empty");
        if (bean == null || orderType != 4) {
            FlexOrderAnalytics.getInstance().sendFlexOrderMessage(false, true, OrderCache.getInstance().getCurrentOrder().mOrderId, "wait_bar_act_err", new TraceExtras(String.valueOf(orderType), orderId, isShow));
        } else {
            view.setStatusBarConfig(bean);
        }
        FlexOrderAnalytics.getInstance().sendFlexOrderMessage(true, true, OrderCache.getInstance().getCurrentOrder().mOrderId, "wait_bar_act", new TraceExtras(String.valueOf(orderType), orderId, isShow));
    }

    @Subscribe
    public void updateEdaEtaMsg(EtaMessage etaMessage) {
        // Status 2 passes the texts with the first flag false; every other status, including 0
        // before any refresh, passes true.
        if (orderStatus != 2) {
            view.updateStatus(true, etaMessage.title, etaMessage.subtitle);
        } else {
            view.updateStatus(false, etaMessage.title, etaMessage.subtitle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed before the guide is dismissed and the controller cancelled, so
        // no broadcast can start a new card request during teardown.
        unregisterActions();
        view.dismissGuide();
        if (cardController != null) {
            cardController.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    private void unregisterActions() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(actionReceiver);
    }

    public void setOnStatusBarClickListener(View.OnClickListener listener) {
        // The caller's listener runs first, then details-click tracking; a tracking failure is
        // printed and leaves the callback unaffected.
        view.setTripInfoOnClickListener(listener1 -> {
            listener.onClick(listener1);

            try {
                NOrderInfo nOrderInfo = OrderRepository.getCurrentServingOrder();

                Map<String, Object> map = new HashMap<>();
                map.put("status", TimeFormatter.statusName(nOrderInfo.mStatus));
                map.put("order_id", nOrderInfo.mOrderId);
                map.put("type", folded ? "fold" : "unfold");
                map.put("tag", OmegaEventTracker.tracker.getTag());
                OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_details_ck", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Subscribe
    public void listenHandleVisible(NavHandleVisibleEvent navHandleVisibleEvent) {
        if (navHandleVisibleEvent != null) {
            // A null event is ignored; otherwise its visibility goes straight to the view.
            view.setHandleVisible(navHandleVisibleEvent.visible);
        }
    }

    @Subscribe
    public void listenMsgVisible(NavMsgVisibleEvent navMsgVisibleEvent) {
        if (navMsgVisibleEvent != null) {
            // Broadcast status changes also hide the box, so the latest of the two calls wins.
            view.setMsgBoxVisible(navMsgVisibleEvent.visible);
        }
    }

    @Subscribe
    public void switchInnerNavView(NavStatusChangeEvent event) {
        // Timer running state follows whether navigation is in full mode.
        view.setTimerRunning(event.isFullNavi());
    }

    @Subscribe
    public void updateNavMsg(NavArrivalMsgAction arrivalMsg) {
        // The arrival string becomes the title and the arrival time the subtitle, with no status
        // check.
        view.setTitleAndSubtitle(arrivalMsg.getArrivalStr(), arrivalMsg.getArrivalTime());
    }

}
