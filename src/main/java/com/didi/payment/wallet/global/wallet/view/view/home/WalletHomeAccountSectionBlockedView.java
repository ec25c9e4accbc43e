/*
 * Renders the wallet home account section for a blocked account. init inflates the layout and
 * routes taps on the title, the unblock button and the balance to a single onClick. updateContent
 * stores the section and fills the title, description, button label and balance text. onClick then
 * hands the listener the freeze landing URL, the freeze link or the stored section. Taps are
 * ignored until a section has been stored, and also while its freeze data is absent or not
 * blocked.
 */
package com.didi.payment.wallet.global.wallet.view.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.payment.base.tracker.FinOmegaSDK;
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.model.resp.WalletHomeResp;
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract;
import com.didi.sdk.util.ResourceUtils;

public class WalletHomeAccountSectionBlockedView extends WalletHomeAbsSectionView<WalletHomeResp.AccountSection, WalletHomeContract.Listener> implements View.OnClickListener {

    private TextView titleTV;
    private TextView descTV;
    private TextView balanceTV;
    private WalletHomeOpCardButton unblockBtn;

    /**
     * Holds the last section given to updateContent, which onClick reads; it stays null until the
     * first update.
     */
    private WalletHomeResp.AccountSection data;

    public WalletHomeAccountSectionBlockedView(Context context) {
        super(context);
    }

    public WalletHomeAccountSectionBlockedView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WalletHomeAccountSectionBlockedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.global_wallet_home_account_blocked, this, true);
        titleTV = findViewById(R.id.account_blocked_title);
        descTV = findViewById(R.id.account_blocked_desc);
        unblockBtn = findViewById(R.id.account_blocked_unblock_btn);
        balanceTV = findViewById(R.id.account_blocked_balance);

        // The description view gets no listener, so only these three views react to taps.
        titleTV.setOnClickListener(this);
        unblockBtn.setOnClickListener(this);
        balanceTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Covers a tap that arrives before updateContent has stored any section.
        if(data == null){
            return ;
        }
        final AccountFreezeData accountFreezeData = data.accountFreezeData;
        // Checked again at click time because the stored section may since have been replaced by
        // one that is not blocked.
        if(accountFreezeData == null || !accountFreezeData.isBlocked()){
            return ;
        }
        if (viewId == R.id.account_blocked_unblock_btn) {
            // The button uses the landing URL from the freeze dialog data, while the title uses
            // the freeze link instead.
            mListener.onAccountBlocked2UnBlock(data.accountFreezeData.dialogData.landingUrl);
        } else if (viewId == R.id.account_blocked_title) {
            mListener.onAccountFrozenDetailClick(data.accountFreezeData.link);
            // The tracking event is sent only for the title tap, after the listener has been
            // called.
            FinOmegaSDK.trackEvent("ibt_didipay_unblock_faq_ck");
        } else if (viewId == R.id.account_blocked_balance) {
            mListener.onAccountBlocked2BalanceWithData(data);
        }
    }

    @Override
    public void updateContent(WalletHomeResp.AccountSection data) {
        this.data = data;
        // The section is dereferenced without a check, so callers must pass a non-null value. A
        // non-blocked section is still stored, but the views keep whatever text they had before.
        final AccountFreezeData accountFreezeData = data.accountFreezeData;
        if(accountFreezeData == null || !accountFreezeData.isBlocked()){
            return ;
        }
        titleTV.setText(data.accountFreezeData.title);
        descTV.setText(data.accountFreezeData.subTitle);

        // The button label comes from a string resource, not from the response.
        unblockBtn.setText(ResourceUtils.getString(mContext, R.string.global_pay_frozen_i_know));
        // When statusMsg is null, the balance view keeps its previous text.
        if(data.statusMsg != null){
            data.statusMsg.bindTextView(balanceTV);
        }

    }

}
