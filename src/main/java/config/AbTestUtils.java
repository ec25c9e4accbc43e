package config;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import experiment.ExperimentManager;

/**
 * The sign-in screens' A/B rules, read from the kept experiment results: when the password rule is
 * on, a new password follows the stricter rule; the others pick a dialog style and a layout.
 */
public final class AbTestUtils {

    private static final String PASSWORD_RULE = "login_password_rule";
    private static final String DIALOG_STYLE = "login_dialog_new_style";
    private static final String DELETE_ACCOUNT_LAYOUT = "login_delete_account_manual_ab";
    private static final String SMS_HINT = "login_password_sms_hint";
    private static final String PHONE_TITLE = "login_phone_title";

    private AbTestUtils() {
    }

    public static boolean isEnabled() {
        return ExperimentManager.getExperiment(PASSWORD_RULE).isAllowed();
    }

    /** The sign-in dialogs' new style: its own layout and a narrower window. */
    public static boolean isNewStyle() {
        return ExperimentManager.getExperiment(DIALOG_STYLE).isAllowed();
    }

    /** The manual account deletion screen's second layout. */
    public static boolean isDeleteAccountAbEnabled() {
        return ExperimentManager.getExperiment(DELETE_ACCOUNT_LAYOUT).isAllowed();
    }

    /** The password page offers the sign-in by SMS code. */
    public static boolean isSmsHintEnabled() {
        return ExperimentManager.getExperiment(SMS_HINT).isAllowed();
    }

    /** The phone entry screen's title: the experiment's "title", empty when it gives none. */
    public static String getTitleText() {
        return ExperimentManager.getExperiment(PHONE_TITLE).getParams().getString("title", "");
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
