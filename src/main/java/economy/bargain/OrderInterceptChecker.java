/*
 * Blocks an action while GrabOrderManager reports a positive status, logging the interception and
 * showing a tip before returning true; a status of zero or less lets the action go ahead.
 */
package economy.bargain;

import app.driver.proxy.VoiceApi;
import app.context.TrackerProvider;
import app.log.toast.ToastHelper2;

/**
 * 收车被等待中订单拦截时返回true
 */
public final class OrderInterceptChecker implements VoiceApi.Check {

    @Override
    public boolean test() {
        int i = GrabOrderManager.INSTANCE.getStatus();
        if (i > 0) {
            TrackerProvider.byName("flutter_trip_picker").log("收车被等待中订单拦截");
            ToastHelper2.showTipRes(2131821480);
            return true;
        }
        return false;
    }
}
