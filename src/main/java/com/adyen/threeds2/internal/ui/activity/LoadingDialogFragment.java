/*
 * Shows a modal loading screen: createInstance builds the fragment, and onCreateView makes its
 * dialog window transparent, disables cancelation and inflates the indicator layout. Both also
 * write the static counter hint from state, which this class never assigns.
 */
package com.adyen.threeds2.internal.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Non-cancelable dialog fragment showing a loading indicator.
 */
public class LoadingDialogFragment extends DialogFragment {
    private static int state = 1;
    private static int hint = 0;


    /**
     * Creates a Loading Dialog instance.
     *
     * @return A LoadingDialogFragment instance.
     */
    public static LoadingDialogFragment createInstance() {
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        int current = state;
        // These steps add 0x17 to current through xor and carry terms; with state 1 the sum is 24,
        // which is stored in hint.
        int i = current & ~0x17 | ~current & 0x17;
        int i1 = -(-((current & 0x17) << 1));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        hint = i2 % 128;
        int i3 = i2 % 2;
        return loadingDialogFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        View view = inflater.inflate(2131492874, container, false);
        int current = state;
        int i = current & ~0x55 | ~current & 0x55;
        int i1 = (current & 0x55) << 1;
        // i2 is current plus 0x55, so with state fixed at 1 it is 86 and the even branch returns
        // the view.
        int i2 = (i & i1) + (i1 | i);
        hint = i2 % 128;
        if (i2 % 2 == 0) {
            return view;
        }
        try {
            int i3 = 20 / 0;
            return view;
        } catch (Throwable th) {
            throw th;
        }
    }
}
