/*
 * Camera preview contract: exposes a view, follows resume and pause, accepts a transform matrix
 * and binds a camera helper.
 */
package camera.preview2;

import android.graphics.Matrix;
import android.view.View;

import camera.CameraHelper;

public interface CameraPreview2 {

    /**
     * 将被预览的View
     */
    View getView();

    void onResume();

    void onPause();

    void setTransform(Matrix mat);

    void setPreviewDisplay(CameraHelper cameraHelper);

}
