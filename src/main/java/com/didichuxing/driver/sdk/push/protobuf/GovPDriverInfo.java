/*
 * Immutable Wire protobuf message describing a driver and vehicle: four required strings
 * (driver_id, car_license, nickname, phone), then an optional rating, an order count and optional
 * string details. Values reach the eleven final fields either through Builder, whose build() first
 * checks that the four required strings are set, or through the public constructor, which checks
 * nothing. equals and hashCode both walk all eleven fields in tag order, and the hash is computed
 * lazily and cached in the base Message. The message also appears nested as driver_info in
 * GovPOrderStatusChangedReq, whose equality and hash call into this class.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPDriverInfo extends Message {

    /**
     * These are empty and zero values matching the proto defaults, but construction stores fields
     * as given, so an absent optional field stays null.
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
     * Tags 1 to 4 are REQUIRED, and build() fails while any of them is null.
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String driver_id;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String car_license;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String nickname;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String phone;

    /**
     * Stored as a 32-bit float, so a rating of 4.7 comes back as the nearest float,
     * 4.69999980926513671875, not the exact decimal.
     */
    @ProtoField(tag = 5, type = FLOAT)
    public final Float star_level;

    /**
     * This is a signed int32, and nothing in this class rejects a negative count.
     */
    @ProtoField(tag = 6, type = INT32)
    public final Integer cnt_order;

    @ProtoField(tag = 7, type = STRING)
    public final String avatar_url;

    @ProtoField(tag = 8, type = STRING)
    public final String company;

    @ProtoField(tag = 9, type = STRING)
    public final String car_color;

    @ProtoField(tag = 10, type = STRING)
    public final String car_version;

    @ProtoField(tag = 11, type = STRING)
    public final String car_type_title;

    public static final class Builder extends Message.Builder<GovPDriverInfo> {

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
         * Copies all eleven fields by reference so a builder can change one value of an existing
         * record; a null message gives an empty builder.
         */
        public Builder(GovPDriverInfo message) {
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

        @Override
        public GovPDriverInfo build() {
            // Fails before construction if driver_id, car_license, nickname or phone is null; the
            // optional fields may stay null.
            checkRequiredFields();
            return new GovPDriverInfo(this);
        }

        public Builder avatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
            return this;
        }

        public Builder car_color(String car_color) {
            this.car_color = car_color;
            return this;
        }

        public Builder car_license(String car_license) {
            this.car_license = car_license;
            return this;
        }

        public Builder car_type_title(String car_type_title) {
            this.car_type_title = car_type_title;
            return this;
        }

        public Builder car_version(String car_version) {
            this.car_version = car_version;
            return this;
        }

        public Builder cnt_order(Integer cnt_order) {
            this.cnt_order = cnt_order;
            return this;
        }

        public Builder company(String company) {
            this.company = company;
            return this;
        }

        public Builder driver_id(String driver_id) {
            this.driver_id = driver_id;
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
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GovPDriverInfo)) return false;
        GovPDriverInfo o2 = (GovPDriverInfo) o;
        // Compares each field with the base class's null-aware equals; star_level compares as a
        // Float, so 0.0F and -0.0F are unequal.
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

    @Override
    public int hashCode() {
        int result = hashCode;
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
        // Example: with only cnt_order=2 set, five more fields follow it, giving 2*37^5 =
        // 138687914.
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

    private GovPDriverInfo(Builder builder) {
        this(builder.driver_id, builder.car_license, builder.nickname, builder.phone, builder.star_level, builder.cnt_order, builder.avatar_url, builder.company, builder.car_color, builder.car_version, builder.car_type_title);
        // Keeps the unknown fields gathered on the builder in the built message.
        setBuilder(builder);
    }

    /**
     * This construction path makes no required-field check, so passing null for any of the first
     * four arguments gives a message that build() would refuse.
     */
    public GovPDriverInfo(String driver_id, String car_license, String nickname, String phone, Float star_level, Integer cnt_order, String avatar_url, String company, String car_color, String car_version, String car_type_title) {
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
}
