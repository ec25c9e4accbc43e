// Stand-in for the sign-in SDK's (com.didi.unifylogin) dialog button: its text and what a click
// on it does.
package com.didi.unifylogin.base.view.a_2;

import com.didi.sdk.view.dialog.AlertDialogFragment;

public class e_2 {

    public final String text;
    public final AlertDialogFragment.ButtonListener listener;

    public e_2(String text, AlertDialogFragment.ButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
