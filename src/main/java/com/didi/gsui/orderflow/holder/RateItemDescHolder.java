/*
 * Binds one cancel-list item to a rate row: an icon, a title and description, a percentage, and an
 * optional tip below. The rate is joined to a percent sign on the side that matches layout
 * direction, and only the digits are enlarged 1.5 times.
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
import com.didi.ui.ItemRateContentView;

public class RateItemDescHolder extends MultipleCancelBaseHolder {
    public ItemRateContentView mItemRateContentView;

    public RateItemDescHolder(Context context) {
        super(new ItemRateContentView(context));
    }

    @Override
    protected void createHolder(View view) {
        mItemRateContentView = (ItemRateContentView) view;
    }

    @Override
    public void bindHolder(CancelItem data, int position) {
        bindLeftDataView(data);
        bindMidDataView(data);
        bindRightDataView(data);
        bindBottomDataView(data);
    }

    private void bindLeftDataView(CancelItem data) {
        // Without a label, the view's existing icon is left untouched.
        if (!TextUtils.isEmpty(data.label)) {
            mItemRateContentView.loadIcon(data.label);
        }
    }

    public void bindMidDataView(CancelItem data) {
        // When there is no description, the row is centered instead.
        if (!TextUtils.isEmpty(data.desc)) {
            mItemRateContentView.setDesc(data.desc);
        } else {
            mItemRateContentView.setGravityCenter();
        }
        mItemRateContentView.setTitle(data.title);
    }

    public void bindRightDataView(CancelItem data) {
        // With no rate, the right side is not touched at all, so a reused view keeps its previous
        // rate.
        if (!TextUtils.isEmpty(data.rate)) {
            mItemRateContentView.setRatioTextSize(19);
            SpannableString spannableString = null;
            if (RtlUtils.isRtl()) {
                // In right-to-left mode the sign comes first, so "15" becomes "%15"; otherwise it
                // becomes "15%".
                spannableString = getRateString("%"+data.rate, true);
            } else {
                spannableString = getRateString(data.rate+"%", false);
            }
            mItemRateContentView.setRatioContent(true, spannableString, data.ratioDesc);
        }
    }

    public void bindBottomDataView(CancelItem data) {
        // The tip is shown when crTip is non-empty, and hidden otherwise so nothing bound before
        // remains.
        if (!TextUtils.isEmpty(data.crTip)) {
            mItemRateContentView.setShowCrTip(data.crTip);
        } else {
            mItemRateContentView.hideCrTip();
        }
    }

    //利润率、%按不同阿语顺序拼接
    private SpannableString getRateString(String data, boolean isAra) {
        // The span skips the single percent character: for "%15" it covers indexes 1 to 3, and for
        // "15%" indexes 0 to 2. The rate must be non-empty, which the caller checks.
        SpannableString spannableString = new SpannableString(data);
        if (isAra) {
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, data.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
