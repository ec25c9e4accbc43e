/*
 * Wraps a parsed DBubbleButtonData and answers display questions about it, turning missing
 * sub-objects and integer flags into booleans and defaults. Setters change the wrapped object in
 * place, so every holder of the same data object sees the change. Methods that do not test data
 * for null require a non-null data object.
 */
package com.didiglobal.safetyToolkit.model;

/**
 * 气泡状态类
 */
public class BubbleButtonState {

    /**
     * Mutable response object. isDisplayed, getRecommend and the monitor, emergency and record
     * checks treat a null value as hidden or empty.
     */
    private DBubbleButtonData data;

    public BubbleButtonState(DBubbleButtonData data) {
        this.data = data;
    }

    public DBubbleButtonData getData() {
        return data;
    }

    public int getButtonStatus() {
        // A missing button block reads as status 1, so isButtonActive is true for it.
        return data.button != null ? data.button.status
         : 1;
    }

    public String getDashcamUrl() {
        return data.dashcam != null ? data.dashcam.url : "";
    }

    public boolean isButtonActive() {
        // Assumes data is non-null; a missing button block counts as the default status.
        return getButtonStatus() == 2
         || getButtonStatus() == 1;
    }

    public boolean isDashcamDisplayed() {
        // Only a display value of exactly 1 counts as displayed.
        return data.dashcam != null && data.dashcam.display == 1;
    }

    public boolean isDashcamRecordingButton() {
        // Example: dashcam display 1 with button status 5 gives true. Button status 5 with no
        // dashcam block gives false.
        return isDashcamDisplayed()
         && data.button != null
         && data.button.status == 5;
    }

    public boolean isDashcamInstallRequired() {
        // Status 3 means an install is needed, but only while the dashcam block is displayed.
        return isDashcamDisplayed()
         && data.dashcam != null
         && data.dashcam.status == 3;
    }

    public boolean isDisplayed() {
        return data != null && data.display == 1;
    }

    public boolean isMonitorNew() {
        return data != null
         && data.monitorBean != null
         && data.monitorBean.isNew();
    }

    public void clearMonitorNew() {
        if (data != null && data.monitorBean != null) {
            // Cleared on the shared bean, so isMonitorNew stays false until data is replaced.
            data.monitorBean.isNew = 0;
        }
    }

    public boolean isShareChannelDefault() {
        return data.setting != null && data.setting.shareChannel == 0;
    }

    public boolean isShareEnabled() {
        return data.share != null && data.share.status == 1;
    }

    public boolean isEmergencyCallEnabled() {
        return data != null && data.emergencyCall != null && data.emergencyCall.isDisplayed();
    }

    public boolean isEmergencyHotlineEnabled() {
        return data != null && data.emergencyHotline != null && data.emergencyHotline.isDisplayed();
    }

    public boolean isMonitorDisplayed() {
        return data != null && data.monitorBean != null && data.monitorBean.isDisplayed();
    }

    public boolean isMonitorSwitchOn() {
        return data != null && data.monitorBean != null &&
         data.monitorBean.pageBean != null && data.monitorBean.pageBean.isMonitorSwitchOn();
    }

    public String getRecommend() {
        // Returns the raw field whenever data exists, so a response without a recommend value
        // still yields null.
        return data != null ? data.recommend : "";
    }

    public boolean isRecordVoiceDisplayed() {
        return data != null && data.recordVoiceBean != null && data.recordVoiceBean.display == 1;
    }

    public boolean isOrderStatusAllowed(int status) {
        if (data != null && data.recordVoiceBean != null && data.recordVoiceBean.canStartOrderStatus != null) {
            // Linear scan. Example: with allowed statuses [4, 5], status 5 returns true; a null
            // array returns false.
            for (int i = 0; i < data.recordVoiceBean.canStartOrderStatus.length; i++) {
                if (data.recordVoiceBean.canStartOrderStatus[i] == status) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setButtonStatus(int status) {
        // Creating the bean lets a set status survive when the response had no button block,
        // replacing the default of 1.
        if (data.button == null) {
            data.button = new DBubbleButtonData.ButtonBean();
        }
        data.button.status = status;
    }

    public void setDashcamStatus(int status) {
        // Ignored unless the dashcam is displayed, so a hidden dashcam keeps its status.
        if (isDashcamDisplayed()) {
            data.dashcam.status = status;
        }
    }

    public void setShareChannel(int channel) {
        // No-op when the response had no setting block.
        if (data.setting != null) {
            data.setting.shareChannel = channel;
        }
    }

    public void setShareStatus(int status) {
        // No-op when the response had no share block.
        if (data.share != null) {
            data.share.status = status;
        }
    }
}
