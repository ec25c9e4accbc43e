/*
 * Alert dialog variant whose createContentView hook hands back whatever view the contentView field
 * holds, ignoring the inflater and container it is given.
 */
package com.didi.global.globaluikit.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Dialog fragment with a custom content view.
 */
public class LEGOCustomFragment extends LEGOBaseAlertDialogFragment {

    private View contentView;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return contentView;
    }
}
