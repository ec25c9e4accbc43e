/*
 * Callback interface with a single onRegister hook that takes no arguments.
 */
package com.didi.payment.base.screenshot;

public interface IRegisterScreenShotFirstListener {

    void onRegister();
}
