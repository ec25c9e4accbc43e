/*
 * Serializable holder for a balance string, a title and a link, all nullable, plus one derived
 * getter that hides the balance when amounts are not to be shown.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class AccountBalance implements Serializable {

    @Nullable
    private String balance;

    @Nullable
    private String linkUrl;

    @Nullable
    private String title;

    @Nullable
    public final String getBalance() {
        return balance;
    }

    @Nullable
    public final String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setBalance(@Nullable String balance) {
        this.balance = balance;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Returns the raw balance only when WalletHomeAmountStatus reports that amounts are shown;
     * otherwise it returns getEncryptionStr(4) and never exposes the stored value, which
     * getBalance still returns as is.
     */
    @Nullable
    public final String getLocalBalance() {
        return WalletHomeAmountStatus.Companion.isShowAmount() ? balance : WalletHomeAmountStatus.Companion.getEncryptionStr(4);
    }
}
