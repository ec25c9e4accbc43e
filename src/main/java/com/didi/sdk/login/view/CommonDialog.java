package com.didi.sdk.login.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The common dialog of the sign-in views. The rating pages hold one as a field; a plain dialog.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }
}
