/*
 * Holds the alias under which BoletoSceneServiceImpl is registered with DRouter.
 */
package com.didi.payment.commonsdk.impl;

import org.jetbrains.annotations.NotNull;

public final class BoletoSceneServiceImplKt {

    @NotNull
    public static final String SCENE_WALLET_BOLETO = "wallet_boleto_scene";
}
