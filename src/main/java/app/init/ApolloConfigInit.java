/*
 * Startup job that initialises the experiment manager and registers a handler that adds device,
 * app and session details to every experiment request. The device model and a 64/32-bit processor
 * tag are captured once, at init. Terminal id, country code and city id are read each time the
 * handler runs, so they follow later changes in those singletons. Trace markers bracket the work.
 */
package app.init;

import android.app.Application;
import android.os.Build;

import app.core.log.DriverLogger;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.omega.sdk.common.utils.CommonUtil;
import driver.support.ActivityStateChecker;
import experiment.ExperimentManager;
import app.startup3.InitJob;
import params.RequestParams;
import params.RequestParamsHandler;
import registry.AutoRegistered;
import trace.TraceLogger;

/**
 * Apollo配置
 */
@AutoRegistered
public class ApolloConfigInit extends InitJob {

    private void initApollo(final Application application) {
        TraceLogger.begin("com.didiglobal.driver.core.app.init.ApolloConfigInit", "initApolloSDK");
        final String model = Build.MODEL;
        // The 64-bit ABI list is checked first, so a device supporting both reports "64".
        // "unknown" remains only when both lists are empty.
        String abi = "unknown";
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            abi = "64";
        } else if (Build.SUPPORTED_32_BIT_ABIS.length > 0) {
            abi = "32";
        }
        final String processor = abi;
        ExperimentManager.init(application);
        ExperimentManager.setParamsHandler(new RequestParamsHandler() {
            @Override
            public void handle(RequestParams param) {
                param.put("origin_id", "1");
                param.put("terminal_id", AppInfo2.getInstance().getTerminalId());
                param.put("map_type", "wgs84");
                param.put("location_country", CountryInfo.getInstance().getCountryCode());
                param.put("location_cityid", UserSession.getInstance().getCityId());

                param.put("device_model", model);
                param.put("device_processor", processor);
                param.put("sdk", String.valueOf(Build.VERSION.SDK_INT));

                param.put("package", ActivityStateChecker.getPackageName(application));
                param.put("version_code", String.valueOf(ActivityStateChecker.getVersionCode(application)));

                // A failure reading the manifest issue only drops that one parameter, since the
                // others are already added. The failure is logged twice: to the console logger and
                // to the log file.
                try {
                    param.put("issue", CommonUtil.getManifestIssue(application));
                } catch (Exception ex) {
                    DriverLogger.getInstance().error("Apollo handleRequestParams getManifestIssue error " + ex);
                    DriverLogger.getInstance().logToFile("Apollo handleRequestParams getManifestIssue error");
                }
            }
        });
        TraceLogger.end("com.didiglobal.driver.core.app.init.ApolloConfigInit", "initApolloSDK");
    }

    @Override
    public String getName() {
        return "ApolloConfig";
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        initApollo(applicationHost.getApplication());
    }
}
