package com.didichuxing.gallery;

import android.os.Bundle;
import android.view.View;

/**
 * Front camera screen for face photos: the V2 screen without its toolbar text; the caller may hide
 * the local title ("is_hide_camera_local_title"). Returns the photo Uri as the result data.
 */
public class FaceMaskCameraPreviewActivity extends FaceMaskCameraPreviewActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_hide_camera_local_title", false)) {
            findViewById(R.id.camera_title).setVisibility(View.GONE);
        }
    }
}
