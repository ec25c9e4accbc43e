/*
 * Single-method View callback, a type separate from ActionClickListener despite the same shape.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.view.View;

public interface CloseClickListener {
    void onClick(View view);
}
