/*
 * Base for custom views that inflate a subclass's layout into this RelativeLayout during
 * construction. Each constructor calls init, which inflates getLayoutId into this view, keeps the
 * first child as contentView and then calls onContentInflated. Background changes are forwarded to
 * that child.
 */
package com.didiglobal.driver.core.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

@Deprecated
public abstract class BaseLayout extends RelativeLayout {

    protected View contentView;

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setContentView(getLayoutId());
        onContentInflated();
    }

    protected void onContentInflated() {
    }

    private void setContentView(int layoutId) {
        View.inflate(getContext(), layoutId, this);
        // Inflating with this view as parent attaches the layout here, so child 0 is the inflated
        // root.
        contentView = getChildAt(0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        contentView.setBackgroundResource(resId);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from the superclass constructor, so subclass field initializers have not run yet and
     * must not be relied on here.
     */
    protected abstract int getLayoutId();

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
