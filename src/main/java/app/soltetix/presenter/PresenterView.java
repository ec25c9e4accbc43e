package app.soltetix.presenter;

import android.view.View;

import com.didiglobal.driver.order.broad.model.SolteTix;

/**
 * The order card that {@link GrabOrderPresenter} drives: the members the presenter calls on its view.
 */
public interface PresenterView extends com.didichuxing.driver.sdk.mvp.PresenterView {

    boolean isGrabbing();

    void setGrabCountBtnText(int countSeconds);

    void setForbiddenGrabCountBtnText(int countSeconds);

    void hideLoading();

    void setGrabText(String text);

    void enableGrabButton();

    void setGrabOrderBtnEnabled(boolean enabled);

    void setGrabOrderBtnOnclickListener(View.OnClickListener listener);

    void setOrderData(SolteTix order);
}
