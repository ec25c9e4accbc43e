package com.didi.payment.wallet.global.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.didi.drouter.router.Request;
import com.didi.payment.base.service.IWalletService;
import com.didi.payment.base.view.webview.WalletWebActivity;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;

import app.router.RouterFacade;

/**
 * The wallet's ways to its pages, through the routes of the route table: the top-up amount page,
 * the account sign-up (a new account, or the state of one under review or refused), and a top-up
 * boleto.
 */
public final class WalletRouter {

    private static final String TOPUP_AMOUNT = "wallet://one/wallet_topup_amount";
    private static final String REGISTER = "wallet://one/register";
    private static final String KYC_STATUS = "wallet://one/kyc_status";

    private WalletRouter() {
    }

    /** Opens the top-up page with the caller's extras, for a result under requestCode. */
    public static void gotoTopupOnlinePay(Context context, Bundle extras, int requestCode) {
        Request request = RouterFacade.getRouter(TOPUP_AMOUNT);
        if (extras != null) {
            request.putExtras(extras);
        }
        request.putExtra(Request.EXTRA_REQUEST_CODE, requestCode);
        request.start(context);
    }

    public static void gotoApplyAccountPage(Activity activity) {
        RouterFacade.getRouter(REGISTER).start(activity);
    }

    /** The account under review: its sign-up state page, with the account's info. */
    public static void gotoSignUpWaitingPage(Activity activity, IWalletService.AccountInfo extra) {
        RouterFacade.getRouter(KYC_STATUS).putExtra("account_info", extra).putExtra("status", 2).start(activity);
    }

    /** The account refused: its sign-up state page, with the reasons in the account's info. */
    public static void gotoFailedReasonPage(Activity activity, IWalletService.AccountInfo extra) {
        RouterFacade.getRouter(KYC_STATUS).putExtra("account_info", extra).putExtra("status", 3).start(activity);
    }

    /**
     * A top-up boleto: its detail page is not in this program, so the boleto's document (its url)
     * opens in the wallet's web page.
     */
    public static void gotoBoletoDetailPage(Activity activity, WalletBoletoResp boleto) {
        WalletWebActivity.launch(activity, null, boleto.url);
    }
}
