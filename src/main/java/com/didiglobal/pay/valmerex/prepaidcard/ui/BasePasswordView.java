/*
 * Abstract password field provider that adds only a hook for attaching a Fragment; every interface
 * method is left to subclasses.
 */
package com.didiglobal.pay.valmerex.prepaidcard.ui;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public abstract class BasePasswordView implements PasswordFieldProvider {
    public abstract void onAttachFragment(@NotNull Fragment context);
}
