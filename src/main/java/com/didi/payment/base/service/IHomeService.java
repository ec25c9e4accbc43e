/*
 * Wallet home service exposing non-null source strings and the wallet main list activity class.
 */
package com.didi.payment.base.service;

import org.jetbrains.annotations.NotNull;

/**
 * 钱包首页服务
 */
public interface IHomeService extends IModuleService {
    @NotNull
    String getSource();
    @NotNull
    String getSourceFromHome();

    @NotNull Class<?> getWalletMainListActivity();
}
