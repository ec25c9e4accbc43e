/*
 * Holds one push payload as an immutable Wire protobuf message with thirteen tagged fields. Three
 * of them are REQUIRED (order_id, route_id, push_text) and the rest are optional. Callers fill the
 * mutable Builder through its chained setters, or copy an existing message into it, and then call
 * build(). build() checks the required fields and hands the builder to the private constructor,
 * which copies every field in tag order. equals compares all thirteen fields, and hashCode folds
 * them with a multiplier of 37 and caches the result in the hashCode field inherited from Message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 常规推单
 */
public final class BeatlesNormalOrderPushReq extends Message {

    /**
     * The constructors never apply these defaults, so a field left unset stays null on the
     * message. A reader that wants the default has to substitute the matching constant itself.
     */
    public static final String DEFAULT_ORDER_ID = "";
    public static final String DEFAULT_ROUTE_ID = "";
    public static final String DEFAULT_PUSH_TEXT = "";
    public static final String DEFAULT_HEAD_URL = "";
    public static final String DEFAULT_FROM_NAME = "";
    public static final String DEFAULT_TO_NAME = "";
    public static final String DEFAULT_EXTRA_INFO = "";
    public static final String DEFAULT_SETUP_TIME_DESC = "";
    /**
     * All three Integer defaults are 0: DEFAULT_RING_TYPE reuses DEFAULT_ORDER_TYPE and
     * DEFAULT_DATE_ID reuses DEFAULT_RING_TYPE, so changing the first one changes all three.
     */
    public static final Integer DEFAULT_ORDER_TYPE = 0;
    public static final Integer DEFAULT_RING_TYPE = DEFAULT_ORDER_TYPE;
    public static final Integer DEFAULT_DATE_ID = DEFAULT_RING_TYPE;
    public static final String DEFAULT_SCENE_MSG = "";
    public static final String DEFAULT_JSON_EXTRA = "";
    /**
     * Tags 1 to 3 are REQUIRED, so build() rejects a builder where any of them is null. Tag
     * numbers fix the wire encoding and must stay the same for messages that are already being
     * exchanged.
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String order_id;
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String route_id;
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String push_text;
    /**
     * Tags 4 to 13 are optional and may be null after building or parsing.
     */
    @ProtoField(tag = 4, type = STRING)
    public final String head_url;
    /**
     * 出发名称
     */
    @ProtoField(tag = 5, type = STRING)
    public final String from_name;
    /**
     * 目的地名称
     */
    @ProtoField(tag = 6, type = STRING)
    public final String to_name;
    @ProtoField(tag = 7, type = STRING)
    public final String extra_info;
    @ProtoField(tag = 8, type = STRING)
    public final String setup_time_desc;
    /**
     * UINT32 values are held as Integer, so null means unset rather than 0.
     */
    @ProtoField(tag = 9, type = UINT32)
    public final Integer order_type;
    @ProtoField(tag = 10, type = UINT32)
    public final Integer ring_type;
    @ProtoField(tag = 11, type = UINT32)
    public final Integer date_id;
    @ProtoField(tag = 12, type = STRING)
    public final String scene_msg;
    @ProtoField(tag = 13, type = STRING)
    public final String json_extra;

    /**
     * Arguments are positional and follow tag order, and most of them are Strings, so swapping two
     * compiles but stores values in the wrong fields. Unlike build(), this constructor runs no
     * required-field check.
     */
    public BeatlesNormalOrderPushReq( String order_id,  String route_id,  String push_text,  String head_url,  String from_name,  String to_name,  String extra_info,  String setup_time_desc,  Integer order_type,  Integer ring_type,  Integer date_id,  String scene_msg,  String json_extra) {
        this.order_id = order_id;
        this.route_id = route_id;
        this.push_text = push_text;
        this.head_url = head_url;
        this.from_name = from_name;
        this.to_name = to_name;
        this.extra_info = extra_info;
        this.setup_time_desc = setup_time_desc;
        this.order_type = order_type;
        this.ring_type = ring_type;
        this.date_id = date_id;
        this.scene_msg = scene_msg;
        this.json_extra = json_extra;
    }

    /**
     * Only build() calls this, after checkRequiredFields has passed. setBuilder hands the builder
     * to the Message base, so state the builder keeps beyond these fields stays with the new
     * message.
     */
    private BeatlesNormalOrderPushReq(Builder builder) {
        this(builder.order_id, builder.route_id, builder.push_text, builder.head_url, builder.from_name, builder.to_name, builder.extra_info, builder.setup_time_desc, builder.order_type, builder.ring_type, builder.date_id, builder.scene_msg, builder.json_extra);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity first, then type; instanceof is false for null, so a null argument
        // returns false.
        if (obj == this) return true;
        if (!(obj instanceof BeatlesNormalOrderPushReq)) return false;
        BeatlesNormalOrderPushReq o = (BeatlesNormalOrderPushReq) obj;
        // Compares fields in tag order with Message's null-aware equals helper, so two messages
        // that both leave a field null match on it, and the first mismatch ends the chain.
        return equals(order_id, o.order_id)
                && equals(route_id, o.route_id)
                && equals(push_text, o.push_text)
                && equals(head_url, o.head_url)
                && equals(from_name, o.from_name)
                && equals(to_name, o.to_name)
                && equals(extra_info, o.extra_info)
                && equals(setup_time_desc, o.setup_time_desc)
                && equals(order_type, o.order_type)
                && equals(ring_type, o.ring_type)
                && equals(date_id, o.date_id)
                && equals(scene_msg, o.scene_msg)
                && equals(json_extra, o.json_extra);
    }

    @Override
    public int hashCode() {
        // hashCode is the field inherited from Message, where 0 means not yet computed. A message
        // whose fields all fold to 0, such as one with every field null, therefore recomputes on
        // each call and still returns 0.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 before adding the next field, so field order matters.
            // With only json_extra set to "a" the result is 97, while with only scene_msg set to
            // "a" it is 97 * 37 = 3589. Large values wrap as int arithmetic.
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (route_id != null ? route_id.hashCode() : 0);
            result = result * 37 + (push_text != null ? push_text.hashCode() : 0);
            result = result * 37 + (head_url != null ? head_url.hashCode() : 0);
            result = result * 37 + (from_name != null ? from_name.hashCode() : 0);
            result = result * 37 + (to_name != null ? to_name.hashCode() : 0);
            result = result * 37 + (extra_info != null ? extra_info.hashCode() : 0);
            result = result * 37 + (setup_time_desc != null ? setup_time_desc.hashCode() : 0);
            result = result * 37 + (order_type != null ? order_type.hashCode() : 0);
            result = result * 37 + (ring_type != null ? ring_type.hashCode() : 0);
            result = result * 37 + (date_id != null ? date_id.hashCode() : 0);
            result = result * 37 + (scene_msg != null ? scene_msg.hashCode() : 0);
            result = result * 37 + (json_extra != null ? json_extra.hashCode() : 0);
            // Every field is final and of an immutable type, so the cached value cannot go stale.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object whose public fields can be set directly or through the setters, each
     * of which returns this for chaining. Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<BeatlesNormalOrderPushReq> {

        public String order_id;
        public String route_id;
        public String push_text;
        public String head_url;
        public String from_name;
        public String to_name;
        public String extra_info;
        public String setup_time_desc;
        public Integer order_type;
        public Integer ring_type;
        public Integer date_id;
        public String scene_msg;
        public String json_extra;

        public Builder() {
            super();
        }

        /**
         * Copies every field of an existing message so one field can be changed and the message
         * rebuilt. A null message leaves all fields null, the same as the no-argument constructor.
         */
        public Builder(BeatlesNormalOrderPushReq message) {
            super(message);
            if (message == null) return;
            this.order_id = message.order_id;
            this.route_id = message.route_id;
            this.push_text = message.push_text;
            this.head_url = message.head_url;
            this.from_name = message.from_name;
            this.to_name = message.to_name;
            this.extra_info = message.extra_info;
            this.setup_time_desc = message.setup_time_desc;
            this.order_type = message.order_type;
            this.ring_type = message.ring_type;
            this.date_id = message.date_id;
            this.scene_msg = message.scene_msg;
            this.json_extra = message.json_extra;
        }

         /**
          * Setters accept null, which clears the field; clearing a REQUIRED field makes build()
          * fail.
          */
         public Builder order_id( String order_id) {
            this.order_id = order_id;
            return this;
        }

         public Builder route_id( String route_id) {
            this.route_id = route_id;
            return this;
        }

         public Builder push_text( String push_text) {
            this.push_text = push_text;
            return this;
        }

         public Builder head_url( String head_url) {
            this.head_url = head_url;
            return this;
        }

        /**
	 * 出发名称
	 */
         public Builder from_name( String from_name) {
            this.from_name = from_name;
            return this;
        }

        /**
	 * 目的地名称
	 */
         public Builder to_name( String to_name) {
            this.to_name = to_name;
            return this;
        }

         public Builder extra_info( String extra_info) {
            this.extra_info = extra_info;
            return this;
        }

         public Builder setup_time_desc( String setup_time_desc) {
            this.setup_time_desc = setup_time_desc;
            return this;
        }

         public Builder order_type( Integer order_type) {
            this.order_type = order_type;
            return this;
        }

         public Builder ring_type( Integer ring_type) {
            this.ring_type = ring_type;
            return this;
        }

         public Builder date_id( Integer date_id) {
            this.date_id = date_id;
            return this;
        }

         public Builder scene_msg( String scene_msg) {
            this.scene_msg = scene_msg;
            return this;
        }

         public Builder json_extra( String json_extra) {
            this.json_extra = json_extra;
            return this;
        }

        @Override
        public BeatlesNormalOrderPushReq build() {
            // Runs Message.Builder's check of the REQUIRED fields (order_id, route_id, push_text)
            // and fails before any message is constructed if one of them is null.
            checkRequiredFields();
            return new BeatlesNormalOrderPushReq(this);
        }
    }
}
