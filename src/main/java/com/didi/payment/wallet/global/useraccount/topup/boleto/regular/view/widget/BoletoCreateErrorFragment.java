/*
 * Shows an error popup for a failed boleto order. setData stores a message, and initView copies it
 * into the text view while building the view. The OK button closes the popup with
 * dismissAllowingStateLoss.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.widget;

import com.didi.payment.wallet.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.view.SimplePopupBase;

public class BoletoCreateErrorFragment extends SimplePopupBase {
    private TextView mBtnOk;
    private TextView mTvErrorMsg;
    private String mErrorMsg;

    @Override
    protected void initView() {
        mTvErrorMsg = mRootView.findViewById(R.id.tv_error_msg);

        mBtnOk = mRootView.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // The stored message is read only here, so setData must run before the view is built;
        // calling it later leaves the screen unchanged.
        initData(mErrorMsg);
    }

    @Override
    protected int getLayout() {
        return R.layout.wallet_boleto_create_order_failed_view;
    }

    private void initData(String msg) {
        // A null or empty message keeps whatever text the layout gives the view.
        if (!TextUtils.isEmpty(msg)) {
            mTvErrorMsg.setText(msg);
        }
    }

    public void setData(String msg) {
        mErrorMsg = msg;
    }
}
