package app.login.util;

import android.content.Context;

import com.didiglobal.driver.core.support.util.RsaUtils;

import app.login.config.LoginConfig;
import experiment.ExperimentManager;

/**
 * Encrypts a password for the sign-in service with the public key that the toggle
 * login_password_encrypt gives (see LoginConfig); null when there is no key or it fails.
 */
public final class PasswordEncoder {

    private PasswordEncoder() {
    }

    public static String encode(Context context, String password) {
        String key = ExperimentManager.getToggle(LoginConfig.PASSWORD_ENCRYPT, false)
                .getParams().getString(LoginConfig.PUBLIC_KEY, null);
        return key == null ? null : RsaUtils.encryptByPublicKey(key, password);
    }
}
