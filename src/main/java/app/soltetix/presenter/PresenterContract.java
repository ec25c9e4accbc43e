package app.soltetix.presenter;

import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * The steps of a native broadcast (AbstractOrderShowPresenter) that its card's presenter fills:
 * what the card shows and does when an order arrives, is grabbed, waits, wins or is lost.
 */
public interface PresenterContract {

    /** Every order the presenter receives, shown or not. */
    void onOrderUpdate(SolteTix order);

    /** An order that the card now shows. */
    void bindOrder(SolteTix order);

    /** The driver taps grab. */
    void postOrderRequest();

    /** The grab request goes out. */
    void startStrive(SolteTix order);

    /** The grab waits for the server's answer. */
    void showOrderTip(SolteTix order);

    /** The text of the grab button. */
    String getActionText(SolteTix order);

    void onStriveSuccess(StriveOrderResult response, SolteTix order);

    void onStriveResultEmpty(StriveOrderResult response);

    /** The order went to another driver or was cancelled. */
    void handleCancelResult(NBaseResponse response);

    /** The driver's bid lost; the tender comparison is cached. */
    void onStriveResult();

    void onRejectOrder(boolean isCountDownFinish);

    void reportOrderClose(int closeType);
}
