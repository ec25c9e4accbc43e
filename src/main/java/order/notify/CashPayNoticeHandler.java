package order.notify;

import com.didi.gsui.orderflow.common.biz.CashPayNoticeTTSResponse;
import com.didi.gsui.orderflow.common.biz.RichNotificationSender;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import order.serving2.OrderRepository;
import serving.ServingPreferences;
import config.AppConfig;

/**
 * Sends the cash-pay notice once per order while the remaining time is within the configured
 * limit.
 */
public class CashPayNoticeHandler implements NotifyHandler {

    private final int limit;

    private NOrderInfo orderInfo;

    public CashPayNoticeHandler() {
        // Limit is read once at construction; later config changes do not affect this instance.
        limit = AppConfig.getInstance().getCashPayNoticeLimit();
    }

    @Override
    public boolean shouldHandle(int remainTime) {
        boolean shouldHandle = false;
        // Zero or negative remaining time never triggers, nor does anything above the limit.
        if (remainTime <= limit && remainTime > 0) {
            try {
                // A lookup failure leaves the order from the previous call in place, so the check
                // below may use stale data.
                orderInfo = OrderRepository.getCurrentOrder();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Requires order status 4 and that the persisted flag has not been set yet, which
            // stops repeat sends.
            if (orderInfo != null &&
                    orderInfo.getStatusCode() == 4 &&
                    !ServingPreferences.getInstance().hasCashPayNotify()) {
                shouldHandle = true;
            }
        }
        return shouldHandle;
    }

    @Override
    public void execute() {
        try {
            // Flag is set before the request so a second dispatch during the call does not resend.
            ServingPreferences.getInstance().setHasCashPayNotify(true);
            new RichNotificationSender().sendNotification(orderInfo.mOrderId, 4, new ResponseCallback<CashPayNoticeTTSResponse>() {
                @Override
                public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
                    // Failure clears the flag so the next dispatch may retry.
                    ServingPreferences.getInstance().setHasCashPayNotify(false);
                    DriverLogger.getInstance().logWithTag("pushtest", "dRichNotify api fail set flag false");

                }

                @Override
                public void onSuccess(String reqTag, CashPayNoticeTTSResponse cashPayNoticeTTSResponse) {
                    // nothing
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public void finish() {
        // Clears the once-only flag so a later order can be notified again.
        ServingPreferences.getInstance().setHasCashPayNotify(false);
    }

    @Override
    public int getPriority() {
        return 1;
    }


}
