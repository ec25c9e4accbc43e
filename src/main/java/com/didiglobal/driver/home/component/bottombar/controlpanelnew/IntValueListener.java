/*
 * Callback that passes one int value to a listener when it changes.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

public interface IntValueListener {
    void onValueChanged(int value);
}
