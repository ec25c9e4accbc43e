/*
 * Grid holder for PixBankData items: clickListener registers one handler that receives the clicked
 * item, and two flags show or hide the often and all titles.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface IGlobalCashierPixGridViewHolder extends IGlobalCashierBaseViewHolder {

    void clickListener(@NotNull Function1<? super PixBankData, Unit> onClick);

    void updateItems(@NotNull List<PixBankData> items);

    void showOftenTitle(boolean show);

    void showAllTitle(boolean show);
}
