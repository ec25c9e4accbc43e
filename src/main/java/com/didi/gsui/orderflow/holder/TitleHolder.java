/*
 * Shows an item's title in a header view, which the constructor creates and createHolder stores as
 * a RefuseTitleView.
 */
package com.didi.gsui.orderflow.holder;

import android.content.Context;
import android.view.View;

import cancel.CancelItem;

import com.didi.gsui.orderflow.multiple.MultipleCancelBaseHolder;
import com.didi.ui.RefuseTitleView;

public class TitleHolder extends MultipleCancelBaseHolder {
    private RefuseTitleView mTitleView;

    public TitleHolder(Context context) {
        super(new RefuseTitleView(context));
    }

    @Override
    public void bindHolder(CancelItem data, int position) {
        // A null item leaves the previous title in place.
        if (data != null) {
            mTitleView.setText(data.title);
        }
    }

    @Override
    protected void createHolder(View view) {
        mTitleView = (RefuseTitleView) view;
    }
}
