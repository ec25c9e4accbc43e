/*
 * Single entry point for starting a merchant request, given its type and its raw string, parsed
 * request or extra JSON fields, with a flag saying whether login is required first.
 */
package global.didi.pay.merchant.processor;

import android.app.Activity;

import androidx.annotation.Keep;

import global.didi.pay.merchant.processor.model.MerchantRequestType;
import global.didi.pay.merchantcore.model.DPayRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public interface MerchantRequestHandler {
    /**
     * Each of rawRequest, payRequest and extra may be null, and callers must handle the
     * JSONException that implementations may throw.
     */
    void startMerchantRequest(boolean needLogin, @NotNull Activity activity, @NotNull MerchantRequestType requestType, @Nullable String rawRequest, @Nullable DPayRequest payRequest, @Nullable JSONObject extra) throws JSONException;
}
