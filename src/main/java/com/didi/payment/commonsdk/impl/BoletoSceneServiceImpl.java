/*
 * Supplies the Boleto marketing scene IDs and is registered with DRouter as a
 * MarketingSceneService under the SCENE_WALLET_BOLETO alias.
 */
package com.didi.payment.commonsdk.impl;

import static com.didi.payment.commonsdk.impl.BoletoSceneServiceImplKt.SCENE_WALLET_BOLETO;

import com.didi.drouter.annotation.Service;
import com.didi.payment.base.utils.WalletApolloUtil;
import com.didi.payment.marketing.service.MarketingSceneService;

import org.jetbrains.annotations.NotNull;

@Service(alias = SCENE_WALLET_BOLETO, function = MarketingSceneService.class)
public final class BoletoSceneServiceImpl implements MarketingSceneService {

    @NotNull
    @Override
    public String obtainBrazilSceneId() {
        // Picks one of two fixed IDs, depending on WalletApolloUtil.getSimEnvSceneId().
        return WalletApolloUtil.getSimEnvSceneId() ? "343598774611" : "343724069651";
    }

    @NotNull
    @Override
    public String obtainMexicoSceneId() {
        // Has no Mexico ID, so callers get an empty string.
        return "";
    }
}
