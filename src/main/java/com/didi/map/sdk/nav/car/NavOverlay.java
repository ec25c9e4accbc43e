/*
 * ImageView overlay showing a BitmapDescriptor's bitmap, with an anchor fraction (default 0.5,
 * 0.66) and rotation about its centre. removeFrom detaches it only when the map view is a
 * FrameLayout, and setMargin casts its layout params to FrameLayout.LayoutParams, so the overlay
 * is expected to sit inside a FrameLayout.
 */
package com.didi.map.sdk.nav.car;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptor;

public class NavOverlay extends ImageView {
    private float anchorX = 0.5f;
    private float anchorY = 0.66f;
    private BitmapDescriptor icon;

    public NavOverlay(Context context) {
        super(context);
    }

    public static void removeFrom(NavOverlay navOverlay, CommonMap map) {
        View view;
        // Does nothing when either argument or the map view is null, or when that view is not a
        // FrameLayout.
        if (map != null && navOverlay != null && (view = map.getView()) != null && (view instanceof FrameLayout)) {
            ((FrameLayout) view).removeView(navOverlay);
        }
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public float getAnchorX() {
        return this.anchorX;
    }

    public float getAnchorY() {
        return this.anchorY;
    }

    public void setVisible(boolean visible) {
        // A hidden overlay is GONE, so it takes no layout space.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIcon(BitmapDescriptor bitmapDescriptor) {
        // A null descriptor is ignored, keeping the previous icon and image.
        if (bitmapDescriptor != null) {
            this.icon = bitmapDescriptor;
            setImageBitmap(bitmapDescriptor.getBitmap());
        }
    }

    public BitmapDescriptor getIcon() {
        return this.icon;
    }

    public void setMargin(int i, int i2, int i3, int i4, int i5) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            // Only the top margin is set: i5 times anchorY, minus half the icon bitmap height
            // (integer division), plus i2. For example, i5 = 1000, anchorY = 0.66, a 40-pixel
            // bitmap and i2 = 10 give 660 - 20 + 10 = 650. setIcon must have been called first,
            // because the icon's bitmap is read.
            layoutParams.topMargin = (int) ((((float) i5) * getAnchorY()) - (getIcon().getBitmap().getHeight() / 2) + i2);
        }
    }

    @Override
    public void setRotation(float rotation) {
        // The pivot is reset to the view's current centre on every call, so the image always turns
        // about its middle even after a resize.
        setPivotX((float) (getWidth() / 2));
        setPivotY((float) (getHeight() / 2));
        super.setRotation(rotation);
    }
}
