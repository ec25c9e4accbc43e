/*
 * Contract for a zoom control. setZoomState returns the button so calls can be chained. show and
 * hide change its visibility, and a VisibilityListener is told which view was shown or hidden.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.view.View;

import androidx.annotation.Nullable;

public interface ZoomButton {

    ZoomButton setZoomState(boolean isCarAction, boolean isAnim);

    boolean isZoomEnabled();

    void setForceZoomBack(boolean isForce);

    @Nullable
    Object getNavMoveTag();

    void setOnClickListener(View.OnClickListener listener);

    void show();

    void hide();

    interface VisibilityListener {

        void onShown(View v);

        void onHidden(View v);
    }

    void setOnZoomBtnVisiableChangeListener(VisibilityListener visiableChangeListener);
}
