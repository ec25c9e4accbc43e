package com.didiglobal.xml2view.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.didiglobal.xml2view.parser.XCardItemView;
import com.facebook.yoga.YogaNode;

/**
 * A card's "image". The renderer loads its url; localRes names one of the app's drawables
 * instead.
 */
public class XPanelImageView extends ImageView implements XCardItemView {

    public XPanelImageView(Context context) {
        super(context);
    }

    @Override
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    public void applyAttribute(String name, String value, YogaNode yogaChild) {
        if ("localRes".equals(name)) {
            int id = getResources().getIdentifier(value, "drawable", getContext().getPackageName());
            if (id != 0) {
                setImageResource(id);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
