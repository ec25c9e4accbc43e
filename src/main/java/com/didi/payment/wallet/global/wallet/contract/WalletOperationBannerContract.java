package com.didi.payment.wallet.global.wallet.contract;

import com.didi.payment.wallet.global.model.resp.model.WalletOperationItem;

/** A result page's operation panel: the items of the server's WalletOperationSection. */
public interface WalletOperationBannerContract {

    /** Told when an item of the panel shows and when it is tapped. */
    interface Listener {

        void onOperationItemClicked(WalletOperationItem item);

        void onOperationItemShown(WalletOperationItem item);
    }
}
