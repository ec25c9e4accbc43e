/*
 * Fetches the card's button data as soon as onCreate runs, publishes successful results to
 * SafetyToolKitDataStore, and forwards any SafetyModelHolder posted on EventBus to the fragment
 * through setCardModel. startShareLocation and stopShareLocation each show a loading dialog, call
 * VelveBexApi, and dismiss the loader first thing in every callback before branching on errno.
 * onCreate registers on the default bus and onDestroy unregisters, so the two must be paired.
 */
package com.didiglobal.safetyToolkit.sfcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.didi.safetoolkit.business.toolkit.model.SfViewMonitorMenuModel;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.comp.velvebex.MonitorStatus;
import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.safetyToolkit.model.BubbleButtonState;
import com.didiglobal.safetyToolkit.model.DBubbleButtonData;
import com.didiglobal.safetyToolkit.model.DShareLocationData;
import com.didiglobal.safetyToolkit.share.ShareLocationHelper;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.widget.GlobalButtonGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.ActivityRouter;
import app.driver.proxy.OrderFacade;

import app.holder.SafetyModelHolder;

import app.log.toast.ToastHelper2;

import loading.LoadingDialogHelper;

import safetyalert.BubbleApi;
import safetyalert.SafetyToolKitDataStore;

import toolkitmenu.SafetyMenuRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Loads card data and runs the share-location requests for SFCardFragment. Updates arrive by
 * EventBus, and view is the fragment.
 */
public class SFCardPresenter extends IPresenter<SFCardFragment> {
    public SFCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration must be undone in onDestroy, since the default bus holds a strong reference
        // to this subscriber and would keep calling the view.
        EventBus.getDefault().register(this);
        fetchBubbleButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDataChange(SafetyModelHolder holder) {
        if (holder == null) {
            return;
        }
        view.setCardModel(holder.model);
    }

    private void fetchBubbleButtons() {
        // Status sent with the request: 0 with no end address, otherwise 2 when
        // MonitorStatus.state is 2 and 1 for any other state; e.g. state 0 during a trip sends 1.
        int status = 0;//无行程
        if (!TextUtils.isEmpty(OrderFacade.getInstance().getEndAddress())) {
            //1、行程中
            status = MonitorStatus.state == 2 ? 2 : 1;
        }
        BubbleApi.requestBubble(status, new ResponseCallback<DBubbleButtonData>() {
            @Override
            public void onSuccess(String requestTag, DBubbleButtonData data) {
                // Only errno 0 is published; a failure or other errno leaves the store and the
                // card unchanged.
                if (data != null && data.getErrno() == 0) {
                    SafetyToolKitDataStore.publishBubble(new BubbleButtonState(data));
                }
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
            }
        });
    }


    /**
     * 开始分享位置
     */
    public void startShareLocation() {
        // The loader goes on the fragment's activity; both callbacks dismiss it before anything
        // else.
        LoadingDialogHelper.show(view.getActivity(), DriverApplication.getInstance().getString(R.string.didacarlife_safetytoolkit_recording_request_loading), false);
        VelveBexApi.shareLocation(new ResponseCallback<DShareLocationData>() {
            @Override
            public void onSuccess(String requestTag, DShareLocationData response) {
                LoadingDialogHelper.dismiss();
                // errno 0 closes the card if showing and opens third-party share with the
                // response; errno 20203 shows a popup, only while the card is showing, offering
                // the share setup page; anything else, including a null response, shows a retry
                // toast.
                if (response != null && response.getErrno() == 0) {
                    // 支持三方分享
                    if (view.isShowing()) {
                        view.dismissAllowingStateLoss();
                    }
                    ShareLocationHelper.showThirdPartyShare(response);
                } else if (response != null && response.getErrno() == 20203) {
                    if (view.isShowing()) {
                        // Built on the top activity; the first button opens share setup, the
                        // second only closes.
                        Context activity = ActivityRouter.getInstance().getTopActivity();
                        GlobalBottomPopupWindow window = new GlobalBottomPopupWindow(activity);
                        window.setTitle(R.string.didacarlife_safetytoolkit_recording_disabled);
                        GlobalButtonGroup buttonGroup = new GlobalButtonGroup.Builder(activity).button1(activity.getString(R.string.didacarlife_safetytoolkit_recording_btn_order_details_tips), view -> confirmAndOpenSettings(window, view)).button2(activity.getString(R.string.didacarlife_safetytoolkit_dialog_leaps), view -> dismissPopup(window, view)).build();
                        window.setButtonGroup(buttonGroup);
                        window.show();
                    }
                } else {
                    ToastHelper2.showTipRes(R.string.didacarlife_safetytoolkit_toast_try_again_later);
                }
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
                LoadingDialogHelper.dismiss();
                ToastHelper2.showTipRes(R.string.didacarlife_safetytoolkit_toast_try_again_later);
            }

            // Closes the popup before opening share setup on the current top activity.
            private static void confirmAndOpenSettings(final GlobalBottomPopupWindow window, View v) {
                window.dismiss();
                SafetyMenuRouter.getInstance().openShareSetup(ActivityRouter.getInstance().getTopActivity());
            }

            private static void dismissPopup(final GlobalBottomPopupWindow window, View v) {
                window.dismiss();
            }
        });
    }

    /**
     * 停止分享，更新一键分享状态
     */
    public void stopShareLocation() {
        LoadingDialogHelper.show(view.getActivity(), DriverApplication.getInstance().getString(R.string.didacarlife_safetytoolkit_recording_request_loading), false);
        VelveBexApi.stopShareLocation(new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String requestTag, NBaseResponse response) {
                LoadingDialogHelper.dismiss();
                // Success closes the card if showing and sets the store's bubble type to 0; other
                // errnos and a null response give a retry toast.
                if (response != null && response.getErrno() == 0) {
                    if (view.isShowing()) {
                        view.dismissAllowingStateLoss();
                    }
                    SafetyToolKitDataStore.updateBubbleType(0);
                } else {
                    ToastHelper2.showTipRes(R.string.didacarlife_safetytoolkit_toast_try_again_later);
                }
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
                ToastHelper2.showTipRes(R.string.didacarlife_safetytoolkit_toast_try_again_later);
                LoadingDialogHelper.dismiss();
            }
        });
    }

    public void openMonitorPage(DBubbleButtonData.MonitorPageBean pageBean) {
        // Does nothing when there is no top activity, so the new-monitor flag is then left set.
        Activity activity = ActivityRouter.getInstance().getTopActivity();
        if (activity != null) {
            SfViewMonitorMenuModel monitorMenuModel = new SfViewMonitorMenuModel();
            // pageBean is read without a null check, so callers must pass one.
            monitorMenuModel.canMonitor = pageBean.isMonitorSwitchOn();
            monitorMenuModel.pageTitle = pageBean.title;
            monitorMenuModel.monitorStateText = pageBean.monitorSwitchTitle;
            monitorMenuModel.monitorDesc = pageBean.content;
            monitorMenuModel.imgUrl = pageBean.imgUrl;
            monitorMenuModel.driverData = new SfViewMonitorMenuModel.DriverData();
            // Order and trip ids are filled only during a trip, taken from the end and start
            // address getters respectively; otherwise DriverData stays empty.
            String order = OrderFacade.getInstance().getEndAddress();
            if (!TextUtils.isEmpty(order)) {
                monitorMenuModel.driverData.orderId = order;
                monitorMenuModel.driverData.tripId = OrderFacade.getInstance().getStartAddress();
            }
            SafetyMenuRouter.getInstance().openMonitorMenu(activity, monitorMenuModel);
            // Clears the new-monitor flag on the model from SafetyToolKitDataStore once the menu
            // has been opened.
            SafetyToolKitDataStore.createBubbleModel().clearMonitorNew();
        }
    }
}
