/*
 * Shows a title above one text row per introduction string, and hides itself when there are none.
 * Child views are looked up in onFinishInflate, so this view must be inflated from XML that
 * contains both ids.
 */
package com.didi.payment.wallet.global.wallet.view.view;

import com.didi.payment.wallet.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

public class WalletBalanceIntroductionView extends LinearLayout {

    private TextView tvIntroductionTitle;
    private LinearLayout lLIntroductionList;

    public WalletBalanceIntroductionView(Context context) {
        this(context, null);
    }

    public WalletBalanceIntroductionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletBalanceIntroductionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Nothing is inflated here; the children come from the enclosing layout.
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        tvIntroductionTitle = findViewById(R.id.my_wallet_information_title_tv);
        lLIntroductionList = findViewById(R.id.balance_introduction_ll_list);
        // The title stays blank until updateContent supplies one.
        tvIntroductionTitle.setText("");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void updateContent(String title, List<String> list) {
        // A null or empty list hides the whole view and leaves the title and rows as they were.
        if (list == null || list.size() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvIntroductionTitle.setText(title);
        // Clearing first makes repeated calls replace the rows: a call with 3 items and then one
        // with 2 leaves 2 rows, not 5.
        lLIntroductionList.removeAllViews();
        for (String introductionText : list) {
            // Passing false takes layout params from the list without attaching the row, since
            // addView attaches it next.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.one_pay_root_wallet_fragment_wallet_information_item_layout, lLIntroductionList, false);
            TextView item = view.findViewById(R.id.my_wallet_information_item_tv);
            item.setText(introductionText);
            lLIntroductionList.addView(view);
        }
    }

}
