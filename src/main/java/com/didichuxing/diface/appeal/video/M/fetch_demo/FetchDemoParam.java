package com.didichuxing.diface.appeal.video.M.fetch_demo;

import com.didichuxing.diface.core.BaseParam;

/**
 * FaceId接口模型层：请求参数
 */
public class FetchDemoParam extends BaseParam {
}
