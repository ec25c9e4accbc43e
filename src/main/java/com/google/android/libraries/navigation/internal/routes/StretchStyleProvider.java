/*
 * Per-DecorationType polyline styles. RoutePolylineRenderer uses traffic and base styles for
 * visible stretches, closed styles for hidden ones, and default styles for highlighted inactive
 * routes.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.roadfeature.DecorationType;

public interface StretchStyleProvider extends PresenterFactory {
    RenderTarget getBaseStyle(DecorationType type);
    RenderTarget getTrafficStyle(DecorationType type);
    RenderTarget getDefaultStyle(DecorationType type);
    RenderTarget getClosedStyle(DecorationType type);
}
