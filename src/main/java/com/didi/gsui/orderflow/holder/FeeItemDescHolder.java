/*
 * Binds one cancel-list item to a fee row: an optional icon on the left; a title and description
 * with an optional no-worry block in the middle; and an amount on the right. With no symbol, the
 * amount is shown as it is. With a symbol, the two are joined in an order that depends on layout
 * direction, and only the amount is drawn 1.5 times larger.
 */
package com.didi.gsui.orderflow.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import cancel.CancelItem;

import com.didi.gsui.orderflow.multiple.MultipleCancelBaseHolder;
import app.image.RtlUtils;
import com.didi.ui.ItemFeeContentView;

import app.core.log.DriverLogger;

public class FeeItemDescHolder extends MultipleCancelBaseHolder {
    public ItemFeeContentView mItemFeeContentView;

    public FeeItemDescHolder(Context context) {
        super(new ItemFeeContentView(context));
    }

    @Override
    protected void createHolder(View view) {
        mItemFeeContentView = (ItemFeeContentView) view;
    }

    @Override
    public void bindHolder(CancelItem data, int position) {
        bindLeftDataView(data);
        bindMidDataView(data);
        bindRightDataView(data);
    }

    private void bindLeftDataView(CancelItem data) {
        // Without a label the icon call is skipped, so the view keeps whatever icon it already
        // had.
        if (!TextUtils.isEmpty(data.label)) {
            mItemFeeContentView.loadIcon(data.label);
        }
    }

    public void bindMidDataView(CancelItem data) {
        // The two checks below lead to four layouts. A no-worry block and a description puts the
        // block below the description; the block alone is centered; a description alone just sets
        // the text; and with neither, the row is centered.
        boolean hasNoWorry = false;
        if (!TextUtils.isEmpty(data.noWorryText)) {
            mItemFeeContentView.setNoWorry(data.noWorryIcon, data.noWorryTitle, data.noWorryColor, data.noWorryText, data.noWorryLink);
            hasNoWorry = true;
        }
        if (!TextUtils.isEmpty(data.desc)) {
            mItemFeeContentView.setDesc(data.desc);
            if (hasNoWorry) {
                mItemFeeContentView.showNoWorryBelowDesc();
            }
        } else {
            if (hasNoWorry) {
                mItemFeeContentView.showNoWorryCentered();
            } else {
                mItemFeeContentView.setGravityCenter();
            }
        }
        mItemFeeContentView.setTitle(data.title);
    }

    public void bindRightDataView(CancelItem data) {
        //费用右侧金额显示
        if (!TextUtils.isEmpty(data.amount)) {
            // With an amount but no symbol, the raw amount is shown. With no amount, the else
            // branch passes an empty string so the amount area is cleared.
            if (TextUtils.isEmpty(data.symbol)){
                mItemFeeContentView.setRatioContent(false,data.amount,data.ratioDesc);
            } else {
                //符号拼接
                mItemFeeContentView.setRatioTextSize(19);
                try {
                    SpannableString spannableString = getSymbolString(data.amount, data.symbol);
                    mItemFeeContentView.setRatioContent(false, spannableString, data.ratioDesc);
                } catch (Exception e) {
                    DriverLogger.getInstance().log("coffer_tag", "符号 异常");
                }
            }
        } else {
            mItemFeeContentView.setRatioContent(false, "", data.ratioDesc);
        }
    }

    //符号、金额按不同阿语顺序拼接
    private SpannableString getSymbolString(String data, String prefix) {
        // Returns null for empty input; the caller's checks already rule this case out.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(prefix)) {
            return null;
        }
        int sec = prefix.length();
        int first = data.length();
        String flag = "";
        // start is the index where the amount begins: the symbol's length in left-to-right form, 0
        // in right-to-left form.
        int start = sec;
        if (RtlUtils.isRtl()) {
            // In right-to-left mode the amount comes first, followed by the symbol with its first
            // character moved to the end: amount "10" with symbol "AB" gives "10BA". In
            // left-to-right mode, "$" and "12.5" give "$12.5".
            flag = data + prefix.substring(1, prefix.length()) + prefix.charAt(0);
            start = 0;
        } else {
            flag = prefix + data;
        }
        SpannableString spannableString = new SpannableString(flag);
        // The span covers the amount only: it starts after the symbol in the LTR form and at index
        // 0 in the RTL form.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), start, first + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
