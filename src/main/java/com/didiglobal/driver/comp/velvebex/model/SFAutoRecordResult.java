package com.didiglobal.driver.comp.velvebex.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 自动录音请求的返回结果
 */
public class SFAutoRecordResult extends NBaseResponse {

    /**
     * toast文案
     */
    @SerializedName("toast")
    public String toast;

}
