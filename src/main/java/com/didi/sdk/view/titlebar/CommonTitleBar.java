package com.didi.sdk.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.didiglobal.driver.R;

/**
 * The pages' common title bar: a back image on the left, the title in the middle and a thin line
 * under it (titlebar_common_line).
 */
public class CommonTitleBar extends FrameLayout {

    private final ImageView leftImgView;
    private final TextView titleView;
    private final View lineView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);

        leftImgView = new ImageView(context);
        leftImgView.setScaleType(ImageView.ScaleType.CENTER);
        leftImgView.setContentDescription("Back");
        leftImgView.setVisibility(GONE);
        addView(leftImgView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#FF212121"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(titleView, titleParams);

        lineView = new View(context);
        lineView.setId(R.id.titlebar_common_line);
        lineView.setBackgroundColor(Color.parseColor("#FFE5E7EB"));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public ImageView getLeftImgView() {
        return leftImgView;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Shows the image on the left; a tap on it calls the listener. */
    public void setLeftImage(int resId, View.OnClickListener listener) {
        leftImgView.setImageResource(resId);
        leftImgView.setVisibility(VISIBLE);
        leftImgView.setOnClickListener(listener);
    }

    /** Shows the default back image on the left; a tap on it calls the listener. */
    public void setLeftBackListener(View.OnClickListener listener) {
        setLeftImage(R.drawable.ic_title_back_dark, listener);
    }

    public void setTitleBarLineVisible(int visibility) {
        lineView.setVisibility(visibility);
    }
}
