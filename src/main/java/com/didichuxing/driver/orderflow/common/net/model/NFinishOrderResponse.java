/*
 * Response to finishing an order, extending NOrderBaseResponse with judgment info, a remaining
 * destination count and an optional express code explanation. The explanation's input style is
 * tested through isInputTypeDefault, and the count is read only through getDestRemainingNum.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NFinishOrderResponse extends NOrderBaseResponse {

    /**
     * 判断信息
     */
    @SerializedName("judge")
    public FinishOrderJudgeInfo judgeInfo;

    /**
     * Starts at -1 and is readable only through getDestRemainingNum, so -1 tells callers the
     * dest_remaining_num key was absent.
     */
    @SerializedName("dest_remaining_num")
    protected int destRemainingNum = -1;

    @SerializedName("express_code_explain")
    public ExpressCodeExplain express_code_explain;

    public int getDestRemainingNum() {
        return destRemainingNum;
    }

    public static class ExpressCodeExplain implements Serializable {

        /**
         * 标题
         */
        @SerializedName("title")
        public String title;

        /**
         * 副标题
         */
        @SerializedName("detail_title")
        public String detail_title;

        @SerializedName("text")
        public String text;

        @SerializedName("button")
        public String button;

        /**
         * 链接
         */
        @SerializedName("link_name")
        public String link_name;

        /**
         * 展现样式
         */
        @SerializedName("input_type")
        public int input_type;

        /**
         * 是否是默认版本
         */
        public boolean isInputTypeDefault() {
            // input_type 0, which is also the value when the key is absent, counts as the default
            // style; any other value, for example 1, gives false.
            return (input_type == 0);
        }
    }
}
