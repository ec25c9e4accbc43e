package app.orderstate;

import android.os.Bundle;

import com.didichuxing.driver.orderflow.common.net.model.NOrderBeginChargeResponse;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.AbstractOrderState;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.order3.OrderCache;
import app.order4.ArriveRequest;
import app.orderflow.CarpoolStationHelper;
import app.ui.util.ToastUtil;
import serving.ContextProvider;

/**
 * Order state for waiting for the passenger at the pickup point; getStatus reports 2. The bottom
 * click (with its extras) is new data: the plain state begins charging the current order, and a
 * successful begin moves the order to status 4 and advances the flow. The seat and station carpool
 * states change what new data does and how a charge answer is applied.
 */
public class BaseWaitPassengerState extends AbstractOrderState {

    protected ContextProvider host;

    @Override
    public void setController(ContextProvider controller) {
        super.setController(controller);
        host = controller;
    }

    @Override
    public void onBottomClick(Bundle args) {
        onNewData(args);
    }

    protected void onNewData(Bundle data) {
        proceed();
    }

    /**
     * Begins charging the current order; nothing is sent without one.
     */
    protected void proceed() {
        reset();
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            new ArriveRequest().beginCharge(order, 1, createChargeCallback(order));
        }
    }

    /**
     * Shows the loading indicator for a begin-charge request; onChargeDone clears it.
     */
    protected void reset() {
        showLoading();
    }

    protected ResponseCallback<NOrderBeginChargeResponse> createChargeCallback(final NOrderInfo order) {
        final String orderId = order.mOrderId;
        return new ResponseCallback<NOrderBeginChargeResponse>() {
            @Override
            public void onSuccess(String tag, NOrderBeginChargeResponse response) {
                onBeginChargeResult(tag, response, orderId);
            }

            @Override
            public void onFailure(String tag, NBaseResponse response) {
                handleFailure(response);
            }
        };
    }

    /**
     * Errno 0 applies the answer, starts the trip's services and advances the flow; any other
     * errno shows the server's message.
     */
    protected void onBeginChargeResult(Object request, NOrderBeginChargeResponse response, String orderId) {
        if (response == null) {
            handleFailure(null);
        } else if (response.getErrno() == 0) {
            handleChargeResponse(response, orderId);
            CarpoolStationHelper.startOrderServices(OrderCache.getInstance().getCurrentOrder());
            changeState(null, "BaseWaitPassengerState");
        } else if (!ViewTextUtils.isBlank(response.getErrmsg())) {
            showError(response.getErrmsg());
        }
        onChargeDone();
    }

    /**
     * The charged order is now carrying its passenger (status 4).
     */
    protected void handleChargeResponse(NOrderBeginChargeResponse response, String orderId) {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            advanceOrderStatus(orderId, order.mOrderId, 4);
        }
    }

    protected boolean hasSameStatus(String orderId, int status) {
        NOrderInfo order = OrderCache.getInstance().getOrder(orderId);
        return order != null && order.mStatus == status;
    }

    protected void changeState(Bundle args, String src) {
        processNext(args, src);
    }

    protected void showError(String message) {
        ToastUtil.showWarning(message);
    }

    /**
     * A missing answer shows the network error at once; a failed one goes through the shared
     * failure handling, which also clears the loading.
     */
    protected void handleFailure(NBaseResponse response) {
        if (response == null) {
            ToastUtil.showWarningRes(2131823516);
        } else {
            handleRequestFailure(response);
        }
    }

    protected void onChargeDone() {
        showLoadingBroadcast();
    }

    @Override
    public int getStatus() {
        return 2;
    }
}
