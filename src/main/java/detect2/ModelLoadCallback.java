/*
 * Receives the model-load result for a ModelLoadTask, passes it to the controller's onModelLoaded
 * hook, then either reports an error or starts detection for the task's detection type.
 */
package detect2;

import app.detect.DetectModelManager;
import app.util2.LogUtils;
import com.didi.safety.onesdk.SdkError;

class ModelLoadCallback implements DetectModelManager.DetectResultCallback {
    final ModelLoadTask task;


    ModelLoadCallback(ModelLoadTask task) {
        this.task = task;
    }

    /**
     * Code 100000 is treated as success. Any other code raises MODEL_LOAD_FAILED. Success while
     * the controller is released or the SDK is uninitialised raises NOT_INITIALIZED instead of
     * starting.
     */
    public void onResult(int code, String msg) {
        LogUtils.log("OneSDK", "模型加载 code : " + code + "  msg : " + msg);
        this.task.controller.onModelLoaded(code == 100000, this.task.strategy, code, msg);
        if (code != 100000) {
            this.task.controller.notifyError(SdkError.MODEL_LOAD_FAILED);
        } else if (DetectController.instance == null || !OneSdkManager.isInitialized()) {
            this.task.controller.notifyError(SdkError.NOT_INITIALIZED);
        } else {
            this.task.controller.startDetectionInternal(this.task.detectType);
        }
    }
}
