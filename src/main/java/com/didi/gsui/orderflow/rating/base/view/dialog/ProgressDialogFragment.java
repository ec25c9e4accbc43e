/*
 * Wraps the SDK progress dialog fragment so that its message survives recreation and a cancel
 * listener is called on dismiss. setContent records the message in a field. onSaveInstanceState
 * writes that field under "message", and both onActivityCreated and onViewStateRestored read it
 * back and pass it to the superclass with the current cancelable flag. onDismiss calls the stored
 * listener with getDialog() on every dismissal, not only on cancel.
 */
package com.didi.gsui.orderflow.rating.base.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ProgressDialogFragment extends com.didi.sdk.view.dialog.ProgressDialogFragment {

    private String content;
    private DialogInterface.OnCancelListener cancelListener = null;

    private void restoreSavedInstance(Bundle bundle) {
        if (bundle != null) {
            // The assignment also refills the field, so a later save writes the restored message
            // again instead of null.
            super.setContent(content = bundle.getString("message"), isCancelable());
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        restoreSavedInstance(bundle);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (null != cancelListener){
            cancelListener.onCancel(getDialog());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("message",content);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreSavedInstance(savedInstanceState);
    }

    @Override
    public void setContent(String message, boolean cancelable) {
        content = message;
        // Setting the fragment's own flag keeps isCancelable() in line with the message, so a
        // restore reapplies the same cancelable value.
        setCancelable(cancelable);
        super.setContent(message,cancelable);
    }

    public void setmCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

}
