package app.login.config;

import android.content.Context;
import android.text.TextUtils;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.utils.LoginState;

import org.json.JSONObject;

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

    /** The texts of the flow's screens, as the settings that the service gave its steps hold them. */
    public static Texts getTexts(FragmentMessenger messenger) {
        return new Texts(messenger);
    }

    public static final class Texts {

        private final FragmentMessenger messenger;

        Texts(FragmentMessenger messenger) {
            this.messenger = messenger;
        }

        /** The new phone screen's title ("title" of its step's settings); null without one. */
        public String getTitle(Context context) {
            return text(LoginState.STATE_NEW_PHONE, "title");
        }

        /** The new phone screen's subtitle ("subtitle" of its step's settings); null without one. */
        public String getSubTitle(Context context) {
            return text(LoginState.STATE_NEW_PHONE, "subtitle");
        }

        /** The account's phone before the change. */
        public String getOldPhone(Context context) {
            return messenger != null ? messenger.getCell() : null;
        }

        private String text(LoginState state, String key) {
            ActionResponse.Action action = messenger != null ? messenger.getAction(state) : null;
            JSONObject config = action != null ? action.config : null;
            return config != null && config.has(key) ? config.optString(key) : null;
        }
    }
}
