/*
 * Two-method callback for a cancel choice or a confirm choice.
 */
package com.didiglobal.pay.valmerex.prepaidcard;

public interface ActionCallback {
    public void onCancel();

    public void onConfirm();
}
