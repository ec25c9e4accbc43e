package view.info;

import android.view.View;

import viewdata.ViewInfo;

/**
 * Provider of {@link ViewInfo} for a view.
 */

public interface ViewInfoProvider {

    /**
     * Returns the ViewInfo describing the given view.
     */
    ViewInfo findViewInfo(View view);
}
