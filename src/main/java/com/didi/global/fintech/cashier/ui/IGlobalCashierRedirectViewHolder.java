/*
 * Redirect holder that sets its texts, toggles the download button and the brand, loads a bank
 * logo URL and attaches a download click handler.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierRedirectViewHolder extends IGlobalCashierBaseViewHolder {

    /**
     * All three texts are passed as int resource IDs rather than strings.
     */
    void updateContent(int titleResId, int descResId, int tipsResId);

    void showDownloadBtn(boolean isShow);

    void showBrand(boolean isShow);

    void updateBankLogo(@Nullable String logoUrl);

    void updateDownloadBtn(@Nullable Function0<Unit> onClickListener);

}
