/*
 * Gson target for the reply to a dialog report. The payload nests as data, then driver_commit,
 * then its own data with a url and an extension, and the extension's data carries code, msg, toast
 * and id. Each level is its own inner class, and any level is null when its key is absent.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 弹窗上报返回Model
 */
public class DialogCommitModel {

    /**
     * Defaults to -1, so getErrno reports -1 if the reply has no errno key.
     */
    @SerializedName("errno")
    protected int errno = -1;

    @SerializedName("errmsg")
    protected String errmsg;
    @SerializedName("data")
    public DriverCommitWrapper driverData;

    protected int httpStatus;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public class DriverCommitWrapper {

        @SerializedName("driver_commit")
        public DriverCommit driverCommit;
    }

    public class DriverCommit implements Serializable {

        @SerializedName("com_type")
        public int comType;
        @SerializedName("data")
        public Data data;
        @SerializedName("id")
        public String id;
    }

    public class Data implements Serializable {

        @SerializedName("url")
        public String url;
        @SerializedName("extension")
        public Extension extension;
    }

    /**
     * Carries a second errno and errmsg that are separate from the top-level pair returned by the
     * getters.
     */
    public class Extension implements Serializable {

        @SerializedName("data")
        public ExtensionData extensionData;
        @SerializedName("errmsg")
        public String errmsg;
        @SerializedName("errno")
        public int errno;

    }

    public class ExtensionData implements Serializable {

        @SerializedName("data")
        public String data;
        @SerializedName("msg")
        public String msg;
        @SerializedName("code")
        public int code;
        @SerializedName("toast")
        public String toast;
        @SerializedName("id")
        public String id;
    }

    /**
     * Leaves out driverData, so logging this object shows only the status fields.
     */
    @Override
    public String toString() {
        return "NBaseResponse{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", httpStatus=" + httpStatus +
                '}';
    }
}
