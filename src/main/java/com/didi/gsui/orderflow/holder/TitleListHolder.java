package com.didi.gsui.orderflow.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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
        // An empty title falls back to the literal "FAQ". data has to be non-null, since nothing
        // here checks it.
        if (TextUtils.isEmpty(data.title)) {
            mTitleRecycleView.setTitle("FAQ");
        } else {
            mTitleRecycleView.setTitle(data.title);
        }
        // With a null or empty list, setFaqList is never called, so a reused view keeps its
        // previous list.
        if (data.faqList != null && data.faqList.size() > 0) {
            mTitleRecycleView.setFaqList(data.faqList);
        }
    }

    @Override
    protected void createHolder(View view) {
        mTitleRecycleView = (TitleRecycleView) view;
    }
}
