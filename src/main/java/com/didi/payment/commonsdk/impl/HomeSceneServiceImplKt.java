/*
 * Holds the alias under which HomeSceneServiceImpl is registered with DRouter.
 */
package com.didi.payment.commonsdk.impl;

import org.jetbrains.annotations.NotNull;

public final class HomeSceneServiceImplKt {

    @NotNull
    public static final String SCENE_WALLET_HOME = "wallet_home_scene";
}
