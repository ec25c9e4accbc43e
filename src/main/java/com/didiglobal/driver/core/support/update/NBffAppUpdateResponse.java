/*
 * Parses an update response whose fields sit under a nested data object, then flattens it into
 * NAppUpdateResponse through toAppUpdateResponse, so callers can treat both response shapes alike.
 */
package com.didiglobal.driver.core.support.update;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 司机端app更新bff返回的实体类
 */
public class NBffAppUpdateResponse extends NBaseResponse {


    /**
     * The Java name is date but the JSON key is data; this object is the source for every update
     * field copied below.
     */
    @SerializedName("data")
    public AppUpdateData date;


    /**
     * 返回 NAppUpdateResponse
     */
    public NAppUpdateResponse toAppUpdateResponse(){
        // The status (errno and errmsg) is always copied; the update fields are copied only when
        // data was present. Without it the result still carries the status but leaves every update
        // field null or 0.
        NAppUpdateResponse response = new NAppUpdateResponse();
        response.setErrmsg(errmsg);
        response.setErrno(errno);
        if (date != null) {
            response.mVersion = date.mVersion;
            response.mIgnoreBtn = date.mIgnoreBtn;
            response.mIsForce =  date.mIsForce;
            response.mUpdateBtn =  date.mUpdateBtn;
            response.mUpdateMsg =  date.mUpdateMsg;
            response.mUpdateTitle =  date.mUpdateTitle;
            response.mUpdateurl =  date.mUpdateurl;
        }
        return response;
    }

    /**
     * Mirrors NAppUpdateResponse field for field under the same JSON keys, so the copy in
     * toAppUpdateResponse is one-to-one.
     */
    public static class AppUpdateData {
        @SerializedName("version")
        public String mVersion;

        /**
         * 忽略本次更新的按钮文案
         */
        @SerializedName("ignore_btn")
        public String mIgnoreBtn;

        /**
         * 是否强制升级
         */
        @SerializedName("is_force")
        public int mIsForce;

        /**
         * 升级按钮的文案
         */
        @SerializedName("update_btn")
        public String mUpdateBtn;

        /**
         * 升级信息
         */
        @SerializedName("update_msg")
        public String mUpdateMsg;

        /**
         * 升级对话框的标题
         */
        @SerializedName("update_title")
        public String mUpdateTitle;

        /**
         * 更新链接
         */
        @SerializedName("update_url")
        public String mUpdateurl;
    }
}
