/*
 * Supplies the payment-result marketing scene IDs for Brazil and Mexico and is registered with
 * DRouter as a MarketingSceneService under the SCENE_WALLET_PAY_RESULT alias.
 */
package com.didi.payment.commonsdk.impl;

import static com.didi.payment.commonsdk.impl.PayResultSceneServiceImplKt.SCENE_WALLET_PAY_RESULT;

import com.didi.drouter.annotation.Service;
import com.didi.payment.base.utils.WalletApolloUtil;
import com.didi.payment.marketing.service.MarketingSceneService;

import org.jetbrains.annotations.NotNull;

@Service(alias = SCENE_WALLET_PAY_RESULT, function = MarketingSceneService.class)
public final class PayResultSceneServiceImpl implements MarketingSceneService {

    @NotNull
    @Override
    public String obtainBrazilSceneId() {
        // WalletApolloUtil.getSimEnvSceneId() selects between the two fixed Brazil IDs.
        return WalletApolloUtil.getSimEnvSceneId() ? "343597890120" : "343598211877";
    }

    @NotNull
    @Override
    public String obtainMexicoSceneId() {
        // Uses the same flag as obtainBrazilSceneId to choose between the two Mexico IDs.
        return WalletApolloUtil.getSimEnvSceneId() ? "343597890136" : "343598479855";
    }
}
