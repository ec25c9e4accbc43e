/*
 * Contract for checking whether a user is logged in and for starting login from an Activity,
 * optionally carrying the pending merchant request.
 */
package global.didi.pay.merchant.processor;

import android.app.Activity;

import androidx.annotation.Keep;

import global.didi.pay.merchant.processor.model.MerchantSDKRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface MerchantRequestChecker {
    boolean isLogin();
    void login(@NotNull Activity activity, @Nullable MerchantSDKRequest request);
}
