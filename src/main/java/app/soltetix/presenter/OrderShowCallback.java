package app.soltetix.presenter;

import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didiglobal.biz.soltetix.vm.StriveOrderButtonType;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * The steps of a broadcast order that {@link GrabOrderPresenter} hands to its concrete presenter.
 */
public interface OrderShowCallback {

    boolean isViewActive();

    /** The order is given up: by the countdown's end when {@code isTimeout}, else by the driver. */
    void onRejectOrder(boolean isTimeout);

    /** A grab request for the order starts, with the button that asked for it. */
    void onButtonClick(SolteTix order, StriveOrderButtonType buttonType);

    void onGrabTriggered(int source);

    void onNewOrderShown(SolteTix order);

    void onOrderProcessed(SolteTix order);

    void onStriveWaiting(SolteTix order);

    void onInvalidParams(StriveOrderResult result);

    void onStriveSuccess(StriveOrderResult result, SolteTix order);

    void onStriveFailed(StriveOrderResult result);

    /** The strive result that compares this driver with the one who got the order is cached. */
    void onStriveResult();

    /** The order was cancelled or taken by another driver. */
    void onCancelResponse(NBaseResponse response);

    /** The free-bargain countdown: 1 starts it, 2 pauses, 3 resumes, 4 stops. */
    void onCountdownCommand(int cmd, int countdownSeconds, String tips);

    String getGrabButtonText(SolteTix order);
}
