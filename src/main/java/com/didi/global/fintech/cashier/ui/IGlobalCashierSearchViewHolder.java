/*
 * Search holder: inputListener takes a nullable String handler, both click setters require
 * handlers, and editable and showCancelBtn switch input and the cancel button on or off.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierSearchViewHolder extends IGlobalCashierBaseViewHolder {

    void inputListener(@Nullable Function1<? super String, Unit> listener);

    void searchViewClick(@NotNull Function0<Unit> onClickListener);

    void cancelClick(@NotNull Function0<Unit> onClickListener);

    void editable(boolean editable);

    void showCancelBtn(boolean showCancelBtn);

}
