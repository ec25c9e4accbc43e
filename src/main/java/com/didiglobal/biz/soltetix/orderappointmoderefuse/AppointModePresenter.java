/*
 * Shared presenter logic for the refuse-result page. It reads the order id from the "oid" bundle
 * key. For each exit the driver picks, it records the quit action in the extras bundle, asks the
 * view to exit with it, and tracks the choice. loadData uses a rate already cached by
 * OrderRefusedPresenter when one is present, and otherwise takes the superclass request path.
 * Subclasses decide how a loaded NAssignDealRate is shown.
 */
package com.didiglobal.biz.soltetix.orderappointmoderefuse;

import android.content.Context;
import android.os.Bundle;

import app.omega.OnlineStatusManager;
import soltetix.OrderEventTracker;
import com.didiglobal.biz.soltetix.orderrefused.OrderRefusedPresenter;
import com.didiglobal.biz.soltetix.vm.OrderRefusePageAction;
import mvp.BaseRequestPresenter;

public abstract class AppointModePresenter extends BaseRequestPresenter<OrderAppointModeRefuseView> {

    AppointModePresenter(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public String getOrderId(Bundle bundle) {
        return bundle != null ? bundle.getString("oid") : null;
    }

    /**
     * 继续接单
     */
    void keepDriving() {
        // With null extras the view still exits, but no quit action travels with it.
        if (extras != null) {
            extras.putString("params_order_refuse_page_quit_action", OrderRefusePageAction.KEEP_DRIVING.name());
        }
        view.exitPage(extras);
        OrderEventTracker.trackDeclineContinue(orderId);
    }

    void goOffline(int type) {
        // type is passed through unchanged: the fragments send 1 for a button tap and 0 when the
        // countdown finishes.
        OnlineStatusManager.getInstance().requestEndOff(type);
        if (extras != null) {
            extras.putString("params_order_refuse_page_quit_action", OrderRefusePageAction.GO_OFFLINE.name());
        }
        view.exitPage(extras);
        OrderEventTracker.trackDeclineOffline(orderId);
    }

    @Override
    protected void loadData(Bundle bundle) {
        OrderRefusedPresenter.RateCache cache = OrderRefusedPresenter.RateCache;
        if (cache.getLastRejectRate() != null) {//跳过loading,直接使用已缓存的数据
            // Argument setup from the bundle still has to run here, because super.loadData is
            // skipped on this path.
            initArguments(bundle);
            onDataSuccess(cache.getLastRejectRate());
            // Cleared so the cached rate is consumed once; the next load takes the super.loadData
            // path.
            cache.setLastRejectRate(null);
        } else {
            super.loadData(bundle);
        }
    }
}
