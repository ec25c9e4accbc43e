/*
 * MVP contract for the balance statement list. The presenter starts with a first load, pages
 * further with load-more, and re-runs the first load after a network error. The view answers with
 * first-load loading toggles, separate success callbacks for first and later pages, and an error
 * signal.
 */
package com.didi.payment.wallet.global.useraccount.balance.contract;

import com.didi.payment.wallet.global.useraccount.balance.model.BalanceResp;

import java.util.List;

public interface WalletBalanceContract {

    interface View {
        /**
         * 首次加载时 展示loading
         */
        void showLoadingFirstTime();

        /**
         * 首次加载时 移除loading
         */
        void dismissLoadingFirstTime();

        /**
         * 加载更多的数据
         */
        void onBalanceMoreDataSuccessful(List<BalanceResp.StatementBean> data, boolean hasNextPage);

        /**
         * 首次加载时 加载数据
         */
        void onBalanceDataSuccessful(List<BalanceResp.StatementBean> data, boolean hasNextPage);

        /**
         * Called when a request fails at the network level, after which the presenter's retry path
         * can reload the first page.
         */
        void onNetworkError();
    }

    interface Presenter {
        /**
         * 首次加载数据
         */
        void requestData();

        /**
         * 加载更多数据
         */
        void requestMoreData();

        /**
         * 网络错误重新加载
         */
        void retryRequestData();

    }
}
