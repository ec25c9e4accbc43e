/*
 * Serializable Gson model of the passenger on an order: avatar, nickname, comment flag, star
 * score, order id and both trip ends.
 */
package com.didichuxing.driver.orderflow.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerInfo implements Serializable {

    @SerializedName("avatar_url")
    public String avatar;
    @SerializedName("avatar_nick")
    public String nick;
    @SerializedName("is_comment")
    public int isComment;
    @SerializedName("oid")
    public String oid;
    /**
     * Read as a double, so a fractional star score such as 4.5 is kept as is.
     */
    @SerializedName("comment_star")
    public double score;
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
}
