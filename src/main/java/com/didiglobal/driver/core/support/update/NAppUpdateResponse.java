/*
 * A network response entity carrying the update fields beside the errno and errmsg inherited from
 * NBaseResponse; NBffAppUpdateResponse also fills one from its nested data object.
 */
package com.didiglobal.driver.core.support.update;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 司机端app更新tnet返回的实体类
 */
public class NAppUpdateResponse extends NBaseResponse {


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
