package com.didi.global.fintech.cashier.core.contract;

import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData;
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel;

import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.network.model.ThreedsError;

/**
 * The outcome of a multi-verify action, told to the page (or presenter) that started it.
 */
public interface IGlobalCashierMultiVerifyActionCallback {

    void onMultiVerifySuccess(MultiVerifyResultData multiVerifyResultData);

    void onMultiVerifyRiskControlFail(int code, String riskMessage);

    void onMultiVerifyRiskControlCancel(String type);

    void onMultiVerifyCvvCancel(ThreedsError error);

    void onMultiVerifyCybsCancel(ThreedsError error, ThreeDSFactory.ThreeDSModel threeDSModel);

    void onMultiVerifyCybsFail(ThreedsErrorModel model, String type);
}
