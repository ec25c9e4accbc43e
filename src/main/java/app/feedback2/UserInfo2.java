/*
 * A Gson model of a user entry that reads name, avatar_url, pid and oid from JSON.
 */
package app.feedback2;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class UserInfo2 {

    @SerializedName("name")
    @Nullable
    private String name;

    @SerializedName("avatar_url")
    @Nullable
    private String avatarUrl;

    @SerializedName("pid")
    @Nullable
    private String pid;

    @SerializedName("oid")
    @Nullable
    private String oid;

    /**
     * Marked transient, so Gson neither reads nor writes this field, and it stays false after
     * parsing.
     */
    transient private boolean selected;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getOid() {
        return this.oid;
    }

    @Nullable
    public final String getPid() {
        return this.pid;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
