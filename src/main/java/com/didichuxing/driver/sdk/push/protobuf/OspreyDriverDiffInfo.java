package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * One side of a lost grab's comparison: the driver's name and licence plate and his multiplier,
 * distance and bonus scores with their descriptions. Field tags are the program's own: no file
 * gives the protocol's.
 */
public final class OspreyDriverDiffInfo extends Message {

    public static final Integer DEFAULT_MULTI = 0;
    public static final Integer DEFAULT_LENG = 0;
    public static final Integer DEFAULT_BUFF = 0;

    @ProtoField(tag = 1, type = STRING)
    public final String name;

    @ProtoField(tag = 2, type = STRING)
    public final String license;

    @ProtoField(tag = 3, type = INT32)
    public final Integer multi;

    @ProtoField(tag = 4, type = INT32)
    public final Integer leng;

    @ProtoField(tag = 5, type = INT32)
    public final Integer buff;

    @ProtoField(tag = 6, type = STRING)
    public final String multi_desc;

    @ProtoField(tag = 7, type = STRING)
    public final String leng_desc;

    @ProtoField(tag = 8, type = STRING)
    public final String buff_desc;

    @ProtoField(tag = 9, type = STRING)
    public final String new_multi;

    private OspreyDriverDiffInfo(Builder builder) {
        this(builder.name, builder.license, builder.multi, builder.leng, builder.buff, builder.multi_desc, builder.leng_desc, builder.buff_desc, builder.new_multi);
        setBuilder(builder);
    }

    public OspreyDriverDiffInfo(String name, String license, Integer multi, Integer leng, Integer buff, String multi_desc, String leng_desc, String buff_desc, String new_multi) {
        this.name = name;
        this.license = license;
        this.multi = multi;
        this.leng = leng;
        this.buff = buff;
        this.multi_desc = multi_desc;
        this.leng_desc = leng_desc;
        this.buff_desc = buff_desc;
        this.new_multi = new_multi;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof OspreyDriverDiffInfo))
            return false;
        OspreyDriverDiffInfo o = (OspreyDriverDiffInfo) other;
        return equals(name, o.name) && equals(license, o.license) && equals(multi, o.multi) && equals(leng, o.leng) && equals(buff, o.buff) && equals(multi_desc, o.multi_desc) && equals(leng_desc, o.leng_desc) && equals(buff_desc, o.buff_desc) && equals(new_multi, o.new_multi);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (name != null ? name.hashCode() : 0);
            result = result * 37 + (license != null ? license.hashCode() : 0);
            result = result * 37 + (multi != null ? multi.hashCode() : 0);
            result = result * 37 + (leng != null ? leng.hashCode() : 0);
            result = result * 37 + (buff != null ? buff.hashCode() : 0);
            result = result * 37 + (multi_desc != null ? multi_desc.hashCode() : 0);
            result = result * 37 + (leng_desc != null ? leng_desc.hashCode() : 0);
            result = result * 37 + (buff_desc != null ? buff_desc.hashCode() : 0);
            result = result * 37 + (new_multi != null ? new_multi.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OspreyDriverDiffInfo> {

        public String name;
        public String license;
        public Integer multi;
        public Integer leng;
        public Integer buff;
        public String multi_desc;
        public String leng_desc;
        public String buff_desc;
        public String new_multi;

        public Builder() {
        }

        public Builder(OspreyDriverDiffInfo message) {
            super(message);
            if (message == null)
                return;
            this.name = message.name;
            this.license = message.license;
            this.multi = message.multi;
            this.leng = message.leng;
            this.buff = message.buff;
            this.multi_desc = message.multi_desc;
            this.leng_desc = message.leng_desc;
            this.buff_desc = message.buff_desc;
            this.new_multi = message.new_multi;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder license(String license) {
            this.license = license;
            return this;
        }

        public Builder multi(Integer multi) {
            this.multi = multi;
            return this;
        }

        public Builder leng(Integer leng) {
            this.leng = leng;
            return this;
        }

        public Builder buff(Integer buff) {
            this.buff = buff;
            return this;
        }

        public Builder multi_desc(String multi_desc) {
            this.multi_desc = multi_desc;
            return this;
        }

        public Builder leng_desc(String leng_desc) {
            this.leng_desc = leng_desc;
            return this;
        }

        public Builder buff_desc(String buff_desc) {
            this.buff_desc = buff_desc;
            return this;
        }

        public Builder new_multi(String new_multi) {
            this.new_multi = new_multi;
            return this;
        }

        @Override
        public OspreyDriverDiffInfo build() {
            return new OspreyDriverDiffInfo(this);
        }
    }
}
