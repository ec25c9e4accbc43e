/*
 * Response wrapper whose data object carries one IWalletService.AccountInfo, held in a field named
 * accountStatus; both levels are null when the server leaves them out.
 */
package com.didi.payment.pix.net.response;

import com.didi.payment.base.service.IWalletService;
import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PixCreate99PayAccountResp extends WBaseResp {
    @Nullable
    private DataBean data;

    public static final class DataBean implements Serializable {
        @Nullable
        private IWalletService.AccountInfo accountStatus;

        @Nullable
        public final IWalletService.AccountInfo getAccountStatus() {
            return this.accountStatus;
        }

        public final void setAccountStatus(@Nullable IWalletService.AccountInfo accountStatus) {
            this.accountStatus = accountStatus;
        }
    }

    @Nullable
    public final DataBean getData() {
        return this.data;
    }

    public final void setData(@Nullable DataBean data) {
        this.data = data;
    }

}
