/*
 * Models a reply whose data object holds the account status as an IWalletService.AccountInfo,
 * beside the shared WBaseResp fields.
 */
package com.didi.payment.kycservice.net.response;

import com.didi.payment.base.service.IWalletService;
import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PixCreate99PayAccountResp extends WBaseResp {

    /**
     * Null until set or filled from a reply; callers must check it, and then accountStatus, before
     * use.
     */
    @Nullable
    private DataBean data;

    @Nullable
    public final DataBean getData() {
        return data;
    }

    public final void setData(@Nullable DataBean data) {
        this.data = data;
    }

    public  static final class DataBean implements Serializable {

        @Nullable
        private IWalletService.AccountInfo accountStatus;

        @Nullable
        public final IWalletService.AccountInfo getAccountStatus() {
            return accountStatus;
        }

        public final void setAccountStatus(@Nullable IWalletService.AccountInfo accountStatus) {
            this.accountStatus = accountStatus;
        }

    }
}
