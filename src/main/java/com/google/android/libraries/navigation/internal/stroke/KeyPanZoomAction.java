/*
 * Lists keyboard pan and zoom steps, each as a unit screen offset (negative dy is up) or a zoom
 * change of half a level with no pan.
 */
package com.google.android.libraries.navigation.internal.stroke;

enum KeyPanZoomAction {
    PAN_UP(0, -1, 0.0f),
    PAN_DOWN(0, 1, 0.0f),
    PAN_LEFT(-1, 0, 0.0f),
    PAN_RIGHT(1, 0, 0.0f),
    ZOOM_IN(0, 0, 0.5f),
    ZOOM_OUT(0, 0, -0.5f);


    public final int dx;
    public final int dy;
    public final float zoom;

    KeyPanZoomAction(final int dx, final int dy, final float zoom) {
        this.dx = dx;
        this.dy = dy;
        this.zoom = zoom;
    }

}
