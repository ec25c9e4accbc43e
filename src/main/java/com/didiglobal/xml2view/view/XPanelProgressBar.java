package com.didiglobal.xml2view.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import com.didiglobal.xml2view.parser.XCardItemView;
import com.facebook.yoga.YogaNode;

/**
 * A card's horizontal progress bar. Attribute: progress (0 to 100); its bar takes the start colour.
 */
public class XPanelProgressBar extends ProgressBar implements XCardItemView {

    public XPanelProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setStartColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void applyAttribute(String name, String value, YogaNode yogaChild) {
        if ("progress".equals(name)) {
            setProgress((int) Float.parseFloat(value));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
