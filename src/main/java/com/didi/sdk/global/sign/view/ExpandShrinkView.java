/*
 * Header that inflates a layout holding a collapsed and an expanded child and shows one of them,
 * as chosen by setIsExpand. Until that is first called, both children keep the visibility the
 * layout gives them.
 */
package com.didi.sdk.global.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ExpandShrinkView extends LinearLayout {
    private View collapsedView;
    private View expandedView;

    public ExpandShrinkView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandShrinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpandShrinkView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.gsign_item_risk_header, this, true);
        collapsedView = rootView.findViewById(R.id.collapsed_view);
        expandedView = rootView.findViewById(R.id.expanded_view);
    }

    /**
     * It uses GONE rather than INVISIBLE, so the hidden child takes no space and the header's
     * height follows the child that is shown.
     */
    public void setIsExpand(boolean isExpand) {
        if (isExpand) {
            collapsedView.setVisibility(GONE);
            expandedView.setVisibility(VISIBLE);
        } else {
            collapsedView.setVisibility(VISIBLE);
            expandedView.setVisibility(GONE);
        }
    }
}
