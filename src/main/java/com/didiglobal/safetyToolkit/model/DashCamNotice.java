/*
 * Dashcam status notice; isDashcamOn compares the parsed status with a static value shared by
 * every instance, initially 1.
 */
package com.didiglobal.safetyToolkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashCamNotice implements Serializable {

    @SerializedName("dashcam_status")
    public int status;//摄像头设备状态

    // 视为摄像头已开启的状态值
    public static int enabledStatus = 1;

    public boolean isDashcamOn() {
        return status == enabledStatus;
    }
}
