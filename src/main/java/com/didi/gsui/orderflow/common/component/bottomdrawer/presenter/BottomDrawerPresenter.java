/*
 * Drives a bottom drawer view from two sources: local broadcasts and the default EventBus. A local
 * broadcast can ask it to expand the drawer, or to re-read the current order, whose status code
 * decides whether the sheet is expanded or collapsed and whether it may be dragged. A
 * DrawerPullEvent toggles the sheet. Both the receiver and the EventBus subscription are
 * registered in onCreate and released in onDestroy, so the view must be bound before either source
 * can fire. Expanding or collapsing through the public methods also announces the new state as a
 * DrawerStateEvent.
 */
package com.didi.gsui.orderflow.common.component.bottomdrawer.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.orderflow.common.component.bottomdrawer.view.BottomDrawerComponentView;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;

import app.nav.DrawerPullEvent;
import app.nav.DrawerStateEvent;

import order.serving2.OrderRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomDrawerPresenter extends IPresenter<BottomDrawerComponentView> {

    /**
     * Intents with no action or a blank action are ignored, as is any action other than the two
     * registered in registerActionReceiver.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            if (ViewTextUtils.isBlank(action)) {
                return;
            }
            switch (action) {
                case "action_near_position_expand_drawer":
                    expandDrawer();
                    break;
                case "action_order_status_changed":
                    refreshOnOrderChange();
                    break;
            }
        }
    };

    public BottomDrawerPresenter(Context context) {
        super(context);
    }

    private void expandDrawerView() {
        this.view.expandSheet();
        ServingOmegaUtil.trackTripCardViewSwitch();
    }

    /**
     * Maps the current order's status code to the drawer's position and whether it can be dragged.
     * Status 2 expands and locks the sheet, unless mIsCarPool is 4; in that case the sheet
     * collapses and stays draggable. Statuses 1, 1024 and 4 collapse the sheet and allow dragging.
     * Any other code leaves the drawer as it is.
     */
    private void refreshOnOrderChange() {
        try {
            NOrderInfo order = OrderRepository.getCurrentOrder();
            int statusCode = order.getStatusCode();
            switch (statusCode) {
                case 2:
                    if (order.mIsCarPool == 4) {
                        // The view also returns a peek height of 0 when no sheet behavior is
                        // attached, so the fallback dimension is applied before collapsing and the
                        // collapsed sheet keeps a visible height.
                        if (getPeekHeight() == 0) {
                            int otherHeight = (int) context.getResources().getDimension(2131165649);
                            setPeekHeight(otherHeight);
                        }
                        collapseDrawer();
                        setSlideable(true);
                        return;
                    }
                    expandDrawer();
                    setSlideable(false);
                    break;
                case 1:
                case 1024:
                    setSlideable(true);
                    collapseDrawer();
                    break;
                case 4:
                    collapseDrawer();
                    setSlideable(true);
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_near_position_expand_drawer");
        intentFilter.addAction("action_order_status_changed");
        // Registers on the application context's LocalBroadcastManager; unregisterActionReceiver
        // must use the same instance for the receiver to be removed.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(actionReceiver,
                intentFilter);
    }

    /**
     * Unlike the pull handler, collapseDrawer and expandDrawer post the new state on EventBus at
     * once, before the posted sheet change has run.
     */
    public void collapseDrawer() {
        collapseDrawerView();
        postDrawerState(false);
    }

    public void expandDrawer() {
        expandDrawerView();
        postDrawerState(true);
    }

    /**
     * Toggles the sheet based on whether it is currently expanded. No state event is posted here;
     * the view's sheet callback posts one once the sheet settles expanded or collapsed.
     */
    @Subscribe
    public void pullDrawer(DrawerPullEvent pullEvent) {
        pullEvent.consume();
        if (this.view.getCurrentOpenState()) {
            collapseDrawerView();
        } else {
            expandDrawerView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActionReceiver();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Releases both registrations so that no broadcast or bus event is delivered after
        // destruction.
        super.onDestroy();
        unregisterActionReceiver();
        EventBus.getDefault().unregister(this);
    }

    private void collapseDrawerView() {
        this.view.collapseSheet();
    }

    private int getPeekHeight() {
        return this.view.getPeekHeight();
    }

    private void setPeekHeight(int height) {
        this.view.setPeekHeight(height);
    }

    private void unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(actionReceiver);
    }

    public void addContentView(View view) {
        this.view.addContentView(view);
    }

    public void setTopView(View view) {
        this.view.setTopView(view);
    }

    public void setBottomView(View view) {
        this.view.setBottomView(view);
    }

    public void setMiddleView(View view) {
        this.view.setMiddleView(view);
    }

    /**
     * Subscribers on the default EventBus receive true for expanded and false for collapsed.
     */
    public void postDrawerState(boolean isShow) {
        EventBus.getDefault().post(new DrawerStateEvent(isShow));
    }

    public void removeContentView(View subView) {
        this.view.removeContentView(subView);
    }

    public void clearMiddleView() {
        this.view.clearMiddleView();
    }

    /**
     * Dragging is switched on or off by attaching or detaching the sheet behavior on the view's
     * coordinator child; false also pins that child to the bottom by gravity.
     */
    protected void setSlideable(boolean slideable) {
        this.view.setSlideable(slideable);
    }

    /**
     * Callbacks forwarded by the view. onSlide gets the sheet's slide offset while it moves.
     * onStateChanged gets the sheet's top position in pixels from its first layout with a non-zero
     * top, not a BottomSheetBehavior state constant.
     */
    public interface DrawerSlideListener {
        void onSlide(float slideOffset);

        void onStateChanged(int newState);
    }

    public void setOnDrawerSlideListener(DrawerSlideListener listener) {
        this.view.setOnDrawerSlideListener(listener);
    }
}
