/*
 * Gson target for a server reply that has an error code and a message, with the data object kept
 * as raw JSON for later parsing.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ComponentResponse {

    /**
     * Stays -1 when the reply has no errno key, because the field initializer runs before Gson
     * fills the fields.
     */
    @SerializedName("errno")
    protected int errno = -1;

    @SerializedName("errmsg")
    protected String errmsg;

    @SerializedName("data")
    public JsonObject componentInfo;

    protected int httpStatus;

    @Override
    public String toString() {
        return "NBaseResponse{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", httpStatus=" + httpStatus +
                '}';
    }
}
