package com.didiglobal.driver.main.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The phone button that the navigation screen shows during a trip (the serving controller hands it
 * to the map and sets its click): a phone icon, larger in portrait than in the landscape layout.
 */
public class NavTelLandscapeView extends ImageView {

    private boolean isLandscape;

    public NavTelLandscapeView(Context context, boolean isLandscape) {
        super(context);
        setImageResource(R.drawable.nav_tel_landscape_icon);
        setScaleType(ScaleType.FIT_CENTER);
        this.isLandscape = !isLandscape;
        setLandscape(isLandscape);
    }

    /** Sizes the button for the layout: the landscape size or the portrait one. */
    public void setLandscape(boolean isLandscape) {
        if (this.isLandscape == isLandscape) {
            return;
        }
        this.isLandscape = isLandscape;
        int size = getResources().getDimensionPixelSize(isLandscape
                ? R.dimen.nav_tel_size_landscape : R.dimen.nav_tel_size);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        } else {
            params.width = size;
            params.height = size;
        }
        setLayoutParams(params);
    }
}
