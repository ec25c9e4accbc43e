package com.didi.payment.wallet.global.wallet.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.payment.base.ui.FinBaseActivity;
import com.didi.payment.wallet.R;

/**
 * The status history page of a product line, opened by the boleto history route
 * (WalletStatusHistoryHandler) with the product line it shows; the back button closes it.
 */
public class WalletStatusHistoryActivity extends FinBaseActivity {

    public static final String EXTRA_PRODUCT_LINE = "product_line";

    public static void startActivity(Context context, int productLine) {
        Intent intent = new Intent(context, WalletStatusHistoryActivity.class);
        intent.putExtra(EXTRA_PRODUCT_LINE, productLine);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_activity_status_history);
        findViewById(R.id.iv_back_btn).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_bar_title);
        title.setText(R.string.wallet_status_history_title);
    }
}
