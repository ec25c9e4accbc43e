package com.didi.global.fintech.cashier.core.contract;

import com.didi.global.fintech.cashier.model.net.request.PrepayRequest;
import com.didi.global.fintech.cashier.model.net.response.GlobalCashierAdyen3DSModel;
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel;

import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.network.model.ThreedsError;

/**
 * The outcome of a 3DS action (Adyen or Cybs), told to the page that started it.
 */
public interface IGlobalCashierThreeDSActionCallback {

    void onThreeDSCancel(ThreedsError error, ThreeDSFactory.ThreeDSModel model);

    void onThreeDSFailed(ThreedsErrorModel model, String type);

    void onAdyenThreeDSSuccess(GlobalCashierAdyen3DSModel data);

    void onCybsThreeDSSuccess(PrepayRequest.ThreeDSV2 data, String ucid);
}
