/*
 * Holds the alias under which PixHomeSceneServiceImpl is registered with DRouter.
 */
package com.didi.payment.commonsdk.impl;

import org.jetbrains.annotations.NotNull;

public final class PixHomeSceneServiceImplKt {

    @NotNull
    public static final String SCENE_WALLET_PIX_HOME = "wallet_pix_home_scene";
}
