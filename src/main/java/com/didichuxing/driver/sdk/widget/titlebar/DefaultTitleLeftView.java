/*
 * Left slot of a title bar that holds one inflated ImageView; int events switch its background
 * between the dark and light drawables.
 */
package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.listener3.IntEventListener;
import com.didiglobal.driver.R;

public class DefaultTitleLeftView extends FrameLayout implements IntEventListener {

    protected ImageView icon;

    public DefaultTitleLeftView(Context context) {
        this(context, null);
    }

    public DefaultTitleLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTitleLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        // With attachToRoot false, inflate returns the layout's root, which must be an ImageView;
        // addView then attaches it.
        icon = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_default_title_left_view, this, false);

        addView(icon);

    }

    @Override
    public void onEvent(int arg0) {
        // Only codes 0 and 1 change the background; any other code leaves it as it is.
        switch (arg0){

            case 0:
                icon.setBackgroundResource(R.drawable.titlebar_left_bg_dark);
                break;
            case 1:
                icon.setBackgroundResource(R.drawable.titlebar_left_bg_light);
                break;
            default:
                break;
        }



    }
}
