/*
 * Holds the alias string under which PayResultSceneServiceImpl is registered with DRouter.
 */
package com.didi.payment.commonsdk.impl;

import org.jetbrains.annotations.NotNull;

public final class PayResultSceneServiceImplKt {

    @NotNull
    public static final String SCENE_WALLET_PAY_RESULT = "wallet_pay_result_scene";
}
