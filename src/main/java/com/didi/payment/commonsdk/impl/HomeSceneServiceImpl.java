/*
 * Supplies the wallet home marketing scene IDs for Brazil and Mexico and is registered with
 * DRouter as a MarketingSceneService under the SCENE_WALLET_HOME alias.
 */
package com.didi.payment.commonsdk.impl;

import static com.didi.payment.commonsdk.impl.HomeSceneServiceImplKt.SCENE_WALLET_HOME;

import com.didi.drouter.annotation.Service;
import com.didi.payment.base.utils.WalletApolloUtil;
import com.didi.payment.marketing.service.MarketingSceneService;

import org.jetbrains.annotations.NotNull;

@Service(alias = SCENE_WALLET_HOME, function = MarketingSceneService.class)
public final class HomeSceneServiceImpl implements MarketingSceneService {

    @NotNull
    @Override
    public String obtainBrazilSceneId() {
        // When WalletApolloUtil.getSimEnvSceneId() is true, the first literal is returned;
        // otherwise the second.
        return WalletApolloUtil.getSimEnvSceneId() ? "343597958226" : "343598157534";
    }

    @NotNull
    @Override
    public String obtainMexicoSceneId() {
        // Makes the same flag-based choice as obtainBrazilSceneId, but between the Mexico IDs.
        return WalletApolloUtil.getSimEnvSceneId() ? "343597896057" : "343597894785";
    }
}
