/*
 * Contract for a password field: title, subtitle and hint text that depend on a Context, an
 * integer id, validity and enabled checks, a reset, and a method that opens a password dialog from
 * a Fragment with an optional callback and prefilled input.
 */
package com.didiglobal.pay.valmerex.prepaidcard.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didiglobal.pay.valmerex.prepaidcard.IPasswordCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PasswordFieldProvider {
    @Nullable
    String getTitle(@Nullable Context context);

    @Nullable
    String getSubtitle(@Nullable Context context);

    @Nullable
    String getHint(@Nullable Context context);

    int getID();

    boolean isValid();

    boolean isEnabled();

    void reset();

    void showPasswordDialog(@NotNull Fragment context, @Nullable IPasswordCallback callback, @Nullable String inputPassword);
}
