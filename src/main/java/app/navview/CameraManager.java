/*
 * Process-wide singleton that, while the camera is in NORTH_UP mode, calls the listener's
 * onCameraUpdate(true, true) every 8 s on the main thread. setCameraMode starts the cycle with a 1
 * s first tick or, for CAR_HEAD_UP, cancels it; suspend and resume pause and restart it. Every
 * public method except getInstance returns early when MapSdkStatus reports the SDK disabled.
 */
package app.navview;

import android.os.Handler;
import android.os.Looper;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;

public class CameraManager {

    private CameraManager(){

    }

    public static CameraManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * ensures only one is made.
     */
    private static class Holder{
        private static final CameraManager INSTANCE = new CameraManager();
    }

    private CameraMode cameraMode = null;
    private Handler handler;
    //NORTH_UP 模式下每 8s 回调一次
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if(!MapSdkStatus.isEnabled()){
                return;
            }
            if(CameraMode.NORTH_UP == cameraMode){
                if(listener != null){
                    listener.onCameraUpdate(true, true);
                }
                scheduleReset(8*1000);
            }
        }
    };

    private NavListener listener;

    /**
     * Does nothing outside NORTH_UP; removing before posting keeps at most one tick queued.
     */
    private void scheduleReset(final long delayMs) {
        if (cameraMode != CameraMode.NORTH_UP) {
            return;
        }
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, delayMs);
    }

    /**
     * Also drops the handler, so the next scheduleReset creates a fresh one.
     */
    private void cancelTimer() {
        if(handler != null){
            handler.removeCallbacks(timeoutTask);
            handler = null;
        }
    }

    public void suspend(){
        if(!MapSdkStatus.isEnabled()){
            return;
        }
        // Keeps the handler, unlike cancelTimer; resume re-arms after a full 8 s.
        if(handler != null){
            handler.removeCallbacks(timeoutTask);
        }
    }

    public void resume() {
        if(!MapSdkStatus.isEnabled()){
            return;
        }
        scheduleReset(8*1000);
    }

    public void setListener(NavListener listener) {
        if(!MapSdkStatus.isEnabled()){
            return;
        }
        this.listener = listener;
    }

    public void setCameraMode(CameraMode cameraMode) {
        if(!MapSdkStatus.isEnabled()){
            return;
        }
        this.cameraMode = cameraMode;
        if(cameraMode == CameraMode.CAR_HEAD_UP){
            cancelTimer();
        }else if(cameraMode == CameraMode.NORTH_UP) {
            scheduleReset(1000);
        }
    }
}
