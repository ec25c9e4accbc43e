/*
 * Supplies the Pix home marketing scene ID and is registered with DRouter as a
 * MarketingSceneService under the SCENE_WALLET_PIX_HOME alias.
 */
package com.didi.payment.commonsdk.impl;

import static com.didi.payment.commonsdk.impl.PixHomeSceneServiceImplKt.SCENE_WALLET_PIX_HOME;

import com.didi.drouter.annotation.Service;
import com.didi.payment.base.utils.WalletApolloUtil;
import com.didi.payment.marketing.service.MarketingSceneService;

import org.jetbrains.annotations.NotNull;

@Service(alias = SCENE_WALLET_PIX_HOME, function = MarketingSceneService.class)
public final class PixHomeSceneServiceImpl implements MarketingSceneService {

    @NotNull
    @Override
    public String obtainBrazilSceneId() {
        // Returns one of two fixed IDs, chosen by WalletApolloUtil.getSimEnvSceneId().
        return WalletApolloUtil.getSimEnvSceneId() ? "345973286726" : "349634534247";
    }

    @NotNull
    @Override
    public String obtainMexicoSceneId() {
        // Has no Mexico ID, so callers get an empty string.
        return "";
    }
}
