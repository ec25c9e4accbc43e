/*
 * Listener for password entry: closing, finished input that may be null, or a forgotten-password
 * request.
 */
package com.didiglobal.pay.valmerex.prepaidcard;

import org.jetbrains.annotations.Nullable;

public interface PasswordInputListener {
    public void onClose();

    public void onInputDone(@Nullable String password);

    public void onForgotPassword();
}
