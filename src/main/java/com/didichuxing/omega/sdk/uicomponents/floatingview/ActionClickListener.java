/*
 * Callback type that FloatingViewFacade.addItem hands to the controller with each item.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.view.View;

public interface ActionClickListener {
    void onClick(View view);
}
