/*
 * Reports the SIM operator's country and network codes as data_mcc and data_mnc. It does so only
 * when the SIM is ready, the experiment toggle is enabled and the toggle's mccmnc parameter is 1;
 * otherwise getMap returns an empty map.
 */
package app.bridge;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;
import registry.AutoRegistered;
import com.didichuxing.driver.sdk.DriverApplication;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import pay.MapSource;
import java.util.HashMap;
import java.util.Map;

@AutoRegistered
public class DeviceInfoProvider implements MapSource {

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> bizParams = new HashMap<>();
        Pair<String, String> data_mcc_mnc = getSimOperatorPair();
        if (null != data_mcc_mnc) {
            bizParams.put("data_mcc", data_mcc_mnc.first);
            bizParams.put("data_mnc", data_mcc_mnc.second);
        }
        return bizParams;
    }

    /**
     * Returns null at the first gate that fails, so getMap adds either both keys or none.
     */
    private Pair<String, String> getSimOperatorPair() {
        Context context = DriverApplication.getInstance().getApplicationContext();
        if (null == context) {
            return null;
        }
        TelephonyManager telephonyManager = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        ExperimentResult toggle = ExperimentManager.getToggle("ibt_call_collect_device_info");
        boolean exp = toggle.isEnabled();
        if (!exp) {
            return null;
        }
        // A missing parameter falls back to -1, which the next check treats like any value other
        // than 1: no data.
        int expVal = toggle.getExperiment().getParam(
                "mccmnc",
                -1
        );
        if (expVal != 1) {
            return null;
        }
        String operator = telephonyManager.getSimOperator();
        // Needs at least four characters: three for the country code and one or more for the
        // network code.
        if (operator == null || operator.length() < 4) {
            return null;
        }
        String mcc = operator.substring(0, 3);
        // For example, "12345" splits into "123" and "45".
        String mnc = operator.substring(3);
        return new Pair<>(mcc, mnc);
    }
}
