package com.didi.payment.wallet.global.omega;

import com.didi.payment.base.tracker.FinOmegaSDK;

/** The wallet pages' events, sent through the payment tracking (FinOmegaSDK). */
public final class GlobalOmegaUtils {

    private GlobalOmegaUtils() {
    }

    /** The top-up boletos' history page was shown. */
    public static void trackBillsViewSW() {
        FinOmegaSDK.trackEvent("ibt_wallet_boleto_bills_view_sw");
    }
}
