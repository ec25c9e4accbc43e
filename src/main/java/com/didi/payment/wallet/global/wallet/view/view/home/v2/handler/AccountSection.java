/*
 * Serializable holder for four nullable account values: an IWalletService.AccountInfo plus three
 * KYC-related fields. Each field is read and written only through its own getter and setter, with
 * no checks or defaults, so any of them stays null until it is set.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

import com.didi.payment.base.service.IWalletService;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class AccountSection implements Serializable {

    @Nullable
    private IWalletService.AccountInfo accountStatus;

    @Nullable
    private String fullKycStatus;

    @Nullable
    private String kycStatus;

    /**
     * Boxed Boolean with three states, where null means never set, so a caller that unboxes it to
     * a primitive must check for null first.
     */
    @Nullable
    private Boolean supportFullKyc;

    @Nullable
    public final IWalletService.AccountInfo getAccountStatus() {
        return accountStatus;
    }

    @Nullable
    public final String getFullKycStatus() {
        return fullKycStatus;
    }

    @Nullable
    public final String getKycStatus() {
        return kycStatus;
    }

    @Nullable
    public final Boolean getSupportFullKyc() {
        return supportFullKyc;
    }

    public final void setAccountStatus(@Nullable IWalletService.AccountInfo accountStatus) {
        this.accountStatus = accountStatus;
    }

    public final void setFullKycStatus(@Nullable String fullKycStatus) {
        this.fullKycStatus = fullKycStatus;
    }

    public final void setKycStatus(@Nullable String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public final void setSupportFullKyc(@Nullable Boolean supportFullKyc) {
        this.supportFullKyc = supportFullKyc;
    }
}
