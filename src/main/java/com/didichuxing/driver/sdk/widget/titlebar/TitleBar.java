package com.didichuxing.driver.sdk.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.didiglobal.R;

/**
 * Page title bar: a left view, a title in the middle and a right view, each shown in its own
 * container once setTitle gives it something to show.
 */
public class TitleBar extends FrameLayout {

    protected RelativeLayout rootLayout;
    protected LinearLayout leftContainer;
    protected LinearLayout middleContainer;
    protected LinearLayout rightContainer;

    protected DefaultTitleLeftView leftView;
    protected DefaultTitleMiddleView middleView;
    protected DefaultTitleRightView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void initViews(Context context) {
        inflate(context, R.layout.layout_titlebar, this);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        leftContainer = (LinearLayout) findViewById(R.id.left_container);
        middleContainer = (LinearLayout) findViewById(R.id.middle_container);
        rightContainer = (LinearLayout) findViewById(R.id.right_container);

        leftView = new DefaultTitleLeftView(context);
        middleView = new DefaultTitleMiddleView(context);
        rightView = new DefaultTitleRightView(context);
    }

    /**
     * Shows the title in the middle, the left view when there is a title click listener, and the
     * right text when it has both text and a listener; a null color keeps the view's own.
     */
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
            leftContainer.setVisibility(INVISIBLE);
        }

        if (TextUtils.isEmpty(rightTitle) || rightTitleClickListener == null) {
            rightContainer.setVisibility(GONE);
        } else {
            rightView.setText(rightTitle);
            rightView.setTextColor(rightColor);
            rightContainer.setOnClickListener(rightTitleClickListener);
            addToContainer(rightContainer, rightView);
        }
    }

    /**
     * The same with string resources: the title with the back view calling backListener, and the
     * right text calling rightListener.
     */
    public void setTitle(int titleRes, View.OnClickListener backListener, int rightRes,
                         View.OnClickListener rightListener) {
        setTitle(getContext().getString(titleRes), null, backListener, getContext().getString(rightRes), null,
                rightListener);
    }

    /**
     * The title with the back view calling backListener, and the right text calling rightListener.
     */
    public void setTitle(String title, View.OnClickListener backListener, String rightTitle,
                         View.OnClickListener rightListener) {
        setTitle(title, null, backListener, rightTitle, null, rightListener);
    }

    /**
     * Shows the title with the back view on the left, which calls the listener when tapped.
     */
    public void setTitleHasBack(String title, View.OnClickListener backListener) {
        setTitle(title, null, backListener, null, null, null);
    }

    /**
     * The same with a string resource for the title.
     */
    public void setTitleHasBack(int titleRes, View.OnClickListener backListener) {
        setTitleHasBack(getContext().getString(titleRes), backListener);
    }

    /**
     * The title shown in the middle; null when none is shown.
     */
    public String getTitle() {
        return middleContainer.getVisibility() == VISIBLE ? middleView.getText() : null;
    }

    /**
     * Shows the title in the given colour; a null colour keeps the view's own.
     */
    public void setTitleWithColor(String title, Integer titleColor) {
        if (TextUtils.isEmpty(title)) {
            middleContainer.setVisibility(GONE);
        } else {
            middleView.setText(title);
            middleView.setTextColor(titleColor);
            addToContainer(middleContainer, middleView);
        }
    }

    /**
     * Shows the view in place of the left part (the back view).
     */
    public void setLeftView(View view) {
        addToContainer(leftContainer, view);
    }

    /**
     * Shows the view in place of the right part.
     */
    public void setRightView(View view) {
        addToContainer(rightContainer, view);
    }

    /**
     * Shows the title in the middle.
     */
    public void setTitleName(String title) {
        setTitleWithColor(title, null);
    }

    /**
     * Shows the back view on the left, which calls the listener when tapped.
     */
    public void setOnBackClickListener(View.OnClickListener listener) {
        leftContainer.setOnClickListener(listener);
        addToContainer(leftContainer, leftView);
    }

    /**
     * Shows a button on the right: the text in the given colour (a null colour keeps the view's
     * own), or the icon when there is no text; a tap calls the listener.
     */
    public void addRightButton(String text, int iconRes, Integer color, View.OnClickListener listener) {
        View button = rightView;
        if (!TextUtils.isEmpty(text) || iconRes == 0) {
            rightView.setText(text);
            rightView.setTextColor(color);
        } else {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconRes);
            button = icon;
        }
        rightContainer.setOnClickListener(listener);
        addToContainer(rightContainer, button);
    }

    public void setLeftVisible(boolean visible) {
        leftContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setBarBackgroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    /**
     * Style 1 is for a dark bar (white title and right text), style 0 for a light one (black);
     * other values change nothing.
     */
    public void setStyle(int style) {
        if (style != 0 && style != 1) {
            return;
        }
        int color = style == 1 ? Color.WHITE : Color.BLACK;
        middleView.setTextColor(color);
        rightView.setTextColor(color);
    }

    /**
     * Makes the view the container's only child and shows the container.
     */
    protected void addToContainer(LinearLayout container, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(VISIBLE);
    }
}
