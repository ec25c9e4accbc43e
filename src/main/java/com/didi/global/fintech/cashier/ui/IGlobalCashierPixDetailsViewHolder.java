/*
 * Holder contract for a Pix details screen. Its update methods fill in bank info, term links, a
 * title with a description and link URLs, and the button text. Two setters attach the term and
 * button click handlers.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import com.didi.global.fintech.cashier.ui.viewholder.BankLinkItem;
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierPixDetailsViewHolder extends IGlobalCashierBaseViewHolder {

    void updateBankInfo(@Nullable PixBankData data);

    void updateTerm(@Nullable List<BankLinkItem> data);

    void updateDetail(@Nullable String title, @Nullable String desc, @Nullable List<String> linkUrl);

    void updateBtn(@Nullable String text);

    /**
     * Both click setters take nullable Kotlin function types, and the term handler receives a
     * String.
     */
    void setOnTermClick(@Nullable Function1<? super String, Unit> onClick);

    void setOnBtnClick(@Nullable Function0<Unit> onClick);
}
