/*
 * Wallet service implementation, auto-registered, that maps an account's business type to the
 * matching wallet page. Unlisted types do nothing.
 */
package com.didi.payment.wallet.global.spi;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.didi.payment.base.service.IWalletService;
import com.didi.payment.wallet.global.utils.WalletRouter;

import registry.AutoRegistered;

@AutoRegistered
public class WalletServiceProvider implements IWalletService {
    @Override
    public void gotoAccountPage(@NonNull Activity activity, int businessType, AccountInfo extra) {

        // Only 0, 2 and 3 navigate. Any other value, such as 1, falls through the switch with no
        // action.
        switch (businessType) {
            case 0://无账户 去调用注册页面
                WalletRouter.gotoApplyAccountPage(activity);
                break;
            case 2://账户正在审核
                // The pending and failed pages both need the account info, so a null extra means
                // no page is opened for these types.
                if (extra != null) {
                    WalletRouter.gotoSignUpWaitingPage(activity, extra);
                }
                break;
            case 3://账户注册失败
                if (extra != null) {
                    WalletRouter.gotoFailedReasonPage(activity, extra);
                }
                break;
        }
    }




}
