/*
 * Right slot of a title bar that inflates its layout into itself and lets callers set the right
 * TextView's text, colour and size.
 */
package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.didiglobal.driver.R;

public class DefaultTitleRightView extends FrameLayout {

    protected TextView titleText;

    public DefaultTitleRightView(Context context) {
        this(context, null);
    }

    public DefaultTitleRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTitleRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.layout_default_title_right_view, this);
        titleText = (TextView) findViewById(R.id.right_text);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    public void setTextColor(Integer color) {
        // A null colour leaves the current one unchanged.
        if (color != null) {
            titleText.setTextColor(color);
        }
    }

    public void setTextSize(Integer textSize) {
        if (textSize != null) {
            // The size is read in scaled pixels, so 16 gives 16sp and follows the user's font
            // scale; a null size changes nothing.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }
}
