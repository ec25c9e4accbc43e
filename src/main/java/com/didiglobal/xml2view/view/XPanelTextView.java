package com.didiglobal.xml2view.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.didiglobal.xml2view.parser.XCardItemView;
import com.didiglobal.xml2view.parser.XCardRenderer;
import com.facebook.yoga.YogaNode;

/**
 * A card's "label". Attributes: text, fontSize (sp), color, fontWeight (bold), maxLines and
 * textAlign (left, center, right).
 */
public class XPanelTextView extends TextView implements XCardItemView {

    public XPanelTextView(Context context) {
        super(context);
    }

    @Override
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    public void applyAttribute(String name, String value, YogaNode yogaChild) {
        switch (name) {
            case "text":
                setText(value);
                break;
            case "fontSize":
                setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(value));
                break;
            case "color":
                setTextColor(XCardRenderer.parseColorSafe(value));
                break;
            case "fontWeight":
                setTypeface(getTypeface(), "bold".equals(value) ? Typeface.BOLD : Typeface.NORMAL);
                break;
            case "maxLines":
                setMaxLines(Integer.parseInt(value));
                break;
            case "textAlign":
                setGravity("center".equals(value) ? Gravity.CENTER_HORIZONTAL
                        : "right".equals(value) ? Gravity.END : Gravity.START);
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
