/*
 * An EditText whose input filter shapes decimal amounts: it keeps a single decimal point, turns a
 * leading "0" or "." into "0.", and rejects the point when decimalNumber is 0. The filter reads
 * decimalNumber (default 2) on every edit, so setDecimalNumber takes effect at once.
 */
package com.didichuxing.security.cardverify.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DecimalEditText extends AppCompatEditText {
    private int decimalNumber = 2;

    public DecimalEditText(Context context) {
        this(context, null, 2130969180);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 2130969180);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setFilters replaces any filters set earlier, including any from XML.
        setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Returning "" discards the typed text; with decimalNumber 0, a "." is
                        // rejected wherever it is typed.
                        if (decimalNumber == 0 && source.equals("."))
                            return "";
                        String temp = dest.toString();
                        if (TextUtils.isEmpty(temp)) {
                            // On an empty field, typing "0" or "." inserts "0." instead, so the
                            // value never begins with a bare point.
                            if (source.equals(".") || source.equals("0"))
                                return "0.";
                        } else {
                            // A second "." is dropped when the field already holds one.
                            if (temp.contains(".") && source.equals("."))
                                return "";
                        }
                        // null accepts the typed text unchanged.
                        return null;
                    }
                }});
    }

    public int getDecimalNumber() {
        return decimalNumber;
    }

    /**
     * 设置小数位数
     */
    public void setDecimalNumber(int decimalNumber) {
        this.decimalNumber = decimalNumber;
    }
}
