package config;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import experiment.ExperimentManager;

/**
 * The sign-in screens' A/B rule for new passwords, read from the kept experiment results: when it
 * is on, a new password follows the stricter rule.
 */
public final class AbTestUtils {

    private static final String PASSWORD_RULE = "login_password_rule";

    private AbTestUtils() {
    }

    public static boolean isEnabled() {
        return ExperimentManager.getExperiment(PASSWORD_RULE).isAllowed();
    }

    public static Exposure with(FragmentMessenger messenger) {
        return new Exposure(messenger);
    }

    /** Reports that the rule was applied in the flow's present scene. */
    public static final class Exposure {

        private final FragmentMessenger messenger;

        Exposure(FragmentMessenger messenger) {
            this.messenger = messenger;
        }

        public void apply(Context context) {
            Map<String, Object> params = new HashMap<>();
            params.put("scene", messenger != null ? messenger.getSceneNum() : -1);
            params.put("allow", isEnabled() ? 1 : 0);
            OmegaSDKAdapter.trackEvent(PASSWORD_RULE + "_sw", params);
        }
    }
}
