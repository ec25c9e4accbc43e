/*
 * Loads one order's trip detail when the presenter is created and moves the cash-bills fragment
 * through its loading, content and error states. onCreate reads the order id from the bundle and
 * calls loadOrderDetail. That method hides the bottom bar, can show a global loading overlay, and
 * requests the trip detail. Each callback first undoes the loading state through hideLoading, then
 * binds the order detail or shows the error view. loadOrderDetail is public, so it can be called
 * again later with the same stored id.
 */
package app.carpool;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.didi.gsui.orderflow.orderrunning.cashbills.view.CarpoolCashBillsFragment;
import com.didichuxing.driver.orderflow.common.net.model.NTripDetailResponse;
import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.orderflow.net.TripDetailApi;

import android.app.Activity;

import app.orderflow.CarpoolStationHelper;

import org.jetbrains.annotations.Nullable;

public final class CarpoolCashBillsPresenter extends PresenterGroup<CarpoolCashBillsFragment> {

    /**
     * Null until onCreate reads it; while it is null or empty, loadOrderDetail returns before
     * touching the view.
     */
    @Nullable
    private String orderId;

    private void hideLoading() {
        view.stopRetryAnimation();
        view.setBottomBarVisible(true);
        CarpoolStationHelper.hideGlobalLoading();
    }

    public void loadOrderDetail(boolean showLoading) {
        if(TextUtils.isEmpty(orderId)) return;

        // The cast means that a call with showLoading true needs the presenter's context to be an
        // Activity.
        if(showLoading) CarpoolStationHelper.showGlobalLoading((Activity) getContext());
        view.setBottomBarVisible(false);
        new TripDetailApi().requestTripDetail(orderId, new ResponseCallback<NTripDetailResponse>() {
            @Override
            public void onFailure(@Nullable String reqTag, @Nullable NBaseResponse nBaseResponse) {
                hideLoading();
                view.showErrorView();
            }

            @Override
            public void onSuccess(@Nullable String reqTag, @Nullable NTripDetailResponse nTripDetailResponse) {
                hideLoading();
                // A null response, null data or null orderDetail all end in the error view, the
                // same as a network failure.
                final OrderDetail orderDetail = nTripDetailResponse != null && nTripDetailResponse.data != null ? nTripDetailResponse.data.orderDetail : null;
                if(orderDetail != null) {
                    view.bindOrderDetail(orderDetail);
                }else {
                    view.showErrorView();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        orderId = bundle != null ? bundle.getString("params_oid") : null;
        loadOrderDetail(true);
    }

    public CarpoolCashBillsPresenter(@Nullable Context context, @Nullable Bundle bundle) {
        super(context, bundle);
    }
}
