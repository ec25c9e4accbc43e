/*
 * Holds a driver's profile as an immutable Wire protobuf message: identity, contact, rating, order
 * count, avatar, company and vehicle details. Instances are made either through the public
 * constructor, which checks nothing, or through Builder, whose build() rejects a null in any of
 * the four REQUIRED string fields (tags 1 to 4) before passing its values to the private
 * constructor. Equality and hashing compare all eleven fields, and the hash is cached in the
 * inherited hashCode field after the first call.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ESDriverInfo extends Message {

    /**
     * Neither the constructor nor the builder substitutes these defaults, so an unset field stays
     * null rather than taking its default.
     */
    public static final String DEFAULT_DRIVER_ID = "";
    public static final String DEFAULT_CAR_LICENSE = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_PHONE = "";
    public static final Float DEFAULT_STAR_LEVEL = 0.0F;
    public static final Integer DEFAULT_CNT_ORDER = 0;
    public static final String DEFAULT_AVATAR_URL = "";
    public static final String DEFAULT_COMPANY = "";
    public static final String DEFAULT_CAR_COLOR = "";
    public static final String DEFAULT_CAR_VERSION = "";
    public static final String DEFAULT_CAR_TYPE_TITLE = "";

    /**
     * 司机id
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String driver_id;

    /**
     * 车牌号
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String car_license;

    /**
     * 姓名
     */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String nickname;

    /**
     * 手机号
     */
    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String phone;

    /**
     * 星级
     */
    @ProtoField(tag = 5, type = FLOAT)
    public final Float star_level;

    /**
     * 订单数
     */
    @ProtoField(tag = 6, type = INT32)
    public final Integer cnt_order;

    /**
     * 头像
     */
    @ProtoField(tag = 7, type = STRING)
    public final String avatar_url;

    /**
     * 司机所属公司
     */
    @ProtoField(tag = 8, type = STRING)
    public final String company;

    /**
     * 车辆颜色
     */
    @ProtoField(tag = 9, type = STRING)
    public final String car_color;

    /**
     * 车辆型号
     */
    @ProtoField(tag = 10, type = STRING)
    public final String car_version;

    /**
     * 车辆类型
     */
    @ProtoField(tag = 11, type = STRING)
    public final String car_type_title;

    /**
     * Copies the arguments as given, nulls included, with no required-field check, so this path
     * can produce a message with a null driver_id that Builder.build() would refuse.
     */
    public ESDriverInfo(String driver_id, String car_license, String nickname, String phone, Float star_level, Integer cnt_order, String avatar_url, String company, String car_color, String car_version, String car_type_title) {
        this.driver_id = driver_id;
        this.car_license = car_license;
        this.nickname = nickname;
        this.phone = phone;
        this.star_level = star_level;
        this.cnt_order = cnt_order;
        this.avatar_url = avatar_url;
        this.company = company;
        this.car_color = car_color;
        this.car_version = car_version;
        this.car_type_title = car_type_title;
    }

    /**
     * Values go through the public constructor first; setBuilder then carries over the builder's
     * unknown fields, which the field list here does not hold.
     */
    private ESDriverInfo(Builder builder) {
        this(builder.driver_id, builder.car_license, builder.nickname, builder.phone, builder.star_level, builder.cnt_order, builder.avatar_url, builder.company, builder.car_color, builder.car_version, builder.car_type_title);
        setBuilder(builder);
    }

    /**
     * Equal only when every one of the eleven fields matches, using the null-aware two-argument
     * equals inherited from Message, so two nulls match and unknown fields are not compared.
     * star_level uses Float.equals, which treats NaN as equal to NaN but 0.0F and -0.0F as
     * different.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESDriverInfo)) return false;
        ESDriverInfo o2 = (ESDriverInfo) o;
        return equals(driver_id, o2.driver_id)
                && equals(car_license, o2.car_license)
                && equals(nickname, o2.nickname)
                && equals(phone, o2.phone)
                && equals(star_level, o2.star_level)
                && equals(cnt_order, o2.cnt_order)
                && equals(avatar_url, o2.avatar_url)
                && equals(company, o2.company)
                && equals(car_color, o2.car_color)
                && equals(car_version, o2.car_version)
                && equals(car_type_title, o2.car_type_title);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really is 0 (every field null, for instance) recomputes on each call.
     * Each step multiplies by 37 and adds the next field's hash, or 0 for null, letting int
     * overflow wrap: with only car_type_title = "a" set, result stays 0 through ten steps and ends
     * at 97.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = driver_id != null ? driver_id.hashCode() : 0;
            result = result * 37 + (car_license != null ? car_license.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (star_level != null ? star_level.hashCode() : 0);
            result = result * 37 + (cnt_order != null ? cnt_order.hashCode() : 0);
            result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
            result = result * 37 + (company != null ? company.hashCode() : 0);
            result = result * 37 + (car_color != null ? car_color.hashCode() : 0);
            result = result * 37 + (car_version != null ? car_version.hashCode() : 0);
            result = result * 37 + (car_type_title != null ? car_type_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder whose public fields mirror the message. Setters only assign and return this
     * for chaining, so they may be called in any order; nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<ESDriverInfo> {

        public String driver_id;
        public String car_license;
        public String nickname;
        public String phone;
        public Float star_level;
        public Integer cnt_order;
        public String avatar_url;
        public String company;
        public String car_color;
        public String car_version;
        public String car_type_title;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so it can be edited. A null message is still
         * handed to super, then leaves every field null.
         */
        public Builder(ESDriverInfo message) {
            super(message);
            if (message == null) return;
            this.driver_id = message.driver_id;
            this.car_license = message.car_license;
            this.nickname = message.nickname;
            this.phone = message.phone;
            this.star_level = message.star_level;
            this.cnt_order = message.cnt_order;
            this.avatar_url = message.avatar_url;
            this.company = message.company;
            this.car_color = message.car_color;
            this.car_version = message.car_version;
            this.car_type_title = message.car_type_title;
        }

        public Builder driver_id(String driver_id) {
            this.driver_id = driver_id;
            return this;
        }

        public Builder car_license(String car_license) {
            this.car_license = car_license;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder star_level(Float star_level) {
            this.star_level = star_level;
            return this;
        }

        public Builder cnt_order(Integer cnt_order) {
            this.cnt_order = cnt_order;
            return this;
        }

        public Builder avatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
            return this;
        }

        public Builder company(String company) {
            this.company = company;
            return this;
        }

        public Builder car_color(String car_color) {
            this.car_color = car_color;
            return this;
        }

        public Builder car_version(String car_version) {
            this.car_version = car_version;
            return this;
        }

        public Builder car_type_title(String car_type_title) {
            this.car_type_title = car_type_title;
            return this;
        }

        /**
         * Fails in checkRequiredFields when driver_id, car_license, nickname or phone is null; the
         * seven optional fields may stay null.
         */
        @Override
        public ESDriverInfo build() {
            checkRequiredFields();
            return new ESDriverInfo(this);
        }
    }
}
