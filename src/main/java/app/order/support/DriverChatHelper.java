/*
 * Opens an in-app chat between the driver and an order's passenger and handles the chat title's
 * right icon. startDriverChatDetail fills an IMBusinessParam from order and session fields and
 * opens the chat screen through the shared IMManager2 engine. registerAndStartChat wraps that
 * call: it first registers a business config whose ChatTitleClickListener carries the order, and
 * unregisters the config once the start call returns. A click on the title icon shows a
 * call-action dialog when the order has a voip session id. Otherwise, or when the dialog reports
 * it was not shown, the click goes to openChatFromOrder, which shows either a warning or the phone
 * chooser.
 */
package app.order.support;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.log.DriverLogger;
import app.driver.proxy.ImUserInfo;
import app.driver.proxy.UserSession;
import app.order.phoneprotect.OrderPhoneHelper;
import app.ui.util.ToastUtil;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.utils.ConfigLoadListener;
import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import im2.IMManager2;
import im2.IMUtils;

import voip.ChatActionDialog;

import java.util.HashMap;
import java.util.Map;

public class DriverChatHelper {
    /**
     * A null order does nothing. A privacy-protected order (mIsPrivateProtect == 1) shows the
     * noBind text as a warning. The phone chooser needs an Activity, so any other context does
     * nothing.
     */
    public static void openChatFromOrder(Context context, NOrderInfo nOrderInfo, String noBind) {
        if (nOrderInfo == null) return;
        if (nOrderInfo.mIsPrivateProtect == 1) {
            ToastUtil.showWarning(noBind);
        } else if (context instanceof Activity) {
            OrderPhoneHelper.getInstance().showPhoneChooser(
                    (Activity) context, OrderPhoneHelper.buildNumProtectParams(nOrderInfo));
        }
    }

    public static void startDriverChatDetail(Context context, NOrderInfo nOrderInfo) {
        if (nOrderInfo == null) {
            return;
        }
        final long driverId = UserSession.getInstance().getUid();
        IMBusinessParam param = new IMBusinessParam();
        // This writes to the caller's order object, so the overwritten strive_car_level stays on
        // it after this call.
        if (nOrderInfo.mSid == 0x102) {
            nOrderInfo.strive_car_level = "000";
        }
        // mSid is numeric and strive_car_level is a String, so every + here joins text rather than
        // adding numbers. For example, mSid 3, level "600", carpool 0 and status 4 give "360004".
        String name = nOrderInfo.mSid + nOrderInfo.strive_car_level + nOrderInfo.mIsCarPool + nOrderInfo.mStatus;
        DriverLogger.getInstance().logWithDefaultTag("IM --startDriverChatDetailActivity(): sceneKey = " + name);
        param.setSceneKey(name);
        // im_business_id is used only when it is positive; for example, 0 with a business_id of
        // 260 gives 260. registerAndStartChat uses the same rule, so the config it registers
        // matches this session's business id.
        final int bizId = nOrderInfo.im_business_id > 0 ? nOrderInfo.im_business_id : nOrderInfo.business_id;
        param.setSessionId(IMUtils.generateSessionId(bizId, nOrderInfo.passenger_id));
        param.setBusinessId(bizId);
        param.setSelfUid(driverId);
        param.setPeerUid(nOrderInfo.passenger_id);
        // Only orders with a status of 5 or lower get the im key. For higher statuses the session
        // is closed first, and the chat still opens, but without a key.
        if (nOrderInfo.mStatus <= 5) {
            param.setImKey(nOrderInfo.im_key);
        } else {
            IMUtils.closeSession(bizId, nOrderInfo.passenger_id);
        }
        ImUserInfo userInfo = UserSession.getInstance().getImUserInfo();
        // A missing IM user info gives an empty nickname and an empty avatar URL instead of
        // failing.
        param.setSelfNickName(userInfo != null ? userInfo.nickName : "");
        param.setSelfAvatarUrl(userInfo != null ? userInfo.headUrl : "");
        param.setPeerNickName(nOrderInfo.mCarPoolPsgNickName);
        param.setPeerAvatarUrl(nOrderInfo.mCarPoolPsgHeadUrl);
        param.setArea(nOrderInfo.area);
        param.setShowPhone(nOrderInfo.hasPhone());
        param.setSelfPhone(IMUtils.getCurrentUser());
        param.setOrderId(nOrderInfo.mOrderId);
        param.M(2);

        IMEngine engine = IMManager2.engine;
        engine.startChatDetailActivity(context, param);
        DriverLogger.getInstance().debugMessage("IM---Passenger---->>  SessionId=" + param.getSessionId() + "; SelUid=" + param.getSelfUid()
                + "; PeerUid=" + param.getPeerUid() + "; BusinessId=" + param.getBusinessId()
                + "; setSelfUserName=" + param.getName() + "; PeerUserName=" + param.getPeerNickName());
    }

    /**
     * Registration must happen before startDriverChatDetail so that the chat screen can find this
     * config. It is removed as soon as the start call returns.
     */
    public static void registerAndStartChat(Context context, NOrderInfo nOrderInfo, String noBind) {
        if (nOrderInfo == null) {
            return;
        }
        final int bizId = nOrderInfo.im_business_id > 0 ? nOrderInfo.im_business_id : nOrderInfo.business_id;
        IMBusinessConfig config = new IMBusinessConfig(4069);
        config.setConfigListener(new ChatTitleClickListener(nOrderInfo, noBind));
        IMEngine engine = IMManager2.engine;
        engine.registerBusinessConfig(context, bizId, config);
        startDriverChatDetail(context, nOrderInfo);
        engine.unRegisterBusinessConfig(context, bizId);
    }

    /**
     * Keeps the order and the noBind warning text so that a title-icon click can reach
     * openChatFromOrder.
     */
    public static class ChatTitleClickListener extends ConfigLoadListener {
        private NOrderInfo order;
        private String fallbackPhone;

        public ChatTitleClickListener(NOrderInfo order, String noBind) {
            this.order = order;
            this.fallbackPhone = noBind;
        }

        @Override
        public void onChatTitleRightIconClick(final Activity h0, View leftIcon) {
            super.onChatTitleRightIconClick(h0, leftIcon);
            if (h0 == null) {
                return;
            }
            OmegaSDKAdapter.trackEvent("ibt_pas_drivercard_phone_ck");

            boolean clicked = false;
            final NOrderInfo nOrderInfo = order;
            // The dialog is tried only when the order is non-null and has a non-empty
            // voipSessionId. has_phone is sent as 1 or 2, and is_phone_protect as 1 or 0.
            if (nOrderInfo != null && !TextUtils.isEmpty(nOrderInfo.voipSessionId)) {
                final Map<String, Object> omegaParams = new HashMap<>();
                omegaParams.put("voip_session_id", nOrderInfo.voipSessionId);
                omegaParams.put("has_phone", nOrderInfo.hasPhone() ? 1 : 2);
                omegaParams.put("is_phone_protect", nOrderInfo.mIsPrivateProtect == 1 ? 1 : 0);
                // The return value of show decides whether the direct fallback below still runs.
                // The dialog's own click also ends in openChatFromOrder.
                clicked = ChatActionDialog.getInstance().show(h0, omegaParams, new View.OnClickListener() {
                    @Override
                    public void onClick(@Nullable View view) {
                        openChatFromOrder(h0, nOrderInfo, fallbackPhone);
                    }
                });
            }

            // nOrderInfo may be null here, and openChatFromOrder then returns without doing
            // anything.
            if (!clicked) {
                openChatFromOrder(h0, nOrderInfo, fallbackPhone);
            }
        }
    }
}
