/*
 * Auto-registered implementation of the wallet router-callback interface. Each getRouterCallback
 * call returns a new RouterKtx.WalletRouterCallBack rather than a shared one.
 */
package com.didi.payment.wallet.global.exts;

import com.didi.drouter.router.RouterCallback;
import com.didi.payment.base.router.IWalletDRouterCallBack;

import registry.AutoRegistered;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     Description: 路由回调实现类
 * </pre>
 */

@AutoRegistered
public final class WalletDRouterCallBack implements IWalletDRouterCallBack {
    @NotNull
    @Override
    public RouterCallback getRouterCallback() {
        return new RouterKtx.WalletRouterCallBack();
    }
}
