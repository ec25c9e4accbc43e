package com.didi.gsui.economy.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Cloneable but does not override clone, so a copy comes from Object.clone, which is
 * shallow and protected.
 */
public class BroadBargainOrder implements Cloneable, Serializable {
    @SerializedName(value = "oid")
    public String mOid;
    @SerializedName(value = "combo_type")
    public int mComboType;
    @SerializedName(value = "push_token")
    public String mPushToken;
    public String mRequireLevel;

    public int mPullType;

    /**
     * The label reads "SolteTix", not the class name, so logs searched by class name will not
     * find it.
     */
    @Override
    public String toString() {
        return "SolteTix{" +
                "mOid='" + mOid + '\'' +
                ", mComboType=" + mComboType +
                ", mPushToken='" + mPushToken + '\'' +
                ", mRequireLevel='" + mRequireLevel + '\'' +
                ", mPullType=" + mPullType +
                '}';
    }
}
