package app.soltetix.presenter;

import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * The steps of a broadcast order that {@link AbsOrderShowPresenter} hands to its concrete presenter.
 */
public interface PassPointConverter {

    void onOrderReceived(SolteTix order);

    void onOrderShown(SolteTix order);

    void onGrabClicked(int source);

    void onGrabRequest(SolteTix order);

    void onStriveWaiting(SolteTix order, Boolean isBargain);

    void onInvalidParams(StriveOrderResult result);

    void onStriveOrderSucceeded(StriveOrderResult result, SolteTix order);

    void onStriveOrderFailed(StriveOrderResult result);

    void showOrderCancelPage(NBaseResponse response);

    void showTenderComparePage();

    void onBargainStateChanged(int scene, int ttl, String toast);

    void onOrderClosed(boolean byCountdown);
}
