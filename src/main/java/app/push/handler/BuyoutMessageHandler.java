/*
 * Decodes a base64 push payload into a BuyoutMsgModel and acts on its parts in a fixed order:
 * command bit flags, then dispatch or scheduling data chosen by msgType, then the two message
 * boxes, then a toast. Home-page actions are queued with HomePageController.addInitCallback, so
 * they reach the controller once it is ready rather than at parse time. A payload that fails to
 * parse is logged and dropped. key() ties the handler to message type 175.
 */
package app.push.handler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.home.banner.RollbackFlags;
import app.push2.MessageHandler;

import com.didi.map.sdk.homepage.HomePageController;
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel;
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel;
import app.util10.Base64Utils;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.DispatchStartOffLooper;
import com.didiglobal.driver.protobuf.model.BuyoutMsgModel;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import map.settings.Filler;

import app.ui.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import registry.AutoRegistered;

/**
 * 时租协同消息分发处理
 * 消息类型 175
 */
@AutoRegistered
public class BuyoutMessageHandler implements MessageHandler {

    /**
     * Tag passed to every DriverLogger call in this class.
     */
    public static final String TAG = "a";

    /**
     * Wraps a message box's title, content and tts plus a push time into JSON, announces it to
     * in-process receivers with a local broadcast, then records the arrival for tracking.
     */
    private static void sendMsgBoxBroadcast(BuyoutMsgModel.MsgBoxInfo boxInfo, long pushTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("title", boxInfo.title);
            jsonObject.putOpt("content", boxInfo.content);
            jsonObject.putOpt("tts", boxInfo.tts);
            // A non-positive push time falls back to the current time, so a payload with pushTime
            // 0 still gets a usable timestamp.
            jsonObject.putOpt("push_time", pushTime > 0 ? pushTime : TimeUtils.currentTime());
        } catch (JSONException e) {
            // Nulling the object makes the check below return early, so a failed build sends no
            // broadcast and no tracking event.
            jsonObject = null;
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("msg_action_announce");
        intent.putExtra("msg_extra_text", jsonObject.toString());
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);

        EventTracker2.trackWithinSpecialMessageArrive("", boxInfo.content, "buyOut");
    }

    /**
     * Runs the whole decode-and-dispatch flow; the raw and decoded strings are both logged before
     * parsing.
     */
    private static void handleBuyoutMsg(String base64Msg) {
        DriverLogger.getInstance().logTagged(TAG, "handleBuyoutMsg base64Msg=" + base64Msg);
        String parsedMsg = Base64Utils.decodeBase64(base64Msg);
        DriverLogger.getInstance().logTagged(TAG, "handleBuyoutMsg parsedMsg=" + parsedMsg);

        BuyoutMsgModel model = null;
        try {
            // Any Gson failure is caught and logged, which leaves model null so the method returns
            // below.
            model = GsonProvider.getGson().fromJson(parsedMsg, BuyoutMsgModel.class);
        } catch (Exception e) {
            DriverLogger.getInstance().logException(TAG, e);
        }

        if (model == null) {
            return;
        }

        if (model.command != null) {
            // command.type is a bit mask and every bit is tested on its own, so one push can
            // trigger several actions. For type 5, 5 & 0x01 posts Filler and 5 & 0x04 refreshes
            // the order setting and the start-off looper, while 5 & 0x02 is 0 and is skipped.
            if ((model.command.type & 0x01) > 0) {
                EventBus.getDefault().post(new Filler());
            }

            if ((model.command.type & 0x02) > 0) {
                // Queued rather than called directly, so the scheduling refresh, with a null
                // model, waits until the home controller is ready.
                HomePageController.addInitCallback(new HomePageController.ControllerCallback() {
                    @Override
                    public void onControllerReady(HomePageController controller) {
                        controller.onBuyoutScheduling(null);
                    }
                });
            }

            if ((model.command.type & 0x04) > 0) {
                OrderSettingRepository.Companion.getInstance().fetchTelteVexSetting(null, null);
                DispatchStartOffLooper.getInstance().refresh();
            }

            if ((model.command.type & 0x08) > 0) {
                HomePageController.addInitCallback(new HomePageController.ControllerCallback() {
                    @Override
                    public void onControllerReady(HomePageController controller) {
                        controller.onDispatchRefresh();
                    }
                });
            }

            if ((model.command.type & 0x10) > 0) {
                // model is assigned twice above and so is not effectively final; this final copy
                // is what lets the anonymous callback capture it.
                final BuyoutMsgModel msgCopy = model;
                HomePageController.addInitCallback(new HomePageController.ControllerCallback() {
                    @Override
                    public void onControllerReady(HomePageController controller) {
                        // command.data is read when the callback runs, and a null value means no
                        // call is made. Only the dispatch ids are passed, with a null model and
                        // -1.
                        BuyoutMsgModel.Data data = msgCopy.command.data;
                        if (data != null) {
                            controller.onDispatchInfo(null, -1, data.dispatchIds);
                        }
                    }
                });
            }

            if ((model.command.type & 0x20) > 0) {
                RollbackFlags.postEventSimple(true, true, "reward_dispatch_push");
            }
        }

        // msgType picks the dispatch source: "v2" uses the list dispatchInfoList, a null or empty
        // value uses the single dispatchInfo, and any other value skips this step.
        if (TextUtils.equals("v2", model.msgType)) {
            if (model.dispatchInfoList != null) {
                final BuyoutMsgModel msgCopy = model;
                HomePageController.addInitCallback(new HomePageController.ControllerCallback() {
                    @Override
                    public void onControllerReady(HomePageController controller) {
                        // Builds a DispatchInfoModel around the pushed list. Unlike the bit-flag
                        // path, this passes a model with 1 and null ids.
                        DispatchInfoModel dispatchInfoModel = new DispatchInfoModel();
                        dispatchInfoModel.data = new DispatchInfoModel.DispatchInfoData();
                        dispatchInfoModel.data.dispatchInfoList = msgCopy.dispatchInfoList;
                        controller.onDispatchInfo(dispatchInfoModel, 1, null);
                    }
                });
            }
        } else if (TextUtils.isEmpty(model.msgType)) {
            if (model.dispatchInfo != null) {
                final BuyoutMsgModel msgCopy = model;
                HomePageController.addInitCallback(new HomePageController.ControllerCallback() {
                    @Override
                    public void onControllerReady(HomePageController controller) {
                        // The single dispatchInfo is placed in a one-element schedulingInfo list
                        // so it fits BuyoutSchedulingModel.
                        BuyoutSchedulingModel mmodel = new BuyoutSchedulingModel();
                        mmodel.data = new BuyoutSchedulingModel.SchedulingData();
                        mmodel.data.schedulingInfo = new ArrayList<>(1);
                        mmodel.data.schedulingInfo.add(msgCopy.dispatchInfo);
                        controller.onBuyoutScheduling(mmodel);
                    }
                });
            }
        }

        // msgbox and msgboxV2 are checked independently, so a payload carrying both can announce
        // twice.
        if (model.msgbox != null) {
            sendMsgBoxBroadcast(model.msgbox, model.pushTime);
        }

        if (model.msgboxV2 != null) {
            new StringBuilder().append("收到消息 --- ").append(model.msgboxV2.title).append("  ")
                    .append(model.msgboxV2.url);
            // Values other than 1 and 0 neither notify nor broadcast.
            int showType = model.msgboxV2.convertToNotification;
            // convertToNotification: 1=弹出通知  0=发送消息框广播
            if (showType == 1) {
                showNotification(model.msgboxV2);
            } else if (showType == 0) {
                sendMsgBoxBroadcast(model.msgboxV2, model.pushTime);
            }
        }

        if (model.toast != null) {
            // icon 1 shows an alert-style toast and any other value shows an info toast; the view
            // is tracked either way.
            if (model.toast.icon == 1) {
                ToastUtil.showAlert(model.toast.content);
            } else {
                ToastUtil.showInfo(model.toast.content);
            }
            OmegaUtil.trackPayByHourToastView(model.toast.content);
        }
    }

    /**
     * Posts a system notification only while the app is in the background; in the foreground
     * nothing is shown. A blank url gives a null Uri instead of a parsed empty one.
     */
    private static void showNotification(BuyoutMsgModel.MsgBoxInfo msgboxInfo) {
        if (!ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())) {
            new StringBuilder().append("弹出消息 --- ").append(msgboxInfo.url).append(" content: ")
                    .append(msgboxInfo.content).append("  title : ").append(msgboxInfo.title);
            Uri uri = ViewTextUtils.isBlank(msgboxInfo.url) ? null : Uri.parse(msgboxInfo.url);
            NotificationHelper.getInstance().sendTimedNotification(msgboxInfo.title, msgboxInfo.content, uri, 0);
        }
    }

    @Override
    public int key() {
        return 175;
    }

    @Override
    public void handle(String content) {
        // Passes the raw payload straight to handleBuyoutMsg, which decodes and dispatches it.
        handleBuyoutMsg(content);
    }
}
