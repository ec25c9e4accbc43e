/*
 * Chooses an AudioRecorder: scene 1 tries CameraHelper.create with the sample rate, and any other
 * scene, or a null result from that call, yields a new AmrHelper.
 */
package app.audio2;

import android.annotation.SuppressLint;

import com.didi.sdk.audiorecorder.AmrHelper;

import app.audio3.DebugLog;

public class AmrHelperFactory {

    @SuppressLint("LogConditional")
    public static AudioRecorder create(int scene, int sampleRate) {
        boolean shouldUseSwitch = scene == 1;
        DebugLog.log("AmrHelperFactory create - need switch:" + shouldUseSwitch);
        AudioRecorder foundCandidate = null;
        if (shouldUseSwitch) {
            foundCandidate = CameraHelper.create(sampleRate);
            DebugLog.log("AmrHelperFactory create - switch instance:" + (foundCandidate != null));
        }
        // sampleRate only reaches CameraHelper; the AmrHelper fallback is built without it.
        return null == foundCandidate ? new AmrHelper() : foundCandidate;
    }
}
