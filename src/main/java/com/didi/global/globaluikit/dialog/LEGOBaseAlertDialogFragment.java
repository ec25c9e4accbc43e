package com.didi.global.globaluikit.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog5.DialogStack;

/**
 * Base of the kit's alert dialogs: the subclass gives the content view. Shown dialogs are kept on
 * {@link DialogStack}, so only the newest of several is visible, and the one below comes back when
 * it is dismissed.
 */
public abstract class LEGOBaseAlertDialogFragment extends LEGOBaseDialogFragment {

    protected abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onStart() {
        boolean first = getDialog() != null && !getDialog().isShowing();
        super.onStart();
        if (first) {
            DialogStack.getInstance().push(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogStack.getInstance().pop();
    }
}
