/*
 * Binds an item to a view that shows a heading and a list of FAQ entries. When the item has no
 * title, the heading falls back to "FAQ".
 */
package com.didi.gsui.orderflow.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import cancel.CancelItem;

import com.didi.gsui.orderflow.multiple.MultipleCancelBaseHolder;
import com.didi.ui.TitleRecycleView;

public class TitleListHolder extends MultipleCancelBaseHolder {
    private TitleRecycleView mTitleRecycleView;

    public TitleListHolder(Context context) {
        super(new TitleRecycleView(context));
    }

    @Override
    public void bindHolder(CancelItem data, int position) {
        // The item itself must be non-null, because its fields are read directly.
        if (TextUtils.isEmpty(data.title)) {
            mTitleRecycleView.setTitle("FAQ");
        } else {
            mTitleRecycleView.setTitle(data.title);
        }
        // With a null or empty list, an empty list is set, so a reused view drops its
        // previous list.
        if (data.faqList != null && data.faqList.size() > 0) {
            mTitleRecycleView.setFaqList(data.faqList);
        } else {
            mTitleRecycleView.setFaqList(new ArrayList<>());
        }
    }

    @Override
    protected void createHolder(View view) {
        // Stores the view as a TitleRecycleView, the type the constructor builds.
        mTitleRecycleView = (TitleRecycleView) view;
    }
}
