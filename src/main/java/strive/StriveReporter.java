package strive;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a grab's status (its errno) as an analytics event.
 */
public final class StriveReporter {

    public static final StriveReporter instance = new StriveReporter();

    private StriveReporter() {
    }

    public void report(int errno) {
        Map<String, Object> params = new HashMap<>();
        params.put("errno", errno);
        OmegaSDKAdapter.trackEvent("tech_driver_strive_status", params);
    }
}
