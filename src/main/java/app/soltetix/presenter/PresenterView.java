package app.soltetix.presenter;

import android.view.View;

import com.didiglobal.driver.order.broad.model.SolteTix;

/**
 * The order card that {@link GrabOrderPresenter} drives: the members the presenter calls on its view.
 */
public interface PresenterView extends com.didichuxing.driver.sdk.mvp.PresenterView {

    /** The card shows no grab loading of its own (a free bargain's loading is the app's). */
    default boolean isGrabbing() {
        return false;
    }

    void setGrabCountBtnText(int countSeconds);

    void setForbiddenGrabCountBtnText(int countSeconds);

    default void hideLoading() {
    }

    boolean isGrabEnabled();

    /** Grabbing is closed while a result is awaited: the reason shows on the button. */
    void setGrabDisabledText(String desc);

    void dismissFreeBargainDialog();

    void setGrabText(String text);

    void enableGrabButton();

    void setGrabOrderBtnEnabled(boolean enabled);

    void setGrabOrderBtnOnclickListener(View.OnClickListener listener);

    void setOrderData(SolteTix order);
}
