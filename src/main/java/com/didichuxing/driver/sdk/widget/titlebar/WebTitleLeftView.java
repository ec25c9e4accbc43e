package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.listener3.IntEventListener;
import driver.support.DeviceChecker;

/**
 * Web page title left part with back and close buttons; events 0 and 1 switch the background and
 * icon pair together.
 */
public class WebTitleLeftView extends FrameLayout implements IntEventListener {

    protected View backButton;
    protected View leftBackground;
    protected View visibleIcon;
    protected View hiddenIcon;
    protected View closeButton;

    public WebTitleLeftView(Context context) {
        super(context);
        initView(context);
    }

    public WebTitleLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebTitleLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onEvent(int arg0) {
        switch (arg0){

            case 0:
                leftBackground.setBackgroundResource(2131231984);
                visibleIcon.setBackgroundResource(2131231928);
                break;
            case 1:
                leftBackground.setBackgroundResource(2131231983);
                visibleIcon.setBackgroundResource(2131231927);
                break;
            default:
                break;
        }

    }

    protected void initView(Context context) {
        inflate(context, 2131493374, this);
        backButton = findViewById(2131301924);
        leftBackground = findViewById(2131301925);
        closeButton = findViewById(2131297120);
        hiddenIcon = findViewById(2131297122);
        visibleIcon = findViewById(2131297121);
        // Starts with the visible icon shown and the hidden one gone; nothing here switches them
        // back.
        hiddenIcon.setVisibility(GONE);
        visibleIcon.setVisibility(VISIBLE);

        // On Android O and older, and only where DeviceChecker.isRtl() passes, the close button's
        // end margin is cleared; other layout parameter types are left alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && DeviceChecker.isRtl()) {
            ViewGroup.LayoutParams params = closeButton.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).setMarginEnd(0);
            }
        }
    }

    public void setBackListener(OnClickListener onClickListener) {
        // A null listener leaves any existing click handler in place rather than clearing it.
        if (onClickListener != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }

    public void setCloseListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            closeButton.setOnClickListener(onClickListener);
        }
    }
}
