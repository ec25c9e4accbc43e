package contract;

import android.os.Bundle;
import android.view.View;

import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.driver.order.broad.model.BargainData;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.garvidor.didi.tnet.NBaseResponse;

import app.soltetix.presenter.ToastManager;

/**
 * The Hummer order card (OrderShowViewV3) as its presenter sees it. The presenter's calls
 * (hideLoading, bindOrder, updateState) go to the card's own names.
 */
public interface OrderShowView extends ToastManager {

    void showOrder(SolteTix order);

    void closeOrderView(SolteTixState state, Bundle extras);

    void showLoadingDialog();

    void onLoadingDismiss();

    void onResumeView();

    void onDestroyView();

    void dismissBargainPopup();

    View getView();

    /** The waiting card of a bargain that waits for the passenger. */
    void showFallbackView(BargainData bargainData);

    void startCountdown(BargainData bargainData);

    /** The card's state once the order is won by another driver, cancelled or lost. */
    void setCancelOrStrivenStatus(SolteTix order, NBaseResponse response);

    @Override
    default void hideLoading() {
        onLoadingDismiss();
    }

    @Override
    default void bindOrder(SolteTix order) {
        showOrder(order);
    }

    @Override
    default void updateState(SolteTixState state, Bundle extras) {
        closeOrderView(state, extras);
    }

    /** The card shows no countdown of its own: the Hummer page runs it. */
    @Override
    default void onCountdownCancelled() {
    }

    /** The card has nothing to change when a result arrives; the presenter's hooks update it. */
    @Override
    default void onStriveResultReceived() {
    }
}
