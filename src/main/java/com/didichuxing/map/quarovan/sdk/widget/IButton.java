/*
 * A round icon button, inflated from a layout, that plays the ZoomButton role. show and hide
 * switch the view's visibility and tell a registered VisibilityListener only when the state
 * actually changes. isZoomEnabled reports true while the button is visible or while the
 * forceZoomBack flag is set. Both updateIcon and setZoomState load the recenter icon that
 * IconResolver picks for day or night.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.map.quarovan.sdk.IconResolver;
import com.didiglobal.R;

public class IButton extends FrameLayout implements ZoomButton {
    ImageView iconView;
    protected ZoomButton.VisibilityListener zoomListener;
    private boolean forceZoomBack = false;

    public IButton(Context context) {
        this(context, null);
    }

    public IButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getLayoutResId runs from the constructor, before a subclass's own fields are set, so an
        // override must return a constant; initView then looks up sdkFloatIcon inside that layout.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        initView();
    }

    public int getLayoutResId() {
        return R.layout.common_overlay_button;
    }

    @Nullable
    @Override
    public Object getNavMoveTag() {
        return getTag();
    }

    @Override
    public boolean isZoomEnabled() {
        return getVisibility() == VISIBLE || forceZoomBack;
    }

    @Override
    public void hide() {
        // The listener fires before setVisibility and only if the view was not already GONE, so
        // repeated hide calls notify once; INVISIBLE counts as not GONE.
        if (getVisibility() != GONE) {
            if (zoomListener != null) {
                zoomListener.onHidden(this);
            }
        }
        setVisibility(GONE);
    }

    @Override
    public void show() {
        // Mirrors hide: onShown fires only on a change from GONE or INVISIBLE to VISIBLE.
        if (getVisibility() != VISIBLE) {
            if (zoomListener != null) {
                zoomListener.onShown(this);
            }
        }
        setVisibility(VISIBLE);
    }

    public void initView() {
        iconView = findViewById(R.id.sdkFloatIcon);
    }

    private void setIcon(@NonNull Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void updateIcon(boolean isNight) {
        setIcon(this.getResources().getDrawable(IconResolver.getRecenterIcon(isNight)));
    }

    @Override
    public IButton setZoomState(boolean isNight, boolean isNavFunction) {
        setIcon(this.getResources().getDrawable(IconResolver.getRecenterIcon(isNight)));
        return this;
    }

    @Override
    public void setForceZoomBack(boolean isZoomShow) {
        // While true, isZoomEnabled stays true even when the button is hidden.
        forceZoomBack = isZoomShow;
    }

    @Override
    public void setOnZoomBtnVisiableChangeListener(final VisibilityListener listener) {
        zoomListener = listener;
    }
}
