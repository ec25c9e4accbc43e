/*
 * Shows a smaller PIX dialog panel with a title, a paid button and a cancel button, and no code
 * text or presenter. updateState shows the panel in Normal or Timeout, with the paid button only
 * in Timeout, and hides it for any other state. Both click setters report the same tracking event
 * before running the caller's callback, with button_name telling the buttons apart (0 for cancel,
 * 1 for paid).
 */
package com.didi.global.fintech.cashier.pix.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.didi.global.fintech.cashier.base.ut.CashierUT;
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeManager;
import com.didi.global.fintech.cashier.pix.R;
import com.didi.global.fintech.cashier.pix.contract.GlobalCashierPixState;
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDialogView;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class GlobalCashierPixCodeView2 extends FrameLayout implements IGlobalCashierPixDialogView {

    private Button mBtnPaid;
    private Button mBtnCancel;
    private TextView mTvPixCodeTitle;

    public GlobalCashierPixCodeView2(Context context) {
        super(context);
        init();
    }

    public GlobalCashierPixCodeView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalCashierPixCodeView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The themed inflater clone styles the inflated children, and inflation must come before
        // the lookups below.
        LayoutInflater.from(getContext()).cloneInContext(ThemeManager.getContextThemeWrapper(getContext())).inflate(R.layout.v_global_cashier_pix_code2, this);
        mBtnPaid = findViewById(R.id.btn_paid);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mTvPixCodeTitle = findViewById(R.id.tv_pix_code_title);
    }

    /**
     * Fades only the title from alpha 0 to 1 over 1.5 times timeoutTime milliseconds, e.g. 200
     * gives 300 ms.
     */
    public void animExpand(int timeoutTime) {
        // the title animator is created and added to the set
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mTvPixCodeTitle, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator3);
        animatorSet.setDuration((int) (timeoutTime * 1.5));
        animatorSet.start();
    }


    @Override
    public void updateState(@NonNull GlobalCashierPixState state) {
        switch (state) {
            case Normal:
            case Timeout:
                // Normal shows the panel with the paid button hidden, and Timeout shows it with
                // the button visible; cancel stays as the layout set it.
                mBtnPaid.setVisibility(state.equals(GlobalCashierPixState.Timeout) ? VISIBLE : GONE);
                visibility(true);
                break;

            case Loading:
            default:
                visibility(false);
                break;
        }
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    public void setOnCancelClickListener(@NonNull Function0<Unit> listener) {
        // The parameter map is built once per setter call and reused by every click on this
        // button, with button_name 0 marking cancel.
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("button_name",0);
        mBtnCancel.setOnClickListener(view -> {
            // Tracking runs before the callback, so the event is sent even if the callback closes
            // the panel.
            CashierUT.INSTANCE.trackEvent( "fin_pix_copy_code_payment_result_popup_ck", mapParam);
            listener.invoke();
        });
    }

    @Override
    public void setOnPaidClickListener(@NonNull Function0<Unit> listener) {
        Map<String, Object> mapParam = new HashMap<>();
        // button_name 1 marks the paid button under the same event name as cancel.
        mapParam.put("button_name",1);
        mBtnPaid.setOnClickListener(v -> {
            CashierUT.INSTANCE.trackEvent( "fin_pix_copy_code_payment_result_popup_ck", mapParam);
            listener.invoke();
        });
    }

    @Override
    public void visibility(boolean visibility) {
        setVisibility(visibility ? VISIBLE : GONE);
    }
}
