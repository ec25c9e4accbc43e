package app.soltetix.presenter;

import android.os.Bundle;
import android.view.View;

import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.driver.order.broad.model.SolteTix;

/**
 * The native broadcast card (OrderShowViewV2) as AbstractOrderShowPresenter sees it. The
 * presenter's calls showOrderCard, changeState and updateState go to the card's own names.
 */
public interface OrderShowView {

    void resetGrabButton();

    void setGrabDisabled(String disabledDesc);

    void setForbiddenGrabCountBtnText(int time);

    void setGrabCountBtnText(int time);

    void setGrabOrderBtnEnabled(boolean enable);

    void setGrabText(String text);

    void displayOrderData(SolteTix order);

    boolean getHasFloatPermission();

    void closeOrderView(SolteTixState state, Bundle messageBean);

    boolean isAdded();

    View getView();

    boolean isGrabEnabled();

    void setGrabOrderBtnOnclickListener(View.OnClickListener listener);

    /** The native card shows no loading of its own. */
    default boolean isLoadingShowing() {
        return false;
    }

    default void hideLoading() {
    }

    default void showOrderCard(SolteTix order) {
        displayOrderData(order);
    }

    default void changeState(SolteTixState state, Bundle extras) {
        closeOrderView(state, extras);
    }

    default void updateState(SolteTixState state, Bundle extras) {
        closeOrderView(state, extras);
    }
}
