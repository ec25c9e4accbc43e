/*
 * Immutable protobuf message describing a button by title, picture URL, type and value, tags 1 to
 * 4. It is built directly or through the nested Builder, whose build calls the private constructor
 * and so the public one. All four fields are optional and are assigned as given. equals compares
 * all four fields, and hashCode is computed once and cached in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ButtonInfo extends Message {

    public static final String DEFAULT_BUTTON_PIC_URL = "";
    public static final String DEFAULT_BUTTON_TITLE = "";
    public static final Integer DEFAULT_BUTTON_TYPE = Integer.valueOf(0);
    /**
     * Reuses the DEFAULT_BUTTON_TYPE instance, so both defaults are 0.
     */
    public static final Integer DEFAULT_BUTTON_VALUE = ButtonInfo.DEFAULT_BUTTON_TYPE;

    /**
     * Fields are declared in reverse tag order. The tag number, not the declaration order, decides
     * where each value sits in the encoded message.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer button_value;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer button_type;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String button_pic_url;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String button_title;

    /**
     * Parameters run in tag order, which is title, picture URL, type, value, the reverse of the
     * field declarations. Swapping the two String or the two Integer arguments still compiles, so
     * positional callers must keep this order.
     */
    public ButtonInfo(String button_title, String button_pic_url, Integer button_type, Integer button_value) {
        this.button_title = button_title;
        this.button_pic_url = button_pic_url;
        this.button_type = button_type;
        this.button_value = button_value;
    }

    /**
     * Sends the builder's fields through the public constructor, then hands the builder to
     * setBuilder.
     */
    private ButtonInfo(Builder builder) {
        this(builder.button_title, builder.button_pic_url, builder.button_type, builder.button_value);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ButtonInfo)) {
            return false;
        }
        ButtonInfo o = (ButtonInfo) other;
        if (equals(this.button_title, o.button_title) && equals(this.button_pic_url, o.button_pic_url) && equals(this.button_type, o.button_type) && equals(this.button_value, o.button_value)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Holds button_value's contribution and stays 0 when that field is null.
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Each null field counts as 0, and the running sum gets one more multiplication by 37
        // before button_value is added. For example, title "" (hash 0) with the rest null yields
        // 0, which is never cached and so is recomputed on every call.
        int hashCode2 = (((((this.button_title != null ? this.button_title.hashCode() : 0) * 37) + (this.button_pic_url != null ? this.button_pic_url.hashCode() : 0)) * 37) + (this.button_type != null ? this.button_type.hashCode() : 0)) * 37;
        if (this.button_value != null) {
            i = this.button_value.hashCode();
        }
        hashCode = hashCode2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends Message.Builder<ButtonInfo> {
        public Integer button_value;
        public Integer button_type;
        public String button_pic_url;
        public String button_title;

        public Builder() {
        }

        /**
         * A null message leaves every builder field null.
         */
        public Builder(ButtonInfo message) {
            super(message);
            if (message != null) {
                this.button_title = message.button_title;
                this.button_pic_url = message.button_pic_url;
                this.button_type = message.button_type;
                this.button_value = message.button_value;
            }
        }

        /**
         * Setters do no validation. Passing null simply clears the field.
         */
        public Builder button_value(Integer button_value) {
            this.button_value = button_value;
            return this;
        }

        public Builder button_type(Integer button_type) {
            this.button_type = button_type;
            return this;
        }

        public Builder button_pic_url(String button_pic_url) {
            this.button_pic_url = button_pic_url;
            return this;
        }

        public Builder button_title(String button_title) {
            this.button_title = button_title;
            return this;
        }

        /**
         * No field is REQUIRED and no check runs, so even an all-null builder produces a message.
         */
        public ButtonInfo build() {
            return new ButtonInfo(this);
        }
    }
}
