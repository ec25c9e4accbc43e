/*
 * Right part of a web page title bar that only inflates its layout into itself. Each of the three
 * constructors calls initView after the superclass constructor, so the children exist as soon as
 * construction ends.
 */
package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.didiglobal.driver.R;

public class WebTitleRightView extends FrameLayout {

    public WebTitleRightView(Context context) {
        super(context);
        initView(context);
    }

    public WebTitleRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebTitleRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.layout_web_title_right_view, this);
    }

}
