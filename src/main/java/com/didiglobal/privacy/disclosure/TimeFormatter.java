package com.didiglobal.privacy.disclosure;

import android.content.Context;

import privacykit.GenericNaviController;

/**
 * The driver app's answers to the registrar: the dialog theme, and whether a request still needs
 * the disclosure.
 */
final class TimeFormatter {

    private TimeFormatter() {
    }

    static int resolveTheme(Context context) {
        return R.style.PrivacyDisclosureDialog;
    }

    /**
     * A request whose permissions are all granted already needs no disclosure; one that names no
     * permission always does.
     */
    static boolean isDisclosureNeeded(Context context, GenericNaviController request) {
        return !PrivacyDisclosureRegistrar.allGranted(context, request.getPermissions());
    }
}
