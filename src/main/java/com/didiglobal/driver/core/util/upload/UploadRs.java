/*
 * Gson-mapped upload response holding an error number and message, plus, in data, the stored
 * file's source key and name.
 */
package com.didiglobal.driver.core.util.upload;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadRs implements Serializable {
    @SerializedName("data")
    public UploadData data;
    @SerializedName("errmsg")
    public String errMsg;
    @SerializedName("errno")
    public int errno;

    public static class UploadData {
        @SerializedName("source_key")
        public String sourceKey;
        @SerializedName("file_name")
        public String fileName;
    }
}
