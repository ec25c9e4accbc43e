/*
 * Light variant of the right part of the web page title bar: the constructors pass straight to
 * WebTitleRightView, and initView only inflates the light web right layout into this view, binding
 * no fields here.
 */
package com.didichuxing.driver.sdk.widget.titlebarLight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.didichuxing.driver.sdk.widget.titlebar.WebTitleRightView;
import com.didiglobal.R;

public class WebLightTitleRightView extends WebTitleRightView {

    public WebLightTitleRightView(Context context) {
        super(context);
    }

    public WebLightTitleRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebLightTitleRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        View.inflate(context, R.layout.layout_web_light_title_right_view, this);
    }
}
