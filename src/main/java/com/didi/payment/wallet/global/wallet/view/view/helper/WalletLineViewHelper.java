/*
 * Appends one-pixel-high, parent-wide divider views to the end of a LinearLayout, either flush or
 * inset by 18dp on the reading-start side. Both methods return without doing anything when the
 * layout is null.
 */
package com.didi.payment.wallet.global.wallet.view.view.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.didi.payment.base.utils.RTLUtil;
import com.didi.payment.creditcard.base.utils.PaymentTextUtil;

public class WalletLineViewHelper {

    /**
     * Adds a divider line inset by 18dp at its start side (mirrored in RTL mode).
     */
    public static void addLeftMarginLineView(Context context, LinearLayout linearLayout) {
        if (linearLayout == null) {
            return;
        }
        View lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#0A000000"));
        // Height 1 is in raw pixels, not dp, so the line stays one physical pixel thick on every
        // screen density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int dpValue = PaymentTextUtil.dip2px(context, 18.0F);
        // setMargins takes absolute left, top, right, bottom values, not start and end, so the RTL
        // check picks which side receives the inset.
        if (!RTLUtil.isInRTLMode()) {
            lp.setMargins(dpValue, 0, 0, 0);
        } else {
            lp.setMargins(0, 0, dpValue, 0);
        }

        // The divider goes after any existing children, so callers place it by calling this
        // between their own addView calls.
        linearLayout.addView(lineView, lp);
    }

    /**
     * Adds a full-width divider line.
     */
    public static void addLineView(Context context, LinearLayout linearLayout) {
        if (linearLayout == null) {
            return;
        }
        View lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#0A000000"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.setMargins(0, 0, 0, 0);
        linearLayout.addView(lineView, lp);
    }


}
