package com.google.android.libraries.navigation.internal.anchor;

import android.view.View;

import com.google.android.libraries.navigation.internal.route.ViewState;
import com.google.android.libraries.navigation.internal.views.ShapeHelper;

/**
 * Gives access to the state of an anchored view.
 */
public class ViewAnchor {
    public View view;

    /**
     * Returns the state of the view, or null if no view is set.
     */
    public final ViewState getPosition() {
        // view is a public mutable field and may be null; in that case this returns null rather
        // than throwing.
        if (this.view != null) {
            return ShapeHelper.getViewState(this.view);
        }
        return null;
    }
}
