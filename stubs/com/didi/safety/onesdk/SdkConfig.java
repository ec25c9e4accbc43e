/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the settings of
 * one collection that the detection controller and the face collector read. Only the settings
 * they read stand here, each at its default: the legacy camera (type 0, facing back, turned 90),
 * detection and recording on, no state check, no low-quality copy, video rather than log
 * recording, the whole frame with no named models.
 */
package com.didi.safety.onesdk;

public class SdkConfig {
    private boolean cameraXEnabled;
    private boolean autoResumeEnabled = true;
    private boolean recordingEnabled = true;
    private boolean saveLowQualityVideo;
    private boolean logRecordMode;
    private String logHeader;
    private boolean detectEnabled = true;
    private boolean skipDetect;
    private int cameraType;
    private int cameraOption;
    private boolean rotation90 = true;
    private int detectMode;
    private String[] detectLevel;
    private DetectRegion detectConfig;
    private boolean stateCheckEnabled;

    public boolean isCameraXEnabled() {
        return cameraXEnabled;
    }

    public boolean isAutoResumeEnabled() {
        return autoResumeEnabled;
    }

    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public boolean isSaveLowQualityVideo() {
        return saveLowQualityVideo;
    }

    public boolean isLogRecordMode() {
        return logRecordMode;
    }

    public String getLogHeader() {
        return logHeader;
    }

    public boolean isDetectEnabled() {
        return detectEnabled;
    }

    public boolean isSkipDetect() {
        return skipDetect;
    }

    /** 0 the back camera, 1 the front one. */
    public int getCameraType() {
        return cameraType;
    }

    public int getCameraOption() {
        return cameraOption;
    }

    public boolean isRotation90() {
        return rotation90;
    }

    /** The detection mode handed to the models. */
    public int getDetectMode() {
        return detectMode;
    }

    /** The names of the models that detection runs. */
    public String[] getDetectLevel() {
        return detectLevel;
    }

    /** The part of the frame that detection looks at; null for the whole frame. */
    public DetectRegion getDetectConfig() {
        return detectConfig;
    }

    public boolean isStateCheckEnabled() {
        return stateCheckEnabled;
    }
}
