/*
 * Fields for an appeal submission on top of BaseParam: caller face session id, appeal type,
 * licence type and extra document type.
 */
package com.didichuxing.diface.appeal;

import com.didichuxing.diface.core.BaseParam;

/**
 * 提交参数
 */
public class SubmitParam extends BaseParam {

    /**
     * 调用方sessionid
     */
    public String faceSessionId;

    /**
     * 申诉类型
     */
    public int appealType;
    /**
     * 驾驶证类型
     */
    public int driverLicenseType;

    public String additionalDocType;
}
