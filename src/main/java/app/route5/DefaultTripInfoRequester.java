/*
 * Implements NetApi by wrapping backend requests and turning each response into
 * ResultCallback.onSuccess or onFinish. submitForm fetches trip info through requestTripInfo.
 * updateForm asks RoutePlanUtil for route plans and broadcasts a route-change intent on success.
 * getUserInfo calls the stop-match endpoint with toasts and speech, and requestAction sends an
 * order action. Non-success paths end in onFinish when a callback is given; updateForm,
 * getUserInfo and requestAction also show warning toasts, while submitForm does not.
 */
package app.route5;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.BffClient;
import app.net.callback.NetApi;
import app.net.callback.ResultCallback;
import orderaction.OrderActionRequest;
import app.orderflow.RoutePlanUtil;
import app.tts2.Tts;
import app.ui.util.ToastUtil;
import com.didi.gsui.orderflow2.traveldetail.model.StopMatchResponse;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.List;

/**
 * Default {@link NetApi} implementation.
 */
public class DefaultTripInfoRequester implements NetApi {

    @Override
    public void submitForm(String oid, int stage, ResultCallback callback) {
        // Without a callback no request is made. A blank oid reports onFinish right away, also
        // without a request.
        if (callback == null) return;
        if (ViewTextUtils.isBlank(oid)) {
            callback.onFinish();
            return;
        }

        requestTripInfo(oid, stage, new ResponseCallback<NTripInfoResponse>() {
            @Override
            public void onFailure(String requestTag, NBaseResponse error) {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onSuccess(String requestTag, NTripInfoResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void updateForm(String oid, int stage, ResultCallback callback) {
        // Unlike submitForm, a blank oid returns without touching the callback, so a caller
        // waiting for onFinish receives nothing.
        if (ViewTextUtils.isBlank(oid)) return;

        RoutePlanUtil planUtil = new RoutePlanUtil();
        planUtil.requestRoutePlanByType(oid, stage, new RoutePlanUtil.RoutePlanCallback() {
            @Override
            public void onSuccess(List<NRoutePlanData> data, int programId) {
                // 下发重新规划路线的Action
                Intent intent = new Intent("action_order_change_route");
                // Only the oid travels in the broadcast under params_oid, and it is sent before
                // the callback receives the route list.
                intent.putExtra("params_oid", oid);
                LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The route-planning error text is shown as a warning toast before the callback is
                // finished.
                ToastUtil.showWarning(errorMsg);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    @Override
    public void getUserInfo(String oid, ResultCallback callback) {
        BffClient.getInstance().callVarargs("wingman/driverStopMatch", new ResponseCallback<StopMatchResponse>() {
            @Override
            public void onFailure(String requestTag, NBaseResponse error) {
                ToastUtil.showWarning(error.getErrmsg());
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onSuccess(String requestTag, StopMatchResponse response) {
                // Success requires a non-null response with errno 0. The toast text is then both
                // shown and spoken before the callback gets the response.
                if (response!=null && response.getErrno() == 0) {
                    ToastUtil.showNotice(response.getToastText());
                    Tts.speakPush(response.getToastText());
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    // For a non-zero errno, the server message is toasted and the toast text is
                    // spoken only when not blank. A null response just finishes the callback.
                    if (response != null) {
                        ToastUtil.showWarning(response.getErrmsg());
                        if (!ViewTextUtils.isBlank(response.getToastText())){
                            Tts.speakPush(response.getToastText());
                        }
                    }
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }
        }, new BffClient.BffParam("oid", oid));
    }

    @Override
    public void requestAction(int action, ResultCallback<NBaseResponse> callback) {
        new OrderActionRequest().request(action, new ResponseCallback<NBaseResponse>() {
            @Override
            public void onFailure(String requestTag, NBaseResponse error) {
                ToastUtil.showWarning(error.getErrmsg());
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onSuccess(String requestTag, NBaseResponse result) {
                // A null result or non-zero errno counts as failure: a fixed string resource is
                // shown instead of the server message, then onFinish is called.
                if (result == null || result.getErrno() != 0) {
                    ToastUtil.showWarning(ViewTextUtils.getStringRes(2131824662));
                    if (callback != null) {
                        callback.onFinish();
                    }
                    return;
                }

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 订单行程信息
     */
    public void requestTripInfo(@NonNull String oid, int stage, ResponseCallback<NTripInfoResponse> callback) {
        // Sends oid and stage (as status) to the trip-info endpoint and passes the callback
        // straight through, so callers handle the raw response themselves.
        BffClient.getInstance().callVarargs("driver/dTripInfoV2", callback,
                new BffClient.BffParam("oid", oid),
                new BffClient.BffParam("status", stage));
    }
}
