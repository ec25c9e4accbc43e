/*
 * Gson-mapped, serializable pair of strings from a push payload, the msg key and the show_reason
 * key, compared by value. Either field stays null when its key is absent from the JSON.
 */
package com.didiglobal.driver.home.component.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class AirportPushData implements Serializable {

    @SerializedName("msg")
    @Nullable
    private String msg;

    @SerializedName("show_reason")
    @Nullable
    private String reason;

    public final @Nullable String getMsg() {
        return msg;
    }

    public final @Nullable String getReason() {
        return reason;
    }

    @Override
    public int hashCode() {
        return Objects.hash(msg, reason);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof AirportPushData)) {
            return false;
        }
        AirportPushData that = (AirportPushData) obj;
        // Equal only when both msg and reason match under Objects.equals, where two nulls count as
        // equal; this agrees with hashCode over the same two fields.
        return !(!Objects.equals(msg, that.msg) || !Objects.equals(reason, that.reason));
    }
}
