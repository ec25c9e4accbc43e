/*
 * Gson model of server password rules: forbidden patterns, a key id and public key, keyboard types
 * and the required length.
 */
package com.didiglobal.pay.valmerex.net.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PasswordSettings implements Serializable {
    /**
     * 禁用的密码
     */
    @SerializedName("forbidden_regular")
    @Nullable
    private String[] forbiddenRegular;
    /**
     * The key id and public key are kept as plain strings exactly as the JSON gives them.
     */
    @SerializedName("key_id")
    @Nullable
    private String keyId;
    @SerializedName("public_key")
    @Nullable
    private String publicKey;
    /*键盘类型*/
    @SerializedName("keyboard_type")
    @Nullable
    private String[] keyboardType;
    /**
     * 密码长度
     */
    @SerializedName("length")
    private int length;

    /**
     * Returns the stored array itself, so changes a caller makes to it change this object.
     */
    @Nullable
    public final String[] getForbiddenRegular() {
        return forbiddenRegular;
    }
    @Nullable
    public final String getKeyId() {
        return keyId;
    }
    @Nullable
    public final String getPublicKey() {
        return publicKey;
    }
}
