/*
 * A disclosure dialog whose only override hands the choice's builder to
 * PrivacyDisclosureManager.handleLocalChoice.
 */
package com.didiglobal.privacy.disclosure;

import android.content.Context;

public class PrivacyDisclosureLocalDialog extends PrivacyDisclosureBaseDialog {
    @Override
    protected void onChoiceMade(Context context, privacykit.PrivacyDialogBuilder privacyDialogBuilder) {
        PrivacyDisclosureManager.handleLocalChoice(context, privacyDialogBuilder);
    }
}
