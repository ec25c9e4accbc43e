/*
 * Defines the base shape for JSON responses. Gson fills errno and errmsg from the body, while
 * httpStatus is set only through code, such as the response built by NServerLimitHelper.
 */
package com.garvidor.didi.tnet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回基类
 */

public class NBaseResponse implements Serializable {

    /**
     * The -1 default remains when the body has no errno field, because Gson keeps field
     * initializers of a class that has a no-argument constructor.
     */
    @SerializedName("errno")
    protected int errno = -1;

    @SerializedName("errmsg")
    protected String errmsg;

    protected int httpStatus;

    public List<String> autoResponseChecker(String result) {
        return null;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getHttpStatus() {
        return httpStatus;
    }


    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    @Override
    public String toString() {
        return "NBaseResponse{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", httpStatus=" + httpStatus +
                '}';
    }
}
