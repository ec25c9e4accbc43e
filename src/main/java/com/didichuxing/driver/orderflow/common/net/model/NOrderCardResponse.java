/*
 * Gson response for pulling an order card: data wraps the card itself and an extra block whose
 * display_time is in seconds. Both nested classes are static and Serializable, so they can be kept
 * apart from the response.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.didiglobal.driver.order.broad.model.SolteTixCard;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

/**
 * 主动拉取主单卡片接口
 */
public class NOrderCardResponse extends NBaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Extra implements Serializable {

        /**
         * 时间（单位秒）
         */
        @SerializedName("display_time")
        public int display_time;
    }

    public static class Data implements Serializable {

        /**
         * 单子信息
         */
        @SerializedName("pull_data")
        public SolteTixCard pull_data;

        @SerializedName("extra")
        public Extra extra;
    }
}
