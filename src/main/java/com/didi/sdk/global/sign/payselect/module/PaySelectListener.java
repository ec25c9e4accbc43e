/*
 * Callback contract for a payment-method picker: asks whether it is checked, and receives a chosen
 * item or a cancellation.
 */
package com.didi.sdk.global.sign.payselect.module;

import com.didi.sdk.global.sign.model.local.PayMethodItemInfo;

import org.jetbrains.annotations.NotNull;

public interface PaySelectListener {

    boolean isChecked();

    void onSelected(@NotNull PayMethodItemInfo item);

    void onCancel();

}
