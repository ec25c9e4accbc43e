/*
 * Detects server throttling, which is signalled by code 596 in either the body errno or the HTTP
 * status. It replaces the message with a localized frequent-request text and shows a warning toast
 * for a fixed set of driver endpoints. handleLimitedResponse and createLimitedResponse post their
 * toasts through HandlerUtils, while showLimitMessage shows its toast on the calling thread.
 * Several methods only forward to another method.
 */
package com.garvidor.didi.tnet;

import android.text.TextUtils;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;

import app.ui.util.ToastUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NServerLimitHelper {

    /**
     * Matched against request.getApiName() in createLimitedResponse; dCheckDriverStatus appears
     * only here, so it toasts only on that path.
     */
    private static final Set<String> limitedMethods = Collections.unmodifiableSet(new HashSet<String>() {
        {
            add("dEndCharge");
            add("dFinishOrder");
            add("dPullOrder");
            add("dSetOnlineStatus");
            add("dGetOnlineStatus");
            add("dGetListenMode");
            add("dCheckDriverStatus");
        }
    });

    /**
     * Matched against the full request path in handleLimitedResponse, for example
     * "driver/dPullOrder".
     */
    private static final Set<String> limitedPaths = Collections.unmodifiableSet(new HashSet<String>() {
        {
            add("driver/dEndCharge");
            add("driver/dFinishOrder");
            add("driver/dPullOrder");
            add("driver/dSetOnlineStatus");
            add("driver/dGetOnlineStatus");
            add("driver/dGetListenMode");
        }
    });

    /**
     * Counts a 596 in either errno or httpStatus, as decided by isLimited.
     */
    public static void showLimitMessage(NBaseResponse response) {
        if (isLimited(response)) {
            ToastUtil.showWarning(DriverApplication.getInstance().getString(R.string.frequent_request_txt));
        }
    }

    public static void handleLimitedResponse(String path, Object data) {
        // A null, an empty path or a non-NBaseResponse payload is ignored.
        if (TextUtils.isEmpty(path) || data == null || !(data instanceof NBaseResponse)) {
            return;
        }

        NBaseResponse response = (NBaseResponse) data;

        // 596: 服务端限流
        if (response.getErrno() == 596) {
            final String limitMessage = DriverApplication.getInstance().getString(R.string.frequent_request_txt);
            // The message is replaced for any path with errno 596, but only the listed paths also
            // get a toast; for example, "driver/dPullOrder" toasts and other paths do not.
            response.setErrmsg(limitMessage);
            if (path != null && limitedPaths.contains(path)) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showWarning(limitMessage);
                    }
                });
            }
        }
    }

    /** Same as handleLimitedResponse. */
    public static void check(String path, Object data) {
        handleLimitedResponse(path, data);
    }

    /**
     * Builds a response when no usable body exists: errno stays at -1 and only httpStatus and the
     * message are set.
     */
    public static NBaseResponse createLimitedResponse(int httpStatus, NetRequest request) {
        final NBaseResponse response = new NBaseResponse();
        response.setHttpStatus(httpStatus);
        // For example, status 596 with api name dPullOrder gets the limit text and a toast, while
        // status 500 gets the network text and no toast.
        if (httpStatus == 596) {
            response.setErrmsg(DriverApplication.getInstance().getString(R.string.frequent_request_txt));
            if (request != null && limitedMethods.contains(request.getApiName())) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showWarning(response.getErrmsg());
                    }
                });
            }
        } else {
            response.setErrmsg(DriverApplication.getInstance().getString(R.string.net_removed_txt));
        }
        return response;
    }

    public static boolean isNotLimited(NBaseResponse response) {
        return !isLimited(response);
    }

    public static boolean isLimited(NBaseResponse response) {
        if (response == null) {
            // A missing response is never treated as limited.
            return false;
        }

        // Either field is enough; a response from createLimitedResponse(596, ...) has errno -1 but
        // still counts as limited.
        if (response.getErrno() == 596
            || response.getHttpStatus() == 596) {
            return true;
        }

        return false;
    }

    /** Same as isLimited. */
    public static boolean isServerLimited(NBaseResponse response) {
        return isLimited(response);
    }

    /** Same as showLimitMessage. */
    public static void handleLimit(NBaseResponse response) {
        showLimitMessage(response);
    }

    /** Same as createLimitedResponse. */
    public static NBaseResponse createErrorResponse(int httpStatus, NetRequest request) {
        return createLimitedResponse(httpStatus, request);
    }
}
