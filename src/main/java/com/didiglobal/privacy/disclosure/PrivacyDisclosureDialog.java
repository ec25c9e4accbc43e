/*
 * Concrete disclosure dialog whose onChoiceMade passes the context and the stamped tracking data
 * to privacykit.HawaiiYawHandler.handle.
 */
package com.didiglobal.privacy.disclosure;

import android.content.Context;

public class PrivacyDisclosureDialog extends PrivacyDisclosureBaseDialog {
    @Override
    protected void onChoiceMade(Context context, privacykit.PrivacyDialogBuilder builer) {
        privacykit.HawaiiYawHandler.handle(context, builer);
    }

}
