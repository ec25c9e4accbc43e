/*
 * Holds a route push payload as an immutable Wire protobuf message with eleven tagged fields, of
 * which route_id, match_type and push_text are REQUIRED. It follows the same flow as the order
 * push message. A Builder is filled through chained setters or copied from a message, build()
 * checks the required fields, and a private constructor copies the builder's values in tag order.
 * equals and hashCode cover all eleven fields, and the hash is cached in the field inherited from
 * Message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BeatlesNormalRoutePushReq extends Message {

    /**
     * These are defaults for readers of unset fields; the constructors never apply them, so unset
     * fields remain null.
     */
    public static final String DEFAULT_ROUTE_ID = "";
    public static final String DEFAULT_ORDER_ID = "";
    public static final String DEFAULT_PASSENEGER_ROUTE_ID = "";
    public static final String DEFAULT_PUSH_TEXT = "";
    public static final String DEFAULT_HEAD_URL = "";
    public static final String DEFAULT_FROM_NAME = "";
    public static final String DEFAULT_TO_NAME = "";
    public static final String DEFAULT_SETUP_TIME_DESC = "";
    /**
     * All three Integer defaults resolve to 0 through the chain DEFAULT_MATCH_TYPE,
     * DEFAULT_RING_TYPE, DEFAULT_DATE_ID.
     */
    public static final Integer DEFAULT_MATCH_TYPE = 0;
    public static final Integer DEFAULT_RING_TYPE = DEFAULT_MATCH_TYPE;
    public static final Integer DEFAULT_DATE_ID = DEFAULT_RING_TYPE;
    /**
     * The REQUIRED fields are route_id, match_type (tag 2) and push_text (tag 5). Unlike in the
     * order push message, order_id is optional here.
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String route_id;
    /**
     * This required UINT32 is held as Integer, so null counts as unset and fails build(), while 0
     * passes.
     */
    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer match_type;
    /**
     * Tags 3, 4 and 6 to 11 are optional and can be null both after build() and after parsing.
     */
    @ProtoField(tag = 3, type = STRING)
    public final String order_id;
    @ProtoField(tag = 4, type = STRING)
    public final String passeneger_route_id;
    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String push_text;
    @ProtoField(tag = 6, type = STRING)
    public final String head_url;
    /**
     * 出发名称
     */
    @ProtoField(tag = 7, type = STRING)
    public final String from_name;
    /**
     * 目的地名称
     */
    @ProtoField(tag = 8, type = STRING)
    public final String to_name;
    @ProtoField(tag = 9, type = STRING)
    public final String setup_time_desc;
    @ProtoField(tag = 10, type = UINT32)
    public final Integer ring_type;
    @ProtoField(tag = 11, type = UINT32)
    public final Integer date_id;

    /**
     * Arguments are positional and in tag order. Integers and Strings sit side by side, so a
     * swapped pair of the same type compiles unnoticed. This constructor runs no required-field
     * check.
     */
    public BeatlesNormalRoutePushReq( String route_id,  Integer match_type,  String order_id,  String passeneger_route_id,  String push_text,  String head_url,  String from_name,  String to_name,  String setup_time_desc,  Integer ring_type,  Integer date_id) {
        this.route_id = route_id;
        this.match_type = match_type;
        this.order_id = order_id;
        this.passeneger_route_id = passeneger_route_id;
        this.push_text = push_text;
        this.head_url = head_url;
        this.from_name = from_name;
        this.to_name = to_name;
        this.setup_time_desc = setup_time_desc;
        this.ring_type = ring_type;
        this.date_id = date_id;
    }

    /**
     * Reached from build() once the required fields are checked. setBuilder passes the builder to
     * the Message base, so state it carries beyond the declared fields follows the message.
     */
    private BeatlesNormalRoutePushReq(Builder builder) {
        this(builder.route_id, builder.match_type, builder.order_id, builder.passeneger_route_id, builder.push_text, builder.head_url, builder.from_name, builder.to_name, builder.setup_time_desc, builder.ring_type, builder.date_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same instance, and false for null or any other type, before any
        // field is compared.
        if (obj == this) return true;
        if (!(obj instanceof BeatlesNormalRoutePushReq)) return false;
        BeatlesNormalRoutePushReq o = (BeatlesNormalRoutePushReq) obj;
        // Each field goes through Message's null-aware equals, so two messages that both leave a
        // field null are equal on that field.
        return equals(route_id, o.route_id)
                && equals(match_type, o.match_type)
                && equals(order_id, o.order_id)
                && equals(passeneger_route_id, o.passeneger_route_id)
                && equals(push_text, o.push_text)
                && equals(head_url, o.head_url)
                && equals(from_name, o.from_name)
                && equals(to_name, o.to_name)
                && equals(setup_time_desc, o.setup_time_desc)
                && equals(ring_type, o.ring_type)
                && equals(date_id, o.date_id);
    }

    @Override
    public int hashCode() {
        // Lazy cache where 0 marks not computed, so a hash that comes out as 0 is recomputed on
        // every call with the same result.
        int result = hashCode;
        if (result == 0) {
            // Folds the fields with base 37 in tag order, and an Integer hashes to its own value.
            // With only date_id set to 5 the hash is 5; with only ring_type set to 5 it is 5 * 37
            // = 185.
            result = route_id != null ? route_id.hashCode() : 0;
            result = result * 37 + (match_type != null ? match_type.hashCode() : 0);
            result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
            result = result * 37 + (passeneger_route_id != null ? passeneger_route_id.hashCode() : 0);
            result = result * 37 + (push_text != null ? push_text.hashCode() : 0);
            result = result * 37 + (head_url != null ? head_url.hashCode() : 0);
            result = result * 37 + (from_name != null ? from_name.hashCode() : 0);
            result = result * 37 + (to_name != null ? to_name.hashCode() : 0);
            result = result * 37 + (setup_time_desc != null ? setup_time_desc.hashCode() : 0);
            result = result * 37 + (ring_type != null ? ring_type.hashCode() : 0);
            result = result * 37 + (date_id != null ? date_id.hashCode() : 0);
            // Every field is final and immutable, so the cached value holds for the life of the
            // message.
            hashCode = result;
        }
        return result;
    }

    /**
     * Public fields and chained setters collect values with no checks. build() can be called more
     * than once, and each call produces a new message from the current values.
     */
    public static final class Builder extends Message.Builder<BeatlesNormalRoutePushReq> {

        public String route_id;
        public Integer match_type;
        public String order_id;
        public String passeneger_route_id;
        public String push_text;
        public String head_url;
        public String from_name;
        public String to_name;
        public String setup_time_desc;
        public Integer ring_type;
        public Integer date_id;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing message's values for editing; a null message gives an empty
         * builder.
         */
        public Builder(BeatlesNormalRoutePushReq message) {
            super(message);
            if (message == null) return;
            this.route_id = message.route_id;
            this.match_type = message.match_type;
            this.order_id = message.order_id;
            this.passeneger_route_id = message.passeneger_route_id;
            this.push_text = message.push_text;
            this.head_url = message.head_url;
            this.from_name = message.from_name;
            this.to_name = message.to_name;
            this.setup_time_desc = message.setup_time_desc;
            this.ring_type = message.ring_type;
            this.date_id = message.date_id;
        }

         public Builder route_id( String route_id) {
            this.route_id = route_id;
            return this;
        }

         /**
          * Passing null here leaves the required match_type unset, which build() rejects.
          */
         public Builder match_type( Integer match_type) {
            this.match_type = match_type;
            return this;
        }

         public Builder order_id( String order_id) {
            this.order_id = order_id;
            return this;
        }

         public Builder passeneger_route_id( String passeneger_route_id) {
            this.passeneger_route_id = passeneger_route_id;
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

         public Builder setup_time_desc( String setup_time_desc) {
            this.setup_time_desc = setup_time_desc;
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

        @Override
        public BeatlesNormalRoutePushReq build() {
            // Fails before construction when route_id, match_type or push_text is null.
            checkRequiredFields();
            return new BeatlesNormalRoutePushReq(this);
        }
    }
}
