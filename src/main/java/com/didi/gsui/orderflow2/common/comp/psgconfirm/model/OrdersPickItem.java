/*
 * Holds one passenger entry of an order-pick result, with Gson mapping each JSON key onto a public
 * field; the keys code_verify_tip and code_verify_status land in verifyText and verifyStatus.
 * Equality and hashing cover all thirteen fields, so two items match only when every value agrees.
 */
package com.didi.gsui.orderflow2.common.comp.psgconfirm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class OrdersPickItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("oid")
    public String oid;
    // 乘客姓名
    @SerializedName("name")
    public String name;
    @SerializedName("passenger_count")
    public String passenger_count;
    // 乘客头像
    @SerializedName("headpic")
    public String headpic;
    @SerializedName("passenger_id")
    public String passenger_id;
    @SerializedName("status")
    public int status;
    @SerializedName("color_id")
    public int color_id;
    // 是否本次接单操作选取的
    @SerializedName("select_type")
    public boolean select_type;

    @SerializedName("star")
    public String star;
    @SerializedName("frequency")
    public String frequency;
    @SerializedName("index")
    public String index;
    @SerializedName("code_verify_tip")
    public String verifyText;
    @SerializedName("code_verify_status")
    public int verifyStatus;

    /**
     * Only a status of exactly 1 counts as verified; 0, which an int field keeps when the key is
     * absent, and any other value give false.
     */
    public boolean isVerified() {
        return verifyStatus == 1;
    }


    /**
     * Uses getClass, so a subclass instance never equals an OrdersPickItem; string fields compare
     * null-safely through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrdersPickItem item = (OrdersPickItem) o;
        return color_id == item.color_id && status == item.status && select_type == item.select_type && Objects.equals(oid, item.oid) && Objects.equals(name, item.name) && Objects.equals(passenger_count, item.passenger_count) && Objects.equals(headpic, item.headpic) && Objects.equals(passenger_id, item.passenger_id) && Objects.equals(star, item.star) && Objects.equals(frequency, item.frequency) && Objects.equals(index, item.index) && Objects.equals(verifyText, item.verifyText) && verifyStatus == item.verifyStatus;
    }

    /**
     * Hashes the same fields equals compares, keeping the two consistent for sets and maps;
     * changing a field after insertion changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(oid, name, passenger_count, headpic, passenger_id, color_id, status, select_type, star, frequency, index, verifyText, verifyStatus);
    }
}
