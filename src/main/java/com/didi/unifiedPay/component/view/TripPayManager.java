/*
 * Moves a PaymentView through the pay flow by reading and writing that view's fields directly. A
 * pay click puts the button into loading and turns on touch interception on the root view. A
 * result query then shows either as a button spinner or as a full loading view, depending on
 * whether pay was clicked. Success likewise shows on the button or as a LoadingStateView in the
 * state layout, which replaces the business layout.
 */
package com.didi.unifiedPay.component.view;

import com.didiglobal.R;
import android.content.Context;
import android.view.View;

import com.didi.unifiedPay.component.widget.LoadingStateView;

public class TripPayManager implements IPayManager {

    private Context mContext;
    private PaymentView mView;

    public TripPayManager(Context context, PaymentView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void onPayBtnClick() {
        mView.setPayBtnState(PayBtnState.LOADING);
        //允许拦截
        mView.rootGroupView.setIntercept(true);
    }

    @Override
    public void showQueryPayResultView(boolean isShow) {
        if (isShow) {
            if (mView.mListener != null) {
                mView.mListener.onShowQueryPayResultView();
            }
            // After a pay click the query shows only as the button spinner, so any loading state
            // view currently shown is hidden first.
            if (mView.payBtnClicked) {
                if (mView.isShowLoadingStateView()) {
                    mView.showLoadingView("", false);
                }
                showLoadingOnPayBtn();
            } else {
                String message = mContext.getString(R.string.gbl_check_pay_result);
                mView.showLoadingView(message, isShow);
            }
        } else {
            // Hiding the query clears the loading view and gives the page back its click handling.
            mView.showLoadingView("", false);
            mView.resetViewClickable();
        }
    }

    @Override
    public void showSuccessView(boolean isShowResultView, String successInfo) {
        if (isShowResultView) {
            if (mView.mListener != null) {
                mView.mListener.onPaySuccess();
            }
            if (mView.payBtnClicked && mView.isShowBizView()) {
                mView.showSuccessOnPayBtn();
            } else {
                LoadingStateView loadingView = null;
                boolean isAlreadyShow = false;
                //复用已显示的 LoadingStateView
                if (mView.payStateLayout.getChildCount() > 0) {
                    View stateView = mView.payStateLayout.getChildAt(0);
                    if (stateView instanceof LoadingStateView) {
                        loadingView = (LoadingStateView) stateView;
                        isAlreadyShow = true;
                    }
                }
                if (loadingView == null) {
                    loadingView = new LoadingStateView(mContext);
                }
                loadingView.setText(successInfo);
                loadingView.changeState(LoadingStateView.State.SUCCESS_STATE);
                // A reused view is already on screen, so only a newly built one is added, with the
                // business layout swapped out for the state layout.
                if (!isAlreadyShow) {
                    mView.showPayStateView(loadingView);
                    mView.payBizViewLayout.setVisibility(View.GONE);
                    mView.payStateLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mView.payStateLayout.removeAllViews();
            mView.showBizViewLayout();
        }
    }

    /**
     * 显示loading动画
     */
    private void showLoadingOnPayBtn() {
        // Turns interception on only if it is off, then sets the same loading button state that
        // onPayBtnClick sets.
        if (!mView.rootGroupView.isIntercept()) {
            mView.rootGroupView.setIntercept(true);
        }
        mView.setPayBtnState(PayBtnState.LOADING);
    }

}
