/*
 * Declares handleGesture and onLongPress. handleGesture maps a feature, a label handle, a context
 * and a flag to a d_2, or throws GestureHandlingException. The interface extends ax_2, whose
 * a(ba_2) method GestureHandlerImpl implements.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import com.google.android.libraries.navigation.internal.route.d_2;
import com.google.android.libraries.navigation.internal.pi.ag_2;
import com.google.android.libraries.navigation.internal.pi.ax_2;
import com.google.android.libraries.navigation.internal.labels.dz_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;

public interface GestureHandler extends ax_2 {
    d_2 handleGesture(ep_2 feature, dz_2 labelHandle, ag_2 context, boolean enabled) throws GestureHandlingException;

    void onLongPress();
}
