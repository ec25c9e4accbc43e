/*
 * Light variant of the left part of the web page title bar. initView inflates the light web left
 * layout into this view, binds the inherited back, close, background and two icon fields, and
 * shows the visible icon while hiding the hidden one. On API level 26 or lower, when
 * DeviceChecker.isRtl() is true, it also clears the close button's end margin.
 */
package com.didichuxing.driver.sdk.widget.titlebarLight;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.didichuxing.driver.sdk.widget.titlebar.WebTitleLeftView;
import com.didiglobal.R;

import driver.support.DeviceChecker;

public class WebLightTitleLeftView extends WebTitleLeftView {

    public WebLightTitleLeftView(Context context) {
        super(context);
    }

    public WebLightTitleLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebLightTitleLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        View.inflate(context, R.layout.layout_web_light_title_left_view, this);

        backButton = findViewById(R.id.btn_back);
        leftBackground = findViewById(R.id.bkg_left);
        closeButton = findViewById(R.id.btn_close);
        hiddenIcon = findViewById(R.id.img_hidden);
        visibleIcon = findViewById(R.id.img_visible);

        hiddenIcon.setVisibility(View.GONE);
        visibleIcon.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT <= 26) {
            if (DeviceChecker.isRtl()) {
                ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
                // Only margin-aware layout params carry an end margin; other params are left as
                // they are.
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams)lp).setMarginEnd(0);
                }
            }
        }
    }
}
