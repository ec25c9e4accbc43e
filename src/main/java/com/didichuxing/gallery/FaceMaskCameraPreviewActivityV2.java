/*
 * A full-screen camera preview that takes one photo and hands its URI back to the caller. onCreate
 * reads the titles, the layout direction and the tracking parameters from the intent, then wires
 * the views to a CapturePresenter. The preview starts either in onResume, when the surface is
 * already valid, or in surfaceCreated. It stops in onPause and in surfaceDestroyed. A capture
 * finishes with RESULT_OK and the photo URI, and the back button finishes with RESULT_CANCELED.
 */
package com.didichuxing.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didichuxing.gallery.base.BaseGalleryActivity;
import com.didichuxing.gallery.widget.CameraView;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.media.ImageUtils;

import org.json.JSONObject;

public class FaceMaskCameraPreviewActivityV2 extends BaseGalleryActivity implements CapturePresenter.CaptureErrorListener,
    View.OnClickListener, SurfaceHolder.Callback {
    private CapturePresenter presenter;
    private CameraView cameraView;
    private View takePhotoButton;
    private String trackParams;

    // Camera passed to the presenter when the preview starts.
    protected int getCameraType() {
        return 1;
    }

    /**
     * Sends the event only when the track_params extra is a non-empty JSON object. Each top-level
     * key becomes a parameter; for example, {"a":1} gives a map of a to 1. Parse or tracking
     * failures are printed and swallowed.
     */
    private void trackEvent(String eventId) {
        try {
            if (trackParams != null && !trackParams.isEmpty()) {
                JSONObject jsonParam = new JSONObject(trackParams);
                Map<String, Object> params = new HashMap<>();
                Iterator<String> keys = jsonParam.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, jsonParam.get(key));
                }
                OmegaSDKAdapter.trackEvent(eventId, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either view may be absent from the layout and is then skipped. The back arrow is tinted
     * black and turned 180 degrees for right-to-left pages.
     */
    void setupToolbar(String pageTitle, boolean isRtl) {
        ImageView backButton = findViewById(R.id.btn_back);
        TextView titleView = findViewById(R.id.tv_title);
        if (null != titleView) {
            titleView.setText(pageTitle);
        }
        if (null != backButton) {
            final int color = Color.BLACK;
            backButton.setColorFilter(color);
            if (isRtl) {
                backButton.setRotation(180);
            }
            View.OnClickListener backListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            };
            backButton.setOnClickListener(backListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the take-photo button is handled; clicks from any other view are ignored.
        if (R.id.bt_take == v.getId()) {
            trackEvent("ibt_global_portrait_takephoto_button_ck");
            // The callback puts the captured photo URI into the result intent's data and closes
            // the screen with RESULT_OK.
            presenter.takePhoto(new CapturePresenter.CaptureResultListener() {
                @Override
                public void onCaptureResult(CapturePresenter presenter, Uri photo) {
                    Intent intent = new Intent();
                    intent.setData(photo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.didi_photo_layout_camera_preview);
        String cameraTitle = getIntent().getStringExtra("camera_title");
        String pageTitle = getIntent().getStringExtra("page_title");
        boolean isRtl = getIntent().getBooleanExtra("isRtl", false);
        trackParams = getIntent().getStringExtra("track_params");
        setupToolbar(pageTitle, isRtl);
        TextView cameraTitleTv = findViewById(R.id.camera_title);
        cameraTitleTv.setText(cameraTitle);
        cameraView = findViewById(R.id.camera_preview);
        // Registering this activity lets surfaceCreated start the preview once the surface exists,
        // and lets surfaceDestroyed stop it.
        cameraView.getHolder().addCallback(this);

        takePhotoButton = findViewById(R.id.bt_take);
        takePhotoButton.setOnClickListener(this);
        // The presenter is created last, but before onResume or any surface callback can use it.
        presenter = CapturePresenter.create(this);
        presenter.setErrorListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released when the screen is paused; the preview starts again in onResume
        // if the surface still exists, or when surfaceCreated fires.
        presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is OR-ed in so the other UI visibility flags stay as they were. Together with
        // the white status bar below, this gives dark status bar icons.
        int tempVisibility = takePhotoButton.getSystemUiVisibility();
        tempVisibility = tempVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        takePhotoButton.setSystemUiVisibility(tempVisibility);
        getWindow().setStatusBarColor(Color.WHITE);
        SurfaceHolder holder = cameraView.getHolder();
        // If the surface is not ready yet, starting is left to surfaceCreated.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            presenter.startPreview(holder, getCameraType());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on every start, so returning to the screen is counted again.
        trackEvent("ibt_global_portrait_takephoto_sw");
    }

    @Override
    public void onError(CapturePresenter presenter, Exception e) {
        // A null exception shows nothing; any real error opens the shared error dialog.
        if (e == null) {
            return;
        }
        ImageUtils.showErrorDialog(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        presenter.startPreview(holder, getCameraType());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the preview surface goes away, matching the start in
        // surfaceCreated.
        presenter.stop();
    }

}
