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
    public static final String DELETE_FAILED_TEXT_STYLE = "login_delete_failed_text_style";
    public static final String MENU_ITEM_HIDDEN = "login_menu_item_hidden";

    private LoginConfig() {
    }

    public static boolean isPasswordEncryptEnabled() {
        ExperimentResult toggle = ExperimentManager.getToggle(PASSWORD_ENCRYPT, false);
        return toggle.isAllowed() && !TextUtils.isEmpty(toggle.getParams().getString(PUBLIC_KEY, null));
    }

    /** Whether a refused account deletion shows its reasons as plain text (toggle login_delete_failed_text_style). */
    public static boolean useTextStyleDeletePage() {
        return ExperimentManager.getToggle(DELETE_FAILED_TEXT_STYLE, false).isAllowed();
    }

    /** Whether the code page's extra menu item is hidden, as the toggle says. */
    public static boolean isMenuItemHidden() {
        return ExperimentManager.getToggle(MENU_ITEM_HIDDEN, false).isAllowed();
    }
}
