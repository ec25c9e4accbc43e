package com.didi.sdk.tpush.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A push connection frame's body: the payload's type (a PushMessageType or DispatchMessageType
 * number), the encoded payload, and an optional hint (the region JSON the dispatch server routes
 * by), and the sender's city and country that the track upload adds. Field tags are the program's
 * own: no file gives the protocol's.
 */
public final class BinaryMsg extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;
    public static final String DEFAULT_HINT_CONTENT = "";

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer type;

    @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
    public final ByteString payload;

    @ProtoField(tag = 3, type = STRING)
    public final String hint_content;

    @ProtoField(tag = 4, type = INT64)
    public final Long city_id;

    @ProtoField(tag = 5, type = STRING)
    public final String location_cityid;

    @ProtoField(tag = 6, type = STRING)
    public final String location_country;

    private BinaryMsg(Builder builder) {
        this.type = builder.type;
        this.payload = builder.payload;
        this.hint_content = builder.hint_content;
        this.city_id = builder.city_id;
        this.location_cityid = builder.location_cityid;
        this.location_country = builder.location_country;
        setBuilder(builder);
    }

    public BinaryMsg(Integer type, ByteString payload, String hint_content) {
        this.type = type;
        this.payload = payload;
        this.hint_content = hint_content;
        this.city_id = null;
        this.location_cityid = null;
        this.location_country = null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof BinaryMsg))
            return false;
        BinaryMsg o = (BinaryMsg) other;
        return equals(type, o.type) && equals(payload, o.payload) && equals(hint_content, o.hint_content)
                && equals(city_id, o.city_id) && equals(location_cityid, o.location_cityid)
                && equals(location_country, o.location_country);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            result = result * 37 + (hint_content != null ? hint_content.hashCode() : 0);
            result = result * 37 + (city_id != null ? city_id.hashCode() : 0);
            result = result * 37 + (location_cityid != null ? location_cityid.hashCode() : 0);
            result = result * 37 + (location_country != null ? location_country.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {

        public Integer type;
        public ByteString payload;
        public String hint_content;
        public Long city_id;
        public String location_cityid;
        public String location_country;

        public Builder() {
        }

        public Builder(BinaryMsg message) {
            super(message);
            if (message == null)
                return;
            this.type = message.type;
            this.payload = message.payload;
            this.hint_content = message.hint_content;
            this.city_id = message.city_id;
            this.location_cityid = message.location_cityid;
            this.location_country = message.location_country;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public Builder hint_content(String hint_content) {
            this.hint_content = hint_content;
            return this;
        }

        public Builder city_id(Long city_id) {
            this.city_id = city_id;
            return this;
        }

        public Builder location_cityid(String location_cityid) {
            this.location_cityid = location_cityid;
            return this;
        }

        public Builder location_country(String location_country) {
            this.location_country = location_country;
            return this;
        }

        @Override
        public BinaryMsg build() {
            checkRequiredFields();
            return new BinaryMsg(this);
        }
    }
}
