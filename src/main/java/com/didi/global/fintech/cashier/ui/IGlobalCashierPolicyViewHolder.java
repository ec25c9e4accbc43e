/*
 * Policy holder: updatePolicy sets a check flag with a Boolean change listener, plus AcceptContent
 * data with a String link listener; two further calls set a brand logo URL and text.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import com.didi.global.fintech.cashier.ui.viewholder.AcceptContent;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierPolicyViewHolder extends IGlobalCashierBaseViewHolder {

    void updatePolicy(boolean check, @Nullable Function1<? super Boolean, Unit> changeListener,
                      @Nullable List<AcceptContent> data, @Nullable Function1<? super String, Unit> linkListener);

    void updateBrandLogo(@Nullable String url);

    void updateContent(@Nullable String text);
}
