package utils;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Collections;

/**
 * Tracks the CPF page of the phone change: that it was shown, and how long it stayed.
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void trackShow() {
        OmegaSDKAdapter.trackEvent("tone_p_x_login_cpf_input_sw");
    }

    public static void trackDuration(long millis) {
        OmegaSDKAdapter.trackEvent("tone_p_x_login_cpf_input_duration",
                Collections.singletonMap("duration", millis));
    }
}
