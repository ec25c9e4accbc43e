/*
 * Feature switches for the cashier. useNewCashier is true only when the experiment
 * "global_didipay_new_sdk" exists, is enabled, and its "new" parameter equals 1. useNewCashier4Pix
 * depends only on the Brazil passenger client check.
 */
package com.didi.payment.base.utils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class NewCashierApolloUtils {
    public static boolean useNewCashier() {
        boolean useNewCashier = false;
        ExperimentResult experimentResult = ExperimentManager.get("global_didipay_new_sdk");
        if ((experimentResult != null) && experimentResult.isEnabled()){
            //开表并且是灰度
            if (experimentResult.isEnabled()){
                //独立开关参数等于1，则生效新收银台
                int apolloNew = experimentResult.getParams().getValue("new", 1);
                if (apolloNew == 1){
                    useNewCashier = true;
                }
            }
        }
        return useNewCashier;
    }

    public static boolean useNewCashier4Pix() {
        if(WalletCommonParamsUtil.isPassengerBrazilClient()){
            return true;
        }
        return false;
    }
}
