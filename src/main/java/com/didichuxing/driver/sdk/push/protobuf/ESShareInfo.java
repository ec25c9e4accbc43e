/*
 * Wire protobuf message made of five optional strings: title, content, sms_content, picurl and
 * jumpurl. No field is REQUIRED, and build() does not call checkRequiredFields. A builder with
 * nothing set therefore still yields a message whose fields are all null. Equality compares all
 * five fields, and the hash is computed once and then cached when it is nonzero.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESShareInfo extends Message {

    /**
     * Defaults for readers of absent fields; the constructors keep null as given and never
     * substitute these.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_SMS_CONTENT = "";
    public static final String DEFAULT_PICURL = "";
    public static final String DEFAULT_JUMPURL = "";
    /**
     * Tags 1 to 5 fix each field's position on the wire. Changing a tag breaks decoding of data
     * written with the old numbering.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String title;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String content;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String sms_content;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String picurl;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String jumpurl;

    public ESShareInfo(String title, String content, String sms_content, String picurl, String jumpurl) {
        this.title = title;
        this.content = content;
        this.sms_content = sms_content;
        this.picurl = picurl;
        this.jumpurl = jumpurl;
    }

    private ESShareInfo(Builder builder) {
        // Arguments map positionally to title, content, sms_content, picurl, jumpurl; swapping two
        // would exchange those strings without any error.
        this(builder.title, builder.content, builder.sms_content, builder.picurl, builder.jumpurl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ESShareInfo)) {
            return false;
        }
        ESShareInfo o1 = (ESShareInfo) o;
        // All five fields must match for two messages to be equal.
        if (!equals(title, o1.title) || !equals(content, o1.content) || !equals(sms_content, o1.sms_content) || !equals(picurl, o1.picurl) || !equals(jumpurl, o1.jumpurl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the five hashes left to right as result*37 + next. If only jumpurl is set,
            // with hash h, the result is h, because the four earlier steps each leave 0.
            result = title != null ? title.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (sms_content != null ? sms_content.hashCode() : 0);
            result = result * 37 + (picurl != null ? picurl.hashCode() : 0);
            result = result * 37 + (jumpurl != null ? jumpurl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESShareInfo> {

        public String title;
        public String content;
        public String sms_content;
        public String picurl;
        public String jumpurl;

        public Builder() {
        }

        public Builder(ESShareInfo message) {
            super(message);
            // A null source leaves all five fields null. Since build() checks nothing, that
            // builder still builds.
            if (message == null) {
                return;
            }
            this.title = message.title;
            this.content = message.content;
            this.sms_content = message.sms_content;
            this.picurl = message.picurl;
            this.jumpurl = message.jumpurl;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder sms_content(String sms_content) {
            this.sms_content = sms_content;
            return this;
        }

        public Builder picurl(String picurl) {
            this.picurl = picurl;
            return this;
        }

        public Builder jumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
            return this;
        }

        @Override
        public ESShareInfo build() {
            // Goes straight to the private constructor with no checkRequiredFields call, which is
            // consistent with having no REQUIRED fields.
            return new ESShareInfo(this);
        }
    }
}
