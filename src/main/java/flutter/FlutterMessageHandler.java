package flutter;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import flutter.payment.PaymentCallback;

/**
 * The Flutter side's payment method change: sent on as the local broadcast that the order pages
 * refresh on (the same action as the payment method push), with no push data.
 */
public class FlutterMessageHandler implements PaymentCallback {
    @Override
    public void invoke() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                .sendBroadcast(new Intent("action_payment_method_change"));
    }
}
