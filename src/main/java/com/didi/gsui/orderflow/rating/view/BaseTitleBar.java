/*
 * A title bar view that inflates its own layout into itself and exposes setters for a left click
 * area, a left icon, left text and a centre title. Every constructor runs initView, so the child
 * views are looked up once, right after the superclass is built. Each setter null-checks its view,
 * so a layout without that id turns the call into a no-op. Each content setter also forces its
 * view visible, and nothing here hides a view again.
 */
package com.didi.gsui.orderflow.rating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseTitleBar extends RelativeLayout {

    ImageView titleLeftImage;
    TextView titleLeftText;
    TextView titleCenterText;
    RelativeLayout titleLeftLayout;

    public BaseTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout to the bar and returns the bar itself, so
        // the lookups below search its new children.
        View rootView = inflater.inflate(R.layout.one_rating_base_titlebar_layout, this);
        titleLeftLayout = rootView.findViewById(R.id.title_left_layout);
        titleLeftImage = rootView.findViewById(R.id.left_image);
        titleLeftText = rootView.findViewById(R.id.left_text);
        titleCenterText = rootView.findViewById(R.id.title_text);
        // The title is bolded through its paint rather than through a bold typeface.
        titleCenterText.getPaint().setFakeBoldText(true);
    }

    public void setLeftClick(OnClickListener listener) {
        if (null != titleLeftLayout) {
            titleLeftLayout.setOnClickListener(listener);
        }
    }

    public void setTitleCenterText(CharSequence text) {
        if (null != titleCenterText) {
            titleCenterText.setText(text);
            titleCenterText.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleLeftImage(int resId) {
        if (null != titleLeftImage) {
            titleLeftImage.setImageResource(resId);
            titleLeftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleLeftText(CharSequence text) {
        if (null != titleLeftText) {
            titleLeftText.setText(text);
            titleLeftText.setVisibility(View.VISIBLE);
        }
    }

}
