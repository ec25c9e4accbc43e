/*
 * Keeps a passenger card in step with the current order. It reads the order from OrderRepository
 * in onCreate, and again each time a local broadcast with action_order_status_changed arrives. It
 * then pushes the nickname, role, rating, IM state, avatar and badge to its PassengerInfoView. A
 * call starts at confirmCallPassenger, which either has the view show a confirmation popup or
 * opens the call dialog directly. onCreate registers the receiver after the first fill, and
 * onDestroy unregisters it.
 */
package com.didi.gsui.orderflow.common.component.passengerinfov2.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.StringUtils2;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.order.model.NOrderInfo;
import im.HawaiiYawHandler;
import app.core.log.DriverLogger;
import order.serving2.OrderRepository;
import dialog.OrderDialogHelper;
import app.passengerinfo2.PassengerInfoView;
import app.order.phoneprotect.OrderPhoneHelper;
import app.ui.util.ToastUtil;

public class PassengerInfoPresenterV2 extends IPresenter<PassengerInfoView> {
    /**
     * Only replaced by applyOrderInfo with an order whose passenger_info is non-null, so other
     * methods read passenger_info without checking it. It stays null until such an order arrives,
     * and a later null or passenger-less order leaves the old one in place.
     */
    private NOrderInfo orderInfo;
    /**
     * Registered with LocalBroadcastManager in onCreate for the order-status action only, and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver orderStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent == null ? null : intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            final char c;
            // The action is first mapped to a code: the order-status action gives 2, and anything
            // else gives 65535, the largest char. 65535 matches no case in the second switch, so
            // nothing happens.
            switch (action) {
                case "action_order_status_changed":
                    c = 2;
                    break;

                default:
                    c = 65535;
            }
            switch (c) {
                case 2:
                    NOrderInfo order = null;
                    try {
                        order = OrderRepository.getCurrentOrder();
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    // A null order is ignored inside applyOrderInfo, with the same effect as the
                    // failure path above.
                    applyOrderInfo(order);
            }
        }
    };

    public PassengerInfoPresenterV2(final Context context) {
        super(context);
    }

    private void applyOrderInfo(final NOrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.passenger_info == null) {
            return;
        }
        this.orderInfo = orderInfo;
        refreshPassengerInfo();
    }

    /**
     * True only when statusCode appears in passenger_info.avatarShadeStage; a null or empty list
     * blurs at no stage. For example, with stages [1, 3], status 3 blurs the avatar and status 2
     * does not.
     */
    private boolean isAvatarShadeStage(int statusCode) {
        if (orderInfo.passenger_info.avatarShadeStage == null || orderInfo.passenger_info.avatarShadeStage.isEmpty()) {
            return false;
        }

        for (Integer code : orderInfo.passenger_info.avatarShadeStage) {
            // The Integer element is unboxed, so this compares values, not references.
            if (code == statusCode) {
                return true;
            }
        }
        return false;
    }

    private void updateImMessageCount() {
        if (orderInfo == null) {
            return;
        }

        // The IM id is im_business_id when it is positive, otherwise business_id. For example,
        // im_business_id 0 and business_id 260 give 260; dispatchFinish picks its id the same way.
        final long count = HawaiiYawHandler.getImMessageCount(
                orderInfo.im_business_id > 0 ? orderInfo.im_business_id : orderInfo.business_id,
                orderInfo.passenger_info.passenger_id
        );
        view.setIMMessageCount(count);
    }

    private void updateImState() {
        // When IM is disabled the button is disabled and the unread count is not refreshed, so any
        // count already shown stays.
        if (HawaiiYawHandler.isImEnabled()) {
            view.setImEnable(true);
            updateImMessageCount();
        } else {
            view.setImEnable(false);
        }
    }

    private void refreshPassengerInfo() {
        if (orderInfo.passenger_info == null) {
            return;
        }

        final String nickName = orderInfo.passenger_info.nickname;
        // A nickname that is null, empty or only whitespace, such as "  ", which trims to "", is
        // replaced by a string resource. So the view's setNickName, which skips blank values,
        // always receives text.
        view.setNickName(TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())
                ? context.getString(2131821455) : nickName);
        view.setRole(orderInfo.passenger_role);
        updateImState();
        view.setStarAndFrequency(orderInfo.passenger_info.star_level, orderInfo.passenger_info.travel_frequency);
        // Status code 2 only matters when badgeLogic is false: it picks the real avatar over the
        // default one.
        final boolean showProtectedImage = orderInfo.getStatusCode() == 2;
        if (orderInfo.passenger_info.badgeLogic) {
            // Falls back to default_avatar_url when avatar_url is empty; the view ignores a blank
            // result and keeps its current image.
            final String avatarUrl = StringUtils2.isEmpty(orderInfo.passenger_info.avatar_url) ?
                    orderInfo.passenger_info.default_avatar_url : orderInfo.passenger_info.avatar_url;
            if (isAvatarShadeStage(orderInfo.getStatusCode())) {
                // displays blurred avatar
                view.setAvatar(avatarUrl, Boolean.TRUE);
            } else {
                view.setAvatar(avatarUrl, Boolean.FALSE);
            }

            // setPhone is only called, never undone here, so the verify icon stays visible after a
            // later order with isJump false.
            if (orderInfo.passenger_info.isJump) {
                view.setPhone(orderInfo.mOrderId);
            }

            // A blank badge icon is passed on too, so the view hides the previous badge.
            view.setBadgeIcon(orderInfo.passenger_info.badgeIcon);
        } else if (showProtectedImage) {
            // Same fallback as in the badge branch, but never blurred.
            final String avatarUrl = StringUtils2.isEmpty(orderInfo.passenger_info.avatar_url) ?
                    orderInfo.passenger_info.default_avatar_url : orderInfo.passenger_info.avatar_url;
            view.setAvatar(avatarUrl, Boolean.FALSE);
        } else {
            // displays the default avatar
            view.setAvatar(orderInfo.passenger_info.default_avatar_url, Boolean.FALSE);
        }
        // Runs on every refresh, so each status broadcast for a call order records this event
        // again.
        if (orderInfo != null && orderInfo.callOrder == 1) {
            ServingOmegaUtil.trackPhoneHailingSwitch();
        }
    }

    /**
     * Opens the call dialog for the cached order and then records the click. Returns silently
     * before any order has been applied.
     */
    public void callPassenger() {
        if (orderInfo == null) {
            return;
        }

        OrderDialogHelper.showCallDialog(
                this.context,
                orderInfo,
                this.context.getResources().getString(2131825334)
        );
        ServingOmegaUtil.trackTripCardConnectClick(orderInfo.passenger_info.passenger_id);
    }

    public void confirmCallPassenger() {
        // Only a call order (callOrder 1) that carries callOrderInfo gets the popup. Its confirm
        // button in the view leads to callProtectedPhone instead of callPassenger.
        if (orderInfo != null && orderInfo.callOrder == 1 && orderInfo.callOrderInfo != null) {
            ServingOmegaUtil.trackPhoneHailingPopupSwitch();
            final NOrderInfo.CallOrderInfo callOrderInfo = orderInfo.callOrderInfo;
            view.setDetails(
                    callOrderInfo.title,
                    callOrderInfo.desc,
                    callOrderInfo.confirmStr,
                    callOrderInfo.cancelStr
            );
            return;
        }
        callPassenger();
    }

    /**
     * Reached from the popup's confirm button. Expects orderInfo to be set and the context to be
     * an Activity for the cast. A protected-phone flag of 1 shows a warning toast instead of the
     * phone chooser.
     */
    public void callProtectedPhone() {
        ServingOmegaUtil.trackTripServicePhoneClick(orderInfo);
        if (orderInfo.passenger_info.is_protect_phone == 1) {
            ToastUtil.showWarning(context.getResources().getString(2131825334));
        } else {
            OrderPhoneHelper.getInstance().showPhoneChooser((Activity) context, OrderPhoneHelper.buildNumProtectParams(orderInfo));
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        DriverLogger.getInstance().debugMessage("----------->>>> PassengerInfoPresenter onCreatePage()");
        // The snapshot is read before the receiver is registered; a status change between the two
        // steps is not replayed.
        NOrderInfo orderSnapshot = null;
        try {
            orderSnapshot = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter is handed to the view before the first fill, so the IM button and the
        // popup can call back into it.
        view.setPresenter(this);
        applyOrderInfo(orderSnapshot);
        final IntentFilter orderStatusChangedFilter = new IntentFilter();
        orderStatusChangedFilter.addAction("action_order_status_changed");
        LocalBroadcastManager.getInstance(BaseApplication.getApplication())
                .registerReceiver(orderStatusReceiver, orderStatusChangedFilter);
    }

    @Override
    protected void onDestroy() {
        // Releases the IM message view before the receiver is removed, so no later broadcast can
        // refresh a released card.
        view.showLoading();
        LocalBroadcastManager.getInstance(BaseApplication.getApplication())
                .unregisterReceiver(orderStatusReceiver);
    }

    @Override
    protected void dispatchFinish() {
        // Nothing is marked read when no order with passenger info was ever applied.
        if (orderInfo == null) {
            return;
        }

        // Uses passenger_info.passenger_id, the same id that updateImMessageCount uses.
        HawaiiYawHandler.markImRead(orderInfo.im_business_id > 0 ?
                orderInfo.im_business_id : orderInfo.business_id, orderInfo.passenger_info.passenger_id);
    }
}
