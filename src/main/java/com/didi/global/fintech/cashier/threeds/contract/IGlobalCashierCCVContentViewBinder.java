/*
 * Binds an IGlobalCashierCVVViewHolder: it reports drawer clicks, reads the entered CVV text,
 * which may be null, and registers a text change listener.
 */
package com.didi.global.fintech.cashier.threeds.contract;

import kotlin.Unit;

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierCVVViewHolder;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierCCVContentViewBinder extends IGlobalCashierBaseViewBinder<IGlobalCashierCVVViewHolder> {

    void onDrawerClick();

    @Nullable
    String getCvvContent();

    /**
     * The listener takes an Integer and returns Unit, matching a Kotlin lambda of type (Int) ->
     * Unit.
     */
    void registerTextChangeListener(@NotNull Function1<? super Integer, Unit> onTextChanged);
}
