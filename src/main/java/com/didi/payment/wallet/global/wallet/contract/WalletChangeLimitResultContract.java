package com.didi.payment.wallet.global.wallet.contract;

import com.didi.payment.wallet.global.model.resp.PixPendingNotice;
import com.didi.payment.wallet.global.model.resp.QueryNightlyLimitSettingResp;

/** The limit result page: its presenter asks the wallet server for the result that the page shows. */
public interface WalletChangeLimitResultContract {

    interface IPresenter {

        void destroy();

        /** The pending change of one PIX limit (its type id, the product line it is asked for). */
        void requestAmountDetail(String type, int from);

        /** The driver's nightly limit setting. */
        void requestData();
    }

    interface IView extends WalletLoadingContract {

        void showAmountDetail(PixPendingNotice notice);

        void showResult(QueryNightlyLimitSettingResp.QueryNightlyLimitSettingVo vo);

        void showNetworkError();
    }
}
