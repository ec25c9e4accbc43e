/*
 * Shows a total-payment block of three text rows (label, amount and description) inflated from one
 * layout, where each refresh call sets all three rows and hides any row whose text is null or
 * empty.
 */
package com.didi.unifiedPay.component.view;

import com.didiglobal.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 总价区域：标题、金额、说明文字，内容为空的行隐藏
 */
public class TotalPayAreaView extends RelativeLayout {
    private TextView labelTV;
    private TextView valueTV;
    private TextView descTV;

    public TotalPayAreaView(Context context) {
        super(context);
        init();
    }

    public TotalPayAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.global_payment_pay_area_new_style, this);
        labelTV = this.findViewById(R.id.label_tv);
        valueTV = this.findViewById(R.id.value_tv);
        descTV = this.findViewById(R.id.desc_tv);
    }

    /**
     * GONE rather than INVISIBLE lets an empty row free its space; the old text stays on the
     * hidden view until a non-empty value replaces it.
     */
    private void setTV(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(GONE);
        } else {
            tv.setVisibility(VISIBLE);
            tv.setText(text);
        }
    }

    public void refresh(String label, String value, String desc) {
        setTV(labelTV, label);
        setTV(valueTV, value);
        setTV(descTV, desc);
    }

}
