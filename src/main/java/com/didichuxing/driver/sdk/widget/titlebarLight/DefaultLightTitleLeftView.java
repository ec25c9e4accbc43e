/*
 * Left slot of the light title bar: the constructors pass straight to DefaultTitleLeftView, and
 * initView fills the inherited icon field from the light left-view layout and attaches it here.
 */
package com.didichuxing.driver.sdk.widget.titlebarLight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.didichuxing.driver.sdk.widget.titlebar.DefaultTitleLeftView;
import com.didiglobal.R;

/**
 * 程序提供的默认标题栏Left View实现。
 */
public class DefaultLightTitleLeftView extends DefaultTitleLeftView {

    public DefaultLightTitleLeftView(Context context) {
        super(context);
    }

    public DefaultLightTitleLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultLightTitleLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // With attachToRoot false, inflate returns the layout root itself, so that root must be an
        // ImageView; addView then attaches it to this view.
        icon = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_default_light_title_left_view, this, false);
        addView(icon);
    }
}
