/*
 * Middle slot of a title bar that inflates its layout into itself and lets callers get and set the
 * centre TextView's text and colour.
 */
package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.didiglobal.driver.R;

public class DefaultTitleMiddleView extends FrameLayout {

    protected TextView titleText;

    public DefaultTitleMiddleView(Context context) {
        this(context, null);
    }

    public DefaultTitleMiddleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTitleMiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.layout_default_title_middle_view, this);
        titleText = (TextView) findViewById(R.id.center_text);
    }

    public String getText() {
        CharSequence text = titleText.getText();
        // Returns an empty string, never null.
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    public void setTextColor(Integer color) {
        // A null colour keeps the current one; a non-null value is unboxed as a colour int.
        if (color != null) {
            titleText.setTextColor(color);
        }
    }
}
