/*
 * Holds the reply to the demo-material request: a status code and message, plus a nested result
 * carrying a demo photo URL and a teaching video URL.
 */
package com.didichuxing.diface.appeal.video.M.fetch_demo;

import com.didichuxing.diface.data.BaseResult;

import java.io.Serializable;

/**
 * FaceId接口模型层：返回结果
 */
public class FetchDemoResult extends BaseResult {

    public Data data;

    public static class Data implements Serializable {
        public int code;
        public String message;
        public Result result;

        public static class Result implements Serializable {
            public String demoPhotoUrl;// 实例图地址
            public String teachVideoUrl;// 教学视频地址
        }
    }
}
