/*
 * Header holder with a single update call that sets a nullable title together with a required
 * click handler.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFastPayHeaderViewHolder extends IGlobalCashierBaseViewHolder {

    void updateHeaderInfo(@NotNull Function0<Unit> onClick, @Nullable String title);
}
