package com.didi.payment.wallet_ui.viewbuilder;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * Makes a view for a context: the kit's dialogs insert what a builder makes into their content.
 */
public interface ViewBuilder {
    @Nullable
    View build(@Nullable Context context);
}
