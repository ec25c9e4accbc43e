/*
 * Response to the capture upload, whose nested data holds only a numeric code and a message.
 */
package com.didichuxing.diface.biz.bioassay.alpha.M.upload_capture;

import com.didichuxing.diface.data.BaseResult;

import java.io.Serializable;

/**
 * 上传整体详情图
 */
public class UploadCaptureResult extends BaseResult {

    public Data data;

    public static class Data implements Serializable {

        public int code;

        public String message;
    }
}
