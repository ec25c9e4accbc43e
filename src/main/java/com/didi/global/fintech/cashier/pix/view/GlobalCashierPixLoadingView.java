/*
 * Shows a loading indicator made of a Lottie animation view and a title, using a plain (not
 * themed) inflater. updateState shows the view, with the animation icon made visible, for Loading
 * and Success, and hides the whole view for every other state. Hiding leaves the icon's own
 * visibility set, so showing again depends only on the outer view.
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

public class GlobalCashierPixLoadingView extends FrameLayout implements IGlobalCashierPixLoadingView {

    private LottieAnimationView mProcessIcon;

    private TextView            mTitle;

    public GlobalCashierPixLoadingView(Context context) {
        super(context);
        init();
    }

    public GlobalCashierPixLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalCashierPixLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Unlike the code panels, this inflates with the context's own inflater, so ThemeManager's
        // theme is not applied.
        LayoutInflater.from(getContext()).inflate(R.layout.v_global_cashier_pix_loading, this);
        mTitle          = findViewById(R.id.tv_pix_loading_title);
        mProcessIcon    = findViewById(R.id.loading_pix_btn);
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void updateState(@NonNull GlobalCashierPixState state) {
        // Success shares the Loading branch, so the spinner stays on screen after a successful
        // payment until a later state hides it.
        switch (state) {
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
        // GONE removes the view from layout instead of only making it transparent.
        setVisibility(visibility? VISIBLE: GONE);
    }
}
