package app.soltetix.presenter;

import android.os.Bundle;

import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.driver.order.broad.model.SolteTix;

/**
 * The order card that {@link AbsOrderShowPresenter} drives: the members the presenter calls on its view.
 */
public interface ToastManager {

    boolean isAdded();

    boolean isLoading();

    void hideLoading();

    boolean getHasFloatPermission();

    void bindOrder(SolteTix order);

    void setGrabOrderBtnEnabled(boolean enabled);

    void updateState(SolteTixState state, Bundle extras);

    void onCountdownCancelled();

    void onStriveResultReceived();
}
