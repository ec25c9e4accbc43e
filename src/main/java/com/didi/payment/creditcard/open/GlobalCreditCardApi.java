package com.didi.payment.creditcard.open;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Opens the card module's screens for a result. Each screen gets its param under
 * {@link #EXTRA_PARAM}; a null host opens nothing. The screens themselves belong to the card
 * module and are not among these sources.
 */
public class GlobalCreditCardApi {

    public static final String EXTRA_PARAM = "param_data_add_card";

    static final String ADD_CARD_ACTIVITY =
        "com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardAddOptV2Activity";
    static final String CARD_DETAIL_ACTIVITY =
        "com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardDetailActivity";
    static final String VERIFY_BALANCE_ACTIVITY =
        "com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardVerifyActivity";

    public void startAddCreditCardActivity(Activity activity, int requestCode,
                                           DidiGlobalAddCardData.AddCardParam param) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent(activity, ADD_CARD_ACTIVITY, param), requestCode);
    }

    public void startAddCreditCardActivity(Fragment fragment, int requestCode,
                                           DidiGlobalAddCardData.AddCardParam param) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        fragment.startActivityForResult(intent(fragment.getActivity(), ADD_CARD_ACTIVITY, param), requestCode);
    }

    public void startCreditCardDetailActivity(Activity activity, int requestCode,
                                              DidiGlobalDeleteCardData.DeleteCardParam param) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent(activity, CARD_DETAIL_ACTIVITY, param), requestCode);
    }

    public void startVerifyBalanceActivity(Activity activity, int requestCode,
                                           DidiGlobalVerifyCardData.VerifyCardParam param) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent(activity, VERIFY_BALANCE_ACTIVITY, param), requestCode);
    }

    private static Intent intent(Activity activity, String screen, Serializable param) {
        Intent intent = new Intent();
        intent.setClassName(activity, screen);
        intent.putExtra(EXTRA_PARAM, param);
        return intent;
    }
}
