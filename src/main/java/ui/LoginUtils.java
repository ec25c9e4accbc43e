package ui;

import android.content.Context;

import com.didi.unifylogin.view.R;

/**
 * Helpers of the phone entry screen.
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    /** Tells that the number cannot be switched on this screen. */
    public static void showNumberTip(Context context, InputPhoneView view) {
        view.showErrorMessage(context.getString(R.string.login_number_switch_tip));
    }
}
