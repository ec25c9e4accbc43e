package com.didi.global.fintech.cashier.base.common.verifyaction.handler;

import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback;
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData;

/**
 * One step of a multi-verify action (cvv, 3DS, risk control...): it runs, writes what it got into
 * the shared result data and tells the callback whether the chain goes on.
 */
public interface MultiVerifyItemHandler {

    void process(MultiVerifyResultData resultData, IMultiVerifyCallback callback);

    /** The step's name in the action's list. */
    String getVerifyType();

    void onDestroy();
}
