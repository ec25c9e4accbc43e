package com.didichuxing.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.TextView;

import com.didichuxing.gallery.widget.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/**
 * The camera screen shows the caller's titles, starts the front camera's preview when its surface
 * is there, and hands the taken photo back as a file Uri.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceMaskCameraPreviewActivityV2Test {

    @Test
    public void takesAPhotoAndHandsItsUriBack() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceMaskCameraPreviewActivityV2.class)
                .putExtra("camera_title", "Face the camera").putExtra("page_title", "Photo");
        FaceMaskCameraPreviewActivityV2 activity =
                Robolectric.buildActivity(FaceMaskCameraPreviewActivityV2.class, intent).setup().get();
        assertEquals("Face the camera", ((TextView) activity.findViewById(R.id.camera_title)).getText().toString());
        assertEquals("Photo", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.surfaceCreated(((CameraView) activity.findViewById(R.id.camera_preview)).getHolder());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.bt_take).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri photo = shadowOf(activity).getResultIntent().getData();
        assertTrue(String.valueOf(photo), new File(photo.getPath()).isFile());
        assertTrue(activity.isFinishing());
    }
}
