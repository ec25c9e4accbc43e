/*
 * Contract for delivering a finished pay request back through an Activity; both arguments are
 * non-null.
 */
package global.didi.pay.merchant.processor;

import android.app.Activity;

import androidx.annotation.Keep;

import global.didi.pay.merchantcore.model.DPayRequest;

import org.jetbrains.annotations.NotNull;

@Keep
public interface MerchantResponseHandler {
    void startMerchantResponse(@NotNull Activity activity, @NotNull DPayRequest payRequest);
}
