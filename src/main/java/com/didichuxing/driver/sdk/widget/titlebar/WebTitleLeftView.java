/*
 * Left part of a web page title bar with back and close buttons, a background and a pair of icons.
 * initView inflates the layout and looks up every view. It must run before onEvent or the listener
 * setters, because all of them use those fields. onEvent switches the background and the visible
 * icon together between two drawable sets.
 */
package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.listener3.IntEventListener;
import driver.support.DeviceChecker;
import com.didiglobal.driver.R;

public class WebTitleLeftView extends FrameLayout implements IntEventListener {

    protected View backButton;
    protected View leftBackground;
    protected View visibleIcon;
    protected View hiddenIcon;
    protected View closeButton;

    /**
     * Each constructor calls initView itself instead of chaining to another constructor.
     */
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
        // Codes other than 0 and 1 are ignored.
        switch (arg0){

            case 0:
                leftBackground.setBackgroundResource(R.drawable.web_title_left_bg_0);
                visibleIcon.setBackgroundResource(R.drawable.web_title_icon_0);
                break;
            case 1:
                leftBackground.setBackgroundResource(R.drawable.web_title_left_bg_1);
                visibleIcon.setBackgroundResource(R.drawable.web_title_icon_1);
                break;
            default:
                break;
        }

    }

    protected void initView(Context context) {
        inflate(context, R.layout.layout_web_title_left_view, this);
        backButton = findViewById(R.id.btn_back);
        leftBackground = findViewById(R.id.bkg_left);
        closeButton = findViewById(R.id.btn_close);
        hiddenIcon = findViewById(R.id.img_hidden);
        visibleIcon = findViewById(R.id.img_visible);
        // Only the visible icon is shown; onEvent changes its drawable but never its visibility.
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
        // A null listener is ignored, so a listener already set cannot be cleared this way.
        if (onClickListener != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }

    public void setCloseListener(OnClickListener onClickListener) {
        // As with the back button, a null listener leaves the current one in place.
        if (onClickListener != null) {
            closeButton.setOnClickListener(onClickListener);
        }
    }
}
