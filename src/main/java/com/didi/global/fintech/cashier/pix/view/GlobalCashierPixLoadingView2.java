/*
 * Shows the same loading indicator as the first loading view, but inflated from the second loading
 * layout with the same title and Lottie ids. updateState makes the icon visible and shows the view
 * for Loading and Success, and hides the whole view for any other state. Because the icon is only
 * ever set to VISIBLE, the outer view's visibility alone decides what the user sees.
 */
package com.didi.global.fintech.cashier.pix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.didi.global.fintech.cashier.pix.R;
import com.didi.global.fintech.cashier.pix.contract.GlobalCashierPixState;
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixLoadingView;

public class GlobalCashierPixLoadingView2 extends FrameLayout implements IGlobalCashierPixLoadingView {

    private LottieAnimationView mProcessIcon;

    private TextView mTitle;

    public GlobalCashierPixLoadingView2(Context context) {
        super(context);
        init();
    }

    public GlobalCashierPixLoadingView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalCashierPixLoadingView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both layouts must declare tv_pix_loading_title and loading_pix_btn, or these lookups
        // return null and updateState fails.
        LayoutInflater.from(getContext()).inflate(R.layout.v_global_cashier_pix_loading2, this);
        mTitle = findViewById(R.id.tv_pix_loading_title);
        mProcessIcon = findViewById(R.id.loading_pix_btn);
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void updateState(@NonNull GlobalCashierPixState state) {
        switch (state) {
            // Loading and Success both keep the view shown, and every other state falls to the
            // hiding branch.
            case Loading:
            case Success:
                mProcessIcon.setVisibility(VISIBLE);
                visibility(true);
                break;

            default:
                visibility(false);
                break;
        }
    }

    @Override
    public void visibility(boolean visibility) {
        setVisibility(visibility ? VISIBLE : GONE);
    }
}
