package app.login.config;

import android.text.TextUtils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The sign-in settings that the experiment results hand out: passwords are sent encrypted when
 * the toggle login_password_encrypt is on and gives the public key (its parameter public_key).
 */
public final class LoginConfig {

    public static final String PASSWORD_ENCRYPT = "login_password_encrypt";
    public static final String PUBLIC_KEY = "public_key";

    private LoginConfig() {
    }

    public static boolean isPasswordEncryptEnabled() {
        ExperimentResult toggle = ExperimentManager.getToggle(PASSWORD_ENCRYPT, false);
        return toggle.isAllowed() && !TextUtils.isEmpty(toggle.getParams().getString(PUBLIC_KEY, null));
    }
}
