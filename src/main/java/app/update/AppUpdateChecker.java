/*
 * Sends one app-update query and hands the result to the caller's callback. Bus-type businesses
 * use the BFF client, and its response is converted to the common NAppUpdateResponse. All other
 * business types send a GET named dAppUpdate through the network client and pass the callback
 * straight through. Both paths send phone, app type, APK md5, memory, device hash and network
 * type.
 */
package app.update;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.UserInfoFacade;
import app.net.BffClient;
import app.net.BffClient.BffParam;
import app.services.ServiceLocator;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.update.NAppUpdateResponse;
import com.didiglobal.driver.core.support.update.NBffAppUpdateResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.RequestType;
import com.garvidor.didi.tnet.ResponseCallback;
import driver.support.ActivityStateChecker;
import driver.support.DeviceInfo2;
import driver.support.LoginInfo;
import pay.ServiceLifecycle;

public class AppUpdateChecker {

    /**
     * apkMd5 is passed on as given; CheckTask leaves it null when no APK name was obtained.
     */
    public void checkUpdate(final String apkMd5, final ResponseCallback<NAppUpdateResponse> callback) {
        final DriverApplication app = DriverApplication.getInstance();
        // A case-insensitive match on the business type selects the BFF path. The early return
        // keeps the GET request from also being sent.
        if ("bus".equalsIgnoreCase(AppInfo2.getInstance().getBusinessType())) {
            BffClient.getInstance().callVarargs("ibt-falcon-alphard/check-version",
                    new ResponseCallback<NBffAppUpdateResponse>() {
                        @Override
                        public void onFailure(String apiName, NBaseResponse response) {
                            // With a null callback, both outcomes go unreported.
                            if (callback != null) {
                                callback.onFailure(apiName, response);
                            }
                        }

                        @Override
                        public void onSuccess(String apiName, NBffAppUpdateResponse response) {
                            // A null response body is dropped, so the caller hears neither success
                            // nor failure in that case.
                            if (callback != null && response != null) {
                                callback.onSuccess(apiName, response.toAppUpdateResponse());
                            }
                        }
                    },
                    new BffParam("phone", ImConfigPreferences.getInstance().getDriverPhone()),
                    new BffParam("apptype", "2"),
                    new BffParam("md5", apkMd5),
                    new BffParam("app_memory", ActivityStateChecker.getAppMemory(app)),
                    new BffParam("uuid", DeviceInfo2.getDeviceHash(app)),
                    new BffParam("current_net", LoginInfo.getCurrentNet(app)),
                    new BffParam("appversion_code", ActivityStateChecker.getAppVersionCode(app)));
            return;
        }
        // Only the GET path sends the service name, taken from the located ServiceLifecycle; only
        // the BFF path sends the version code.
        final ServiceLifecycle lifecycle = (ServiceLifecycle) ServiceLocator.forType(ServiceLifecycle.class).get();
        NetRequest request = new NetRequest.Builder()
                .setRequestType(RequestType.REQUEST_TYPE_GET)
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .setApiName("dAppUpdate")
                .addParam("phone", ImConfigPreferences.getInstance().getDriverPhone())
                .addParam("apptype", "2")
                .addParam("service", lifecycle.getServiceName())
                .addParam("md5", apkMd5)
                .addParam("app_memory", ActivityStateChecker.getAppMemory(app))
                .addParam("uuid", DeviceInfo2.getDeviceHash(app))
                .addParam("current_net", LoginInfo.getCurrentNet(app))
                .build();
        // The callback is handed over unwrapped, unlike the BFF path, which converts the response
        // first.
        OneNetClient.getInstance().request(request, callback);
    }
}
