/*
 * Receives message-box data from local broadcasts and from EventBus MsgControlEvents, and parses
 * broadcast JSON into MsgBoxData. It speaks each new message's TTS once and shows the text only
 * when the message fits the current order and status. The broadcast receiver and the EventBus
 * subscription both live between onStart and onStop. lastPushMsg remembers the last spoken message
 * so it is not spoken again, and currentMsg remembers the message on screen for click handling. A
 * type-3 click starts a Bluetooth permission flow; any other click opens the message URL.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.msgbox;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.orderflow2.common.comp.statusbar.BluetoothHelper;
import com.didi.gsui.orderflow2.common.comp.statusbar.msgbox.model.MsgBoxData;
import com.didi.sdk.util.HandlerUtils;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.core.sdk.tts.model.OtherTtsModel;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.privacy.disclosure.PositiveResultReason;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.log.DriverLogger;
import app.listener2.TtsPlayer;
import app.tts2.Tts;
import app.ui.util.ToastUtil;

import event.MsgBoxVisibilityEvent;
import event.MsgControlEvent;

import order.serving2.OrderRepository;

import rd.TimeFormatter;

public class MsgBoxPresenter extends IPresenter<MsgBoxContract> {

    /**
     * Maps tts_priority values 0 to 4 to TTS priorities. Any other value yields null from get.
     * parseMsg defaults the field to 2, which gives PUSH_MSG.
     */
    private final SparseArray<Priority> priorityMap = new SparseArray<>(10);
    /**
     * Last message whose TTS was handled; used both for TTS deduplication and for the same-text
     * check in handlePushMsg.
     */
    private MsgBoxData lastPushMsg;
    /**
     * Set only by showMsg, so timed control messages never become the clickable message.
     */
    private MsgBoxData currentMsg;
    private BluetoothHelper bluetoothHelper;
    
    public MsgBoxPresenter(Context context) {
        super(context);
        priorityMap.put(0, Priority.PUSH_MSG);
        priorityMap.put(1, Priority.PUSH_MSG);
        priorityMap.put(2, Priority.PUSH_MSG);
        priorityMap.put(3, Priority.ORDER);
        priorityMap.put(4, Priority.PUSH_MSG_HP);
    }

    /**
     * Ignores status, so a status change for the same scene and order still counts as the same
     * message here.
     */
    private boolean isSameMsg(MsgBoxData first, MsgBoxData second) {
        return first!= null && second != null && first.sceneId == second.sceneId
                && first.oid.equalsIgnoreCase(second.oid);
    }

    /**
     * Adds status equality, so a new status for the same scene and order counts as a different
     * message for display.
     */
    private boolean isSameMsgAndStatus(MsgBoxData first, MsgBoxData second) {
        return first!= null && second != null && first.sceneId == second.sceneId
                && first.oid.equalsIgnoreCase(second.oid)
                && first.status == second.status;
    }

    private boolean shouldShowMsg(MsgBoxData msg) {
        NOrderInfo orderInfo = null;
        // A failure to load the current order is treated as no order, which hides the message.
        try {
            orderInfo = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (msg == null || orderInfo == null) {
            return false;
        }
        NOrderInfo msgOrder = OrderRepository.getOrderById(msg.oid);
        String msgOrderStationId = msgOrder == null ? "" : msgOrder.station_id;
        // The message must belong to the current order or to an order at the same station, must
        // match the current order's status, and must not repeat what is on screen. For example,
        // with current order A at status 4, a message for order B at the same station with status
        // 4 is shown, and one with status 3 is not.
        return (orderInfo.mOrderId.equalsIgnoreCase(msg.oid)
                || msgOrderStationId.equals(orderInfo.station_id)
        ) && msg.status == orderInfo.mStatus && !isSameMsgAndStatus(msg, currentMsg);
    }

    /**
     * Receives events only while registered between onStart and onStop; a null event or null data
     * is ignored.
     */
    @Subscribe
    public void msgFromHttp(MsgControlEvent msgControlEvent) {
        if (msgControlEvent == null) {
            return;
        }
        if (msgControlEvent.data != null) {
            handlePushMsg(msgControlEvent.data);
        }
    }

    /**
     * 普通push消息处理
     */
    private void handlePushMsg(MsgBoxData msg) {
        // A not_show_msg_box value of 1 suppresses everything, including the TTS and the toast.
        if (msg == null || msg.not_show_msg_box == 1) {
            return;
        }
        // 同一条 tts 只展示，不重复播报
        if (!ViewTextUtils.isBlank(msg.tts) && lastPushMsg != null && msg.tts.equals(lastPushMsg.tts)) {
            // The text still goes through showMsg's filter, but TTS and the toast are skipped.
            showMsg(msg);
            return;
        }
        // Playing comes before showing. The toast below appears even if showMsg filters the
        // message out.
        saveAndPlayMsg(msg);
        showMsg(msg);
        // toast
        if (!TextUtils.isEmpty(msg.toast)) {
            ToastUtil.showSuccess(msg.toast);
        }
    }

    /**
     * 强制显示push消息
     */
    private void handleControlMsg(MsgBoxData msg) {
        // A positive showTime bypasses the order filter and the TTS deduplication and shows the
        // message for a fixed time.
        if (msg != null && msg.showTime > 0) {
            showTimedMsg(msg);
        } else {
            // Otherwise it behaves like a push message but without the suppress flag or the toast.
            // A null message is harmless here because isNewMsg and shouldShowMsg both reject null.
            saveAndPlayMsg(msg);
            showMsg(msg);
        }
    }

    /** 播放报文 */
    private void playTts(MsgBoxData msg) {
        if (msg == null) {
            return;
        }
        if (!ViewTextUtils.isBlank(msg.tts)) {
            try {
                // JSON TTS supplies content, msg_id and template_id; a missing key becomes an
                // empty string.
                JSONObject ttsJson = new JSONObject(msg.tts);
                String content = ttsJson.optString("content");
                String msgId = ttsJson.optString("msg_id");
                String tmpId = ttsJson.optString("template_id");
                TtsPlayer
                        .playOtherTts(new OtherTtsModel(content, msgId, tmpId),
                                false, priorityMap.get(msg.tts_priority));
            } catch (JSONException e) {
                // tts 不是 JSON 时按文本播报
                String tts = msg.tts;
                // Plain text is spoken, except text starting with a quote followed by a brace,
                // which is dropped silently.
                if (!tts.startsWith("\"{")) {
                    Tts.speakWithPriority(tts,
                            priorityMap.get(msg.tts_priority));
                }
            }
        }
    }

    private void showMsg(MsgBoxData msg) {
        // 消息去重
        if (shouldShowMsg(msg)) {
            currentMsg = msg;
            // Type 0 is display-only; every other type makes the box clickable.
            if (msg.type == 0) {
                view.setMsgClickable(false);
            } else{
                view.setMsgClickable(true);
            }
            showMsgUi(msg);
        }
    }

    private void showMsgUi(MsgBoxData msg) {
        // Visibility is announced as true only for non-blank text; the view also hides its
        // container for blank text.
        EventBus.getDefault().post(new MsgBoxVisibilityEvent(!ViewTextUtils.isBlank(msg.text)));
        view.setMsg(msg.text);
        NOrderInfo msgOrder = OrderRepository.getOrderById(msg.oid);
        // The display is tracked only for non-blank text whose order is known to the repository.
        if (!ViewTextUtils.isBlank(msg.text) && msgOrder != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("status", TimeFormatter.statusName(msgOrder.mStatus));
            map.put("message", msg.text);
            map.put("order_id", msg.oid);
            map.put("action_type", msg.type);
            OmegaSDKAdapter.trackEvent("ibt_gd_tripmessage_sw", map);
        }
    }

    private void saveAndPlayMsg(MsgBoxData msg) {
        // Deduplication ignores status, so a status change with the same scene and order does not
        // replay TTS.
        if (isNewMsg(msg)) {
            lastPushMsg = msg;
            playTts(msg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister calls in onStop. The BluetoothHelper is created once and kept
        // across stop and start.
        registerReceiver();
        EventBus.getDefault().register(this);
        if (bluetoothHelper == null) {
            bluetoothHelper = new BluetoothHelper(context);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bluetoothHelper != null) {
            bluetoothHelper.dismissAndEnableBluetooth();
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // On resume, if the shown message is type 3 and Bluetooth is now enabled, a click is
        // tracked. getDefaultAdapter returns null on devices without Bluetooth.
        if (currentMsg != null && currentMsg.type == 3 && adapter != null && adapter.isEnabled()) {
            ServingOmegaUtil.trackNaviDriverButton2Click(currentMsg.oid);
        }
    }

    public void registerReceiver() {
        IntentFilter pushMessageFilter = new IntentFilter();
        // Both actions share one receiver; onReceive routes the control action separately.
        pushMessageFilter.addAction("action_receive_msg_by_push");
        pushMessageFilter.addAction("action_receive_control_msg_by_push");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                .registerReceiver(msgReceiver, pushMessageFilter);
    }

    private final BroadcastReceiver msgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            if (action == null) {
                return;
            }

            // A missing or unparsable extra becomes a null message, which both handlers accept.
            String msgString = intent.getStringExtra("parameter_receive_msg_data_by_push");
            MsgBoxData msg = parseMsg(msgString);
            if (action.equals("action_receive_control_msg_by_push")) {
                DriverLogger.getInstance().debugMessageWithTag("MsgBoxPresenter", "强制显示消息");
                handleControlMsg(msg);
            } else {
                handlePushMsg(msg);
            }
        }
    };

    /**
     * Any exception, including a null or malformed string, is logged and returns null. Missing
     * fields become 0 or an empty string.
     */
    private MsgBoxData parseMsg(String msgString) {
        try {
            JSONObject dataJson = new JSONObject(msgString);
            MsgBoxData msg = new MsgBoxData();
            msg.oid = dataJson.optString("oid");
            msg.status = dataJson.optInt("status");
            msg.text = dataJson.optString("text");
            msg.tts = dataJson.optString("tts");
            // Absent priority defaults to 2, which maps to PUSH_MSG.
            msg.tts_priority = dataJson.optInt("tts_priority", 2);
            msg.type = dataJson.optInt("type");
            msg.url = dataJson.optString("url");
            msg.sceneId = dataJson.optInt("scene_id");
            msg.showTime = dataJson.optInt("showTime");
            msg.not_show_msg_box = dataJson.optInt("not_show_msg_box");
            return msg;
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            return null;
        }
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                .unregisterReceiver(msgReceiver);
    }

    /**
     * Null is never new, so saveAndPlayMsg does nothing for it.
     */
    private boolean isNewMsg(MsgBoxData msg) {
        if (msg == null) {
            return false;
        }
        return !isSameMsg(msg, lastPushMsg);
    }

    /**
     * 定时显示消息
     */
    private void showTimedMsg(MsgBoxData msg) {
        DriverLogger.getInstance().logLocation("push msg MsgBox 管控");
        // Speaks without deduplication, then records the message so a later push with the same
        // scene and order is not replayed.
        Tts.speakPushMessage(msg.tts);
        lastPushMsg = msg;
        showMsgUi(msg);
        // The hide event fires after showTime seconds, for example 5 becomes 5000 ms. It only
        // posts an event and leaves currentMsg unchanged.
        HandlerUtils.postDelayed(MsgBoxPresenter::clearControlMsg, msg.showTime * 1000L);
    }

    /**
     * Static and view-free, so it works even if the presenter has stopped by the time it runs.
     */
    private static void clearControlMsg() {
        EventBus.getDefault().post(new MsgBoxVisibilityEvent(false));
    }

    public void onMsgClick() {
        // Type 3 hides the box, announces it hidden, records the guide time and shows the
        // Bluetooth disclosure. This assumes the context is a FragmentActivity.
        if (currentMsg != null && currentMsg.type == 3) {
            ServingOmegaUtil.trackNaviDriverButton1Click(currentMsg.oid);
            view.setMsgClickable(false);
            view.setMsgVisible(View.GONE);
            EventBus.getDefault().post(new MsgBoxVisibilityEvent(false));
            ImConfigPreferences.getInstance().setBluetoothPermissionGuideOpenTime(System.currentTimeMillis());
            PrivacyDisclosureInit.getInstance().showDisclosure(
                    (FragmentActivity) context, PrivacyTypeEnum.BLUETOOTH,
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                    new PrivacyDisclosureBaseDialog.DisclosureCallback() {
                        @Override
                        public void onAgree(PositiveResultReason positiveResultReason) {
                            // Relies on onStart having created bluetoothHelper.
                            bluetoothHelper.requestEnableBluetooth();
                        }

                        @Override
                        public void onDisagree() {
                        }
                    });

        } else {
            // With no current message the URL passed on is null.
            String url = currentMsg != null ? currentMsg.url : null;
            WebUtils.openWebView(context, url, false);
        }
    }
}
