/*
 * Builds the light variant of TitleBar. initViews inflates the light layout, binds the inherited
 * root layout and the left, middle and right containers, and creates the three light slot views
 * without adding them. setTitle then decides for each slot whether it is shown, using the
 * containers bound in initViews, so initViews must have run first. The middle slot needs non-empty
 * title text, the left slot needs a title click listener, and the right slot needs both right text
 * and a right click listener.
 */
package com.didichuxing.driver.sdk.widget.titlebarLight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.R;

public class TitleBarLight extends TitleBar {
    public TitleBarLight(Context context) {
        super(context);
    }

    public TitleBarLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context) {
        inflate(context, R.layout.layout_titlebar_light, this);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        leftContainer = (LinearLayout) findViewById(R.id.left_container);
        middleContainer = (LinearLayout) findViewById(R.id.middle_container);
        rightContainer = (LinearLayout) findViewById(R.id.right_container);

        // These views stay detached until setTitle passes them to addToContainer.
        leftView = new DefaultLightTitleLeftView(context);
        middleView = new DefaultLightTitleMiddleView(context);
        rightView = new DefaultLightTitleRightView(context);
    }

    @Override
    public void setTitle(String title, Integer titleColor, View.OnClickListener titleClickListener,
                         String rightTitle, Integer rightColor, View.OnClickListener rightTitleClickListener) {

        if (TextUtils.isEmpty(title)) {
            middleContainer.setVisibility(GONE);
        } else {
            middleView.setText(title);
            middleView.setTextColor(titleColor);
            addToContainer(middleContainer, middleView);
        }

        if (titleClickListener != null) {
            leftContainer.setOnClickListener(titleClickListener);
            addToContainer(leftContainer, leftView);
        } else {
            // INVISIBLE, unlike GONE, keeps the left container's layout space.
            leftContainer.setVisibility(INVISIBLE);
        }

        // Empty text or a null listener is enough to hide the right slot; for example, text "Help"
        // with no listener gives GONE.
        if (TextUtils.isEmpty(rightTitle) || rightTitleClickListener == null) {
            rightContainer.setVisibility(GONE);
        } else {
            rightView.setText(rightTitle);
            rightView.setTextColor(rightColor);

            rightContainer.setOnClickListener(rightTitleClickListener);
            addToContainer(rightContainer, rightView);
        }
    }
}
