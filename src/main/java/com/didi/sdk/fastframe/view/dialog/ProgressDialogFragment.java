/*
 * Keeps the progress dialog's message across fragment recreation. setContent records the message,
 * onSaveInstanceState writes it to the bundle, and onActivityCreated and onViewStateRestored both
 * read it back into the parent through restoreSavedInstance. A listener set with
 * setmCancelListener gets onCancel on every dismissal.
 */
package com.didi.sdk.fastframe.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Progress Dialog Fragment which support fastFrame
 */
public class ProgressDialogFragment extends com.didi.sdk.view.dialog.ProgressDialogFragment {
    private static final String MESSAGE = "message";
    private String mMessage;
    private DialogInterface.OnCancelListener mCancelListener = null;

    /**
     * Does nothing on a first creation, when the bundle is null; the current isCancelable value is
     * reused because only the message is saved.
     */
    private void restoreSavedInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mMessage = savedInstanceState.getString(MESSAGE);
            // Calls the parent directly, since the message is already stored and setCancelable
            // needs no second call.
            super.setContent(mMessage, isCancelable());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreSavedInstance(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCancelListener != null) {
            // Called from onDismiss, so the listener fires even when the dialog is closed by code
            // rather than cancelled.
            mCancelListener.onCancel(getDialog());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(MESSAGE, mMessage);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreSavedInstance(savedInstanceState);
    }

    @Override
    public void setContent(String message, boolean cancelable) {
        // This field is what onSaveInstanceState writes out.
        mMessage = message;
        setCancelable(cancelable);
        super.setContent(message, cancelable);
    }

    public void setmCancelListener(DialogInterface.OnCancelListener mCancelListener) {
        this.mCancelListener = mCancelListener;
    }
}
