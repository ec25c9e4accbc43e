/*
 * Implements the dialog manager on top of the BffClient. fetchItems sends one popup request per
 * scene, with every request sharing a parameter map built by buildRequestParams and
 * buildCommonParams, and reports the outcome to the listener's onValue or onEvent. bindArguments
 * turns a Bundle into a commit request, shows toasts based on the reply, and then signals the
 * serializer callback. show hands a route to SafeToolLauncher.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import app.api.RequestSigner;
import launcher.SafeToolLauncher;
import app.net.BffClient;
import app.net.BffClient.BffParam;
import registry.AutoRegistered;
import app.ui.util.ScreenUtil;
import app.ui.util.ToastUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.dialog.model.ComponentResponse;
import com.didiglobal.driver.core.support.util.dialog.model.DialogCommitModel;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import dialog.DialogEventListener;
import dialog.DialogManager;
import json.JsonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoRegistered
public class DialogRepository implements DialogManager {
    /**
     * A null or empty scene list returns an empty list before any parameters are built. Otherwise
     * every scene gets a BffParam sharing one params map; for example, scenes [a, b] give two
     * entries holding the same map.
     */
    private List<BffParam> buildDialogRequests(String types, List<String> scene) {
        List<BffParam> bffParams = new ArrayList<>();
        if (scene == null || scene.isEmpty()) {
            return bffParams;
        }
        Map<String, Object> params = buildRequestParams(types);
        for (String item : scene) {
            bffParams.add(new BffParam(item, params));
        }
        return bffParams;
    }

    @Override
    public void fetchItems(String types, List<String> scene, final DialogEventListener<ComponentResponse> listener) {
        BffClient.getInstance().callList("expo/dGetPopUp", new ResponseCallback<ComponentResponse>() {
            @Override
            public void onSuccess(String msg, ComponentResponse succeeded) {
                if (listener != null) {
                    listener.onValue(msg, succeeded);
                }
            }

            @Override
            public void onFailure(String msg, NBaseResponse failed) {
                if (listener != null) {
                    int errNo;
                    String errorMsg;
                    // A missing failure response is reported as errno -1 with an empty message, so
                    // the listener always receives values.
                    if (failed != null) {
                        errNo = failed.getErrno();
                        errorMsg = failed.getErrmsg();
                    } else {
                        errNo = -1;
                        errorMsg = "";
                    }
                    listener.onEvent(msg, errNo, errorMsg);
                }
            }
        }, buildDialogRequests(types, scene));
    }

    @Override
    public void bindArguments(Bundle arguments, final JsonUtils.Serializer callback) {
        Map<String, Object> bizParams = new HashMap<>();
        // Every key of a non-empty Bundle is copied as is; a null or empty Bundle commits an empty
        // parameter map.
        if (arguments != null && !arguments.isEmpty()) {
            for (String s : arguments.keySet()) {
                bizParams.put(s, arguments.get(s));
            }
        }
        BffParam param = new BffParam("driver_commit", bizParams);
        BffClient.getInstance().callVarargs("expo/dCommit", new ResponseCallback<DialogCommitModel>() {
            @Override
            public void onFailure(String msg, NBaseResponse failed) {
                String errorMsg;
                // A warning appears only when the failure carries a non-empty message, and the
                // serializer callback is not called on this path.
                if (failed != null && failed.getErrmsg() != null && failed.getErrmsg().length() > 0) {
                    errorMsg = failed.getErrmsg();
                    ToastUtil.showWarning(errorMsg);
                }
            }

            @Override
            public void onSuccess(String msg, DialogCommitModel succeeded) {
                if (succeeded != null) {
                    // A reply with no driver data, or with a non-zero errno, shows its error
                    // message as a warning.
                    if (succeeded.driverData == null || succeeded.getErrno() != 0) {
                        ToastUtil.showWarning(succeeded.getErrmsg());
                    } else {
                        DialogCommitModel.DriverCommit driverCommit = succeeded.driverData.driverCommit;
                        // Only commit type 2 has its extension result shown: the extension error
                        // as a warning, or else a non-empty toast as a notice.
                        if (driverCommit.comType == 2) {
                            DialogCommitModel.Extension extension = driverCommit.data.extension;
                            DialogCommitModel.ExtensionData extensionData = extension.extensionData;
                            if (extensionData == null || extension.errno != 0) {
                                ToastUtil.showWarning(extension.errmsg);
                            } else if (!TextUtils.isEmpty(extensionData.toast)) {
                                ToastUtil.showNotice(extensionData.toast);
                            }
                        }
                    }
                }

                // Runs on every success reply, including null or error replies, after any toast.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, param);
    }

    public static Map<String, Object> buildRequestParams(String types) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", types);
        params.put("biz_param", buildCommonParams());
        return params;
    }

    /**
     * Gathers driver, region and screen data into the common request parameters and adds a
     * signature computed over a subset of them.
     */
    public static Map<String, Object> buildCommonParams() {
        String resourceName;
        Map<String, Object> commonParams = new HashMap<>();
        String businessID = "car_type";
        int carType = 0;
        int coopMode = 0;
        // Only in the latin or australia regions is business_id replaced with the stored
        // driver_business_id as a string; elsewhere it stays the literal "car_type".
        if (RegionChecker.isAnyRegion("latin", "australia")) {
            businessID = String.valueOf(DriverInfoPreferences.getInstance().getInt("driver_business_id", 0));
        }

        // A stored value that fails to parse ends the block and leaves the remaining values at 0;
        // for example, a bad car_type also leaves coopMode at 0.
        try {
            String value = DriverInfoPreferences.getInstance().getString("car_type", "");
            if (!TextUtils.isEmpty(value)) {
                carType = Integer.parseInt(value);
            }
            value = DriverInfoPreferences.getInstance().getString("coop_mode", "");
            if (!TextUtils.isEmpty(value)) {
                coopMode = Integer.parseInt(value);
            }
        } catch (Throwable ignored) {
        }
        // Brazil and australia each have their own resource name; every other region uses the
        // start-page name.
        if (RegionChecker.isRegion("brazil")) {
            resourceName = "dididri_notice";
        } else if (RegionChecker.isRegion("australia")) {
            resourceName = "g_dididri_notice";
        } else {
            resourceName = "MX_dididri_start_page";
        }

        // eventData is the signed subset of seven fields, with imei as an empty string; coopMode,
        // nl, width and height are not signed.
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("resource_name", resourceName);
        eventData.put("business_id", businessID);
        eventData.put("app_key", "didi-driver");
        eventData.put("interface_tag", "driver_special");
        eventData.put("token", ImConfigPreferences.getInstance().getUserToken());
        eventData.put("imei", "");
        eventData.put("car_type", carType);

        // The signature comes from eventData alone, while the values actually sent are copied
        // separately into commonParams, so the two maps must be edited together.
        String sig = RequestSigner.sign(eventData, "YOUR_SIGN_SECRET");

        commonParams.put("resource_name", resourceName);
        commonParams.put("app_key", "didi-driver");
        commonParams.put("business_id", businessID);
        commonParams.put("car_type", carType);
        commonParams.put("coopMode", coopMode);
        commonParams.put("nl", 1);
        commonParams.put("interface_tag", "driver_special");
        commonParams.put("sig", sig);
        commonParams.put("width", ScreenUtil.getScreenWidth());
        commonParams.put("height", ScreenUtil.getScreenHeight());
        commonParams.put("token", ImConfigPreferences.getInstance().getUserToken());

        return commonParams;
    }

    @Override
    public void show(Context context, String route, Bundle arguments, DialogModel dialog) {
        SafeToolLauncher.launch(context, route, null, arguments);
    }

    @Override
    public void enqueue(DialogModel dialog) {

    }

    @Override
    public void cancel(DialogModel dialog) {

    }

    @Override
    public Context getContext() {
        return DriverApplication.getInstance().getApplication();
    }
}
