/*
 * Base for Gson-parsed responses that carry an error number and message; a response counts as
 * successful only when errno is 0.
 */
package com.didi.velvebex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SfBaseObject implements Serializable, Cloneable {

    /**
     * Gson also fills errno from an errcode key, and errmsg from an error key.
     */
    @SerializedName(value = "errno", alternate = "errcode")
    public int errno = -800; //静止直接给入-800错误 防止后台解析不到true

    @SerializedName(value = "errmsg", alternate = "error")
    public String errmsg = "";

    public boolean isSuccess() {
        return errno == 0;
    }
}
