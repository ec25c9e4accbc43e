/*
 * Alert dialog variant whose createContentView hook always returns null, ignoring the inflater and
 * container, so no custom content view is supplied.
 */
package com.didi.global.globaluikit.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Dialog fragment without a custom content view.
 */
public class LEGODialogFragment extends LEGOBaseAlertDialogFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }
}
