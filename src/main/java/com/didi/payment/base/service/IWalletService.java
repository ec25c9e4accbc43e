/*
 * Wallet service that opens the account page for a result, using the request code and a
 * serializable AccountInfo that describes its title, texts and function entries.
 */
package com.didi.payment.base.service;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包服务
 */
public interface IWalletService {

    void gotoAccountPage(@NonNull Activity activity, int requestCode, AccountInfo accountInfo);

    class AccountInfo implements Serializable {
        public boolean isAllowFullKyc;//是否可以做全面KYC
        public String title;
        public String comment;
        public List<WalletFunction> entries;
        public String subTitle;
    }

    class WalletFunction implements Serializable {
        public String iconUrl;
        public String desc;
    }
}
