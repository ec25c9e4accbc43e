/*
 * Sends chat messages for the driver, either through IMEngine with parameters built from an order
 * or through an IMSendTask built from an order status and message type. The same notice toast is
 * shown when a send reports back. buildImParam fills the chat parameters from the order passed in,
 * or from the current serving order when it is null. One shared instance is created lazily through
 * a holder class, and postEvent puts an integer on the default EventBus.
 */
package im;

import android.content.Context;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.gsui.orderflow.common.biz.IMSendTask;
import com.didi.gsui.orderflow.common.biz.imsenddto.IMAPIResponse;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.ResultCallback;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;

import imutil.ImSessionUtils;

import order.serving2.OrderRepository;

import org.greenrobot.eventbus.EventBus;

import app.driver.proxy.UserSession;

import tracking.EventParamsFactory;

import app.ui.util.ToastUtil;

public class ImMessageSender {

    /**
     * Event carried by postEvent; subscribers read the integer from value.
     */
    public static class IntEvent {
        public int value;

        IntEvent(int value) {
            this.value = value;
        }
    }

    /**
     * Fills business and session ids, the chat key, the order and area, and both parties' ids and
     * names from the order and the logged-in user. Returns null only when reading the current
     * serving order throws.
     */
    private IMBusinessParam buildImParam(NOrderInfo order) {
        NOrderInfo curOrder = order;
        if (curOrder == null) {
            try {
                curOrder = OrderRepository.getCurrentServingOrder();
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        IMBusinessParam param = new IMBusinessParam();

        // A positive im_business_id takes precedence over business_id. For example, im_business_id
        // 0 and business_id 260 give 260. The session id is built from that same id and the
        // passenger id.
        param.setBusinessId(curOrder.im_business_id > 0 ? curOrder.im_business_id : curOrder.business_id);
        param.setSessionId(ImSessionUtils.buildSessionId(curOrder.im_business_id > 0 ? curOrder.im_business_id : curOrder.business_id, curOrder.passenger_id));
        param.setImKey(curOrder.im_key);
        param.setUid(ImConfigPreferences.getInstance().getUid2());

        param.setOrderId(curOrder.mOrderId);
        param.setArea(curOrder.area);
        param.setSelfUid(UserSession.getInstance().getImUserInfo().uid);
        param.setSelfNickName(UserSession.getInstance().getImUserInfo().nickName);
        param.setPeerUid(curOrder.passenger_id);
        param.setPeerNickName(curOrder.mCarPoolPsgNickName);
        param.setPeerAvatarUrl(curOrder.mCarPoolPsgHeadUrl);

        return param;
    }

    /**
     * 订单相关发消息接口
     */
    public void sendOrderMessage(Context context, final int orderStatus, int msgType) {
        IMSendTask task = new IMSendTask(context);
        // The toast appears only on success; failures are swallowed with no feedback.
        task.setCallback(new ResultCallback<IMAPIResponse>() {
            @Override
            public void onSuccess(IMAPIResponse result, Object... extras) {

                ToastUtil.showNotice(ViewTextUtils.getStringRes(2131824105));

            }

            @Override
            public void onFailure(Exception ex, Object... extras) {}
        });
        // The request body comes from the order status and message type the caller passed in.
        task.execute(IMSendTask.buildImRequest(orderStatus, msgType));
    }

    /**
     * 短信息发送，不关联订单
     */
    public void sendTextMessage(String text) {
        // Passing null makes buildImParam use the current serving order. The toast is shown on
        // every status change, whatever the status or error message.
        IMEngine.sendTextMessage(buildImParam(null), text, new IMAccessSendMessageCallback() {
            @Override
            public void onSendStatusChanged(int status, String errMsg, String msgId) {
                ToastUtil.showNotice(ViewTextUtils.getStringRes(2131824105));
            }
        });
    }

    /**
     * 短信息发送，关联订单
     */
    public void sendTextMessageForOrder(String text, final NOrderInfo order) {
        IMEngine.sendTextMessage(buildImParam(order), text, new IMAccessSendMessageCallback() {
            @Override
            public void onSendStatusChanged(int status, String errMsg, String msgId) {
                ToastUtil.showNotice(ViewTextUtils.getStringRes(2131824105));
            }
        });
    }

    /**
     * 语音短信息发送，关联订单
     */
    public void sendAudioMessage(final NOrderInfo order, String audioFilePath, int audioTime) {
        IMEngine.sendAudioMessage(buildImParam(order), audioFilePath, audioTime, new IMAccessSendMessageCallback() {
            @Override
            public void onSendStatusChanged(int status, String errMsg, String msgId) {
                // The order given to sendAudioMessage is read again here when the status changes,
                // so it must be non-null for tracking to work.
                EventParamsFactory.instance.trackAudioMessageSent(order.mOrderId, order.mStatus);
                ToastUtil.showNotice(ViewTextUtils.getStringRes(2131824105));
            }
        });
    }

    /**获取单例*/
    public static ImMessageSender getInstance() {
        return InstanceHolder.instance;
    }

    private ImMessageSender() {}

    /**
     * The holder class delays creating the instance until getInstance first touches it, and class
     * initialisation runs that creation only once.
     */
    private static class InstanceHolder {
        private static ImMessageSender instance = new ImMessageSender();
    }


    public static void postEvent(int value) {
        EventBus.getDefault().post(new IntEvent(value));
    }
}
