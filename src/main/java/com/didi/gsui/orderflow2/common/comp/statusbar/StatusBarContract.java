/*
 * Declares the calls a status bar view must support so a StatusBarPresenter can drive it. These
 * cover full-screen and collapse state, an embedded message box, a pull button and handle, the
 * status text and colour, count-down and count-up timers, and a trip-info area. It extends
 * PresenterView for use in the MVP setup.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar;

import android.view.View;

import com.didichuxing.driver.sdk.mvp.PresenterView;

import order.bargain.BargainWaitBarAction;

public interface StatusBarContract extends PresenterView {

    void setFullScreen(boolean isFullScreen);

    void collapse();

    boolean isMsgBoxShown();

    void setMsgBoxVisible(boolean visible);

    void setMsgBox(View view);

    void clearMsgBox();

    boolean isPullBtnShown();

    void setPullBtnVisible(boolean visible);

    void setIcon(boolean visible);

    void updateStatus(boolean ifRed, String statusText, String statusDesc);

    void setStatusBarConfig(BargainWaitBarAction action);

    /**
     * Both timer starters report through the callback type nested in StatusBarView, so any
     * implementation shares that callback contract.
     */
    void startCountDown(long startCountDown, StatusBarView.CountDownCallback callback);

    void startCountUp(long startTime, StatusBarView.CountDownCallback callback);

    void setTitle(String timeMsg);

    void setTitleAndSubtitle(String subtitle, String timeMsg);

    void setMsg(String msg);

    void setHandleVisible(boolean visible);

    void setHidden(boolean hidden);

    void setTimerViewStop();

    void setTimerViewShown(boolean timerViewShown);

    void showTripInfo();

    void hideTripInfo();

    void setCountDownTimerViewStop();

    void setTimerRunning(boolean isRunning);

    void setTripInfoOnClickListener(View.OnClickListener listener);

    void setTripInfoVisibility(int visibility);

    /**
     * StatusBarViewFactory.bindView calls this only when both the view and the presenter are
     * non-null.
     */
    void setPresenter(StatusBarPresenter presenter);

    void dismissGuide();
}
