/*
 * Shows the PIX code panel inside a themed layout and switches its buttons and visibility by
 * payment state. After construction, the host passes presenter, listeners and the code text
 * through the interface methods. updateState picks which buttons show: confirm in Normal, paid in
 * Timeout, and the whole panel is hidden in Loading or any other state. updatePixCode fills the
 * code text, and animExpand fades the three text views in together. Each click setter wraps a
 * Kotlin Function0 callback in a click handler on its button.
 */
package com.didi.global.fintech.cashier.pix.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.didi.global.fintech.cashier.core.contract.IPresenter;
import com.didi.global.fintech.cashier.core.contract.IView;
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeManager;
import com.didi.global.fintech.cashier.pix.R;
import com.didi.global.fintech.cashier.pix.contract.GlobalCashierPixState;
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixPresenter;
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixView;

import kotlin.jvm.functions.Function0;

/**
 * A FrameLayout that inflates its own content, so it can be used from code or from XML through any
 * of the three constructors.
 */
public class GlobalCashierPixCodeView extends FrameLayout implements IGlobalCashierPixView {

    private Button mBtnPaid;
    private Button mBtnConfirm;
    private Button mBtnCancel;
    private TextView                mTvPixCodeDetail;
    private TextView                mTvPixCodeTitle;
    private TextView                mTvPixCodeInfo;

    private IGlobalCashierPixPresenter mPresenter;

    public GlobalCashierPixCodeView(Context context) {
        super(context);
        init();
    }

    public GlobalCashierPixCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalCashierPixCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Cloning the inflater with the ThemeManager wrapper makes the inflated children use that
        // theme; inflating into this must happen before the findViewById calls below, or they
        // return null.
        LayoutInflater.from(getContext()).cloneInContext(ThemeManager.getContextThemeWrapper(getContext())).inflate(R.layout.v_global_cashier_pix_code, this);
        mBtnConfirm         = findViewById(R.id.btn_confirm);
        mBtnPaid            = findViewById(R.id.btn_paid);
        mBtnCancel          = findViewById(R.id.btn_cancel);
        mTvPixCodeDetail    = findViewById(R.id.tv_pix_code_code_detail);
        mTvPixCodeTitle     = findViewById(R.id.tv_pix_code_title);
        mTvPixCodeInfo      = findViewById(R.id.tv_pix_code_info);


        // Labels are set in code from string resources, so they replace any text the layout gives
        // these buttons.
        mBtnConfirm.setText(getResources().getString(R.string.GRider_Code_t7kY));
        mBtnPaid.setText(getResources().getString(R.string.GRider_Code_gsag));
        mBtnCancel.setText(getResources().getString(R.string.GRider_Code_6YPv));
    }

    /**
     * Fades the three text views from alpha 0 to 1 together over 1.5 times timeoutTime
     * milliseconds, e.g. 400 gives 600 ms and 333 gives 499 because the cast truncates 499.5; each
     * call starts again from fully transparent.
     */
    public void animExpand(int timeoutTime) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTvPixCodeDetail, "alpha", 0f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTvPixCodeTitle, "alpha", 0f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mTvPixCodeInfo, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether( animator1, animator2, animator3);
        animatorSet.setDuration((int)(timeoutTime * 1.5));
        animatorSet.start();
    }

    private String mPixCode;
    @Override
    public void updatePixCode(String pixCode) {
        // A null or empty code is ignored, so the last shown code stays on screen.
        if (TextUtils.isEmpty(pixCode)) {
            return;
        }
        mPixCode = pixCode;
        mTvPixCodeDetail.setText(pixCode);
    }

    @Override
    public void updateState(@NonNull GlobalCashierPixState state) {
        // Normal and Timeout share one branch that shows the panel, with confirm visible only in
        // Normal and paid only in Timeout; the cancel button is never changed here.
        switch (state) {
            case Normal:
            case Timeout:
                mBtnConfirm.setVisibility(state.equals(GlobalCashierPixState.Normal)? VISIBLE : GONE);
                mBtnPaid.setVisibility(state.equals(GlobalCashierPixState.Timeout)? VISIBLE: GONE);
                visibility(true);
                break;

            // Loading and any other state hide the whole panel, leaving the child buttons'
            // visibility as it was.
            case Loading:
            default:
                visibility(false);
                break;
        }
    }

    @Override
    public void bindPresenter(@NonNull IPresenter<? extends IView> presenter) {
        // The cast requires the presenter to be an IGlobalCashierPixPresenter, otherwise it throws
        // ClassCastException.
        mPresenter = (IGlobalCashierPixPresenter) presenter;
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    public void setOnCancelClickListener(@NonNull Function0<Unit> listener) {
        // Each call replaces the previous click handler on the cancel button.
        mBtnCancel.setOnClickListener(view -> {
            if (listener == null) return;

            listener.invoke();
        });
    }

    @Override
    public void setOnConfirmClickListener(@NonNull Function0<Unit> listener) {
        mBtnConfirm.setOnClickListener(view -> {
            if (listener == null) return;

            listener.invoke();
        });
    }

    @Override
    public void setOnPaidClickListener(@NonNull Function0<Unit> listener) {
        mBtnPaid.setOnClickListener(v -> {
            listener.invoke();
        });
    }

    @Override
    public void visibility(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        setVisibility(visibility? VISIBLE: GONE);
    }
}
