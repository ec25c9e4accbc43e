/*
 * Generic response envelope with errno, a message and typed data; the class is not final, so it
 * can be extended.
 */
package com.didiglobal.pay.valmerex.net.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class ValmeRexResponse<T> implements Serializable {

    /**
     * With no SerializedName only the key errno matches, and the -1 default stays when that key is
     * absent.
     */
    private int errno = -1;

    @SerializedName(value = "errMsg", alternate = "errmsg")
    @Nullable
    private String errmsg;


    /**
     * Gson fills T from the generic type given at parse time, and it stays null when data is
     * missing.
     */
    @Nullable
    private T data;

    public final int getErrno() {
        return this.errno;
    }

    @Nullable
    public final String getErrmsg() {
        return this.errmsg;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }
}
