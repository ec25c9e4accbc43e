/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the settings of
 * one collection that the detection controller and the face collector read. Only the settings
 * they read stand here, each at its default: the legacy camera (type 0, facing back, turned 90),
 * detection and recording on, no state check, no low-quality copy, video rather than log
 * recording, the whole frame with no named models. A collection page sets the rest for its card:
 * the camera's facing and preview size, the algorithm, upload and capture settings.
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
    private android.content.Context context;
    private int orientation;
    private boolean algoEnabled;
    private boolean autoFocus;
    private String algoConfig;
    private boolean uploadEnabled;
    private String bizName;
    private int previewWidth;
    private int previewHeight;
    private String uploadToken;
    private int displayMode;
    private float compressRatio;
    private int captureMode;
    private String extra;
    private String token;
    private String cardType;

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    /** 1 across, 0 upright. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** 1 the front camera, 0 the back one. */
    public void setFrontCamera(int front) {
        this.cameraType = front;
    }

    public boolean isFrontFacing() {
        return cameraType == 1;
    }

    public void setAlgoEnabled(boolean enabled) {
        this.algoEnabled = enabled;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    /** The algorithm's kind: the detection mode handed to the models. */
    public void setAlgoType(int type) {
        this.detectMode = type;
    }

    public void setAlgoConfig(String config) {
        this.algoConfig = config;
    }

    public void setUploadEnabled(boolean enabled) {
        this.uploadEnabled = enabled;
    }

    /** The models that detection runs. */
    public void setModelTypes(String[] types) {
        this.detectLevel = types;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setPreviewWidth(int width) {
        this.previewWidth = width;
    }

    public void setPreviewHeight(int height) {
        this.previewHeight = height;
    }

    public int getFrameWidth() {
        return previewWidth;
    }

    public int getFrameHeight() {
        return previewHeight;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setCompressRatio(float ratio) {
        this.compressRatio = ratio;
    }

    public void setCaptureMode(int mode) {
        this.captureMode = mode;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /** The part of the frame that detection looks at. */
    public void setDetectRect(DetectRegion region) {
        this.detectConfig = region;
    }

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
