package com.didichuxing.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface that the camera preview is drawn on; its holder's callbacks start and stop the
 * preview.
 */
public class CameraView extends SurfaceView {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
