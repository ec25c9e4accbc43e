package order.notify;

import com.didi.gsui.orderflow.common.biz.RichNotificationSender;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import order.serving2.OrderRepository;
import serving.ServingPreferences;
import config.AppConfig;

/**
 * Same rule as the cash-pay notice but with its own limit, flag and notification type 3.
 */
public class OrderNoticeHandler implements NotifyHandler {

    private final int limit;

    private NOrderInfo orderInfo;

    public OrderNoticeHandler() {
        limit = AppConfig.getInstance().getOrderNoticeLimit();
    }

    @Override
    public boolean shouldHandle(int remainTime) {
        boolean shouldHandle = false;
        // Only remaining times in (0, limit] are considered.
        if (remainTime <= limit && remainTime > 0) {

            try {
                orderInfo = OrderRepository.getCurrentOrder();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Status 4 plus an unset notify flag; once set, the notice is not repeated until
            // finish or a failure.
            if (orderInfo != null &&
                    orderInfo.getStatusCode() == 4 &&
                    !ServingPreferences.getInstance().isNotifyApi()) {
                shouldHandle = true;
            }
        }
        return shouldHandle;
    }

    @Override
    public void execute() {
        try {
            // Set before sending to block duplicate sends while the request is in flight.
            ServingPreferences.getInstance().setNotifyApi(true);
            new RichNotificationSender().sendNotification(orderInfo.mOrderId, 3, new ResponseCallback<NBaseResponse>() {
                @Override
                public void onSuccess(String reqTag, NBaseResponse nBaseResponse) {
                }

                @Override
                public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
                    // Cleared on failure so a later dispatch can retry.
                    ServingPreferences.getInstance().setNotifyApi(false);
                    DriverLogger.getInstance().logWithTag("pushtest", "dRichNotify api fail set flag false");

                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public void finish() {
        ServingPreferences.getInstance().setNotifyApi(false);
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
