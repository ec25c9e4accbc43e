/*
 * Gson-mapped response carrying one unmatched message string, reached through getBlackMsg and then
 * getUnmatchedMsg, both nullable.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

public final class UnmatchResponse extends NBaseResponse {

    /**
     * The JSON key is data even though the field is named blackMsg, so renaming the field keeps
     * the mapping intact.
     */
    @SerializedName("data")
    @Nullable
    private UnmatchMessage blackMsg;

    @Nullable
    public final UnmatchMessage getBlackMsg() {
        return this.blackMsg;
    }

    public static final class UnmatchMessage {

        @SerializedName("unmatched_msg")
        @Nullable
        private String unmatched_msg;

        @Nullable
        public final String getUnmatchedMsg() {
            return this.unmatched_msg;
        }

    }
}
