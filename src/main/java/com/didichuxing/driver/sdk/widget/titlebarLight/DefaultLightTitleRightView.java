/*
 * Right slot of the light title bar: the constructors pass straight to DefaultTitleRightView, and
 * initView inflates the light right-view layout into this view and binds the inherited titleText
 * field to its right_text view.
 */
package com.didichuxing.driver.sdk.widget.titlebarLight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.didichuxing.driver.sdk.widget.titlebar.DefaultTitleRightView;
import com.didiglobal.R;

/**
 *
 * 程序提供的默认标题栏Right View实现。
 */
public class DefaultLightTitleRightView extends DefaultTitleRightView {

    public DefaultLightTitleRightView(Context context) {
        super(context);
    }

    public DefaultLightTitleRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultLightTitleRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // Passing this as the root attaches the layout's views here, which lets the findViewById
        // below find right_text.
        inflate(context, R.layout.layout_default_light_title_right_view,
                this);
        titleText = (TextView) findViewById(R.id.right_text);
    }
}
