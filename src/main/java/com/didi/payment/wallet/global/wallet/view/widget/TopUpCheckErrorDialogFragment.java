/*
 * Popup that shows an error message in its title view, with an OK button that closes it. setData
 * stores the message, and initView copies it into the title when the view is built.
 */
package com.didi.payment.wallet.global.wallet.view.widget;

import com.didi.payment.wallet.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.sdk.view.SimplePopupBase;

public class TopUpCheckErrorDialogFragment extends SimplePopupBase {

    private TextView mTvTtitle;
    private String mErrorMsg;
    private Button mBtnOk;


    @Override
    protected void initView() {

        mTvTtitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mBtnOk = (Button) mRootView.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissAllowingStateLoss();
            }
        });
        // The message is read once here, so setData must be called before the view is created;
        // later calls don't change the shown text.
        initData(mErrorMsg);
    }

    private void initData(String msg) {

        // A null or empty message keeps the layout's own title text.
        if (TextUtils.isEmpty(msg)){
            return;
        }
        mTvTtitle.setText(msg);

    }

    @Override
    protected int getLayout() {
        return R.layout.global_wallet_wallet_top_up_check_error_layout;
    }


    public void setData(String msg) {

        mErrorMsg = msg;


    }

}
