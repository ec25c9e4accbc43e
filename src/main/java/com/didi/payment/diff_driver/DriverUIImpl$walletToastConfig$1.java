/*
 * Supplies the wallet toast configuration that DriverUIImpl returns. Gravity and both offsets are
 * delegated to IWalletToastConfig.DefaultImpls, so the interface's default toast placement stays
 * unchanged.
 */
package com.didi.payment.diff_driver;

import com.didi.payment.wallet_ui.IWalletToastConfig;

public final class DriverUIImpl$walletToastConfig$1
        implements IWalletToastConfig {
    DriverUIImpl$walletToastConfig$1() {
    }

    @Override
    public int getGravity() {
        return IWalletToastConfig.DefaultImpls.getGravity(this);
    }

    @Override
    public int getOffsetX() {
        return IWalletToastConfig.DefaultImpls.getOffsetX(this);
    }

    @Override
    public int getOffsetY() {
        return IWalletToastConfig.DefaultImpls.getOffsetY(this);
    }
}
