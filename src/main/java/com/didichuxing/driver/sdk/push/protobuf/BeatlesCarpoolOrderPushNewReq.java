/*
 * Immutable Wire protobuf message for a carpool order push with fourteen tagged fields. Three of
 * them are required (order_id, push_text, carpool_id), one is a repeated list of matched order
 * ids, and two are uint32 values held as Integer. Callers fill the nested Builder through chained
 * setters and call build(), which runs the required-field check and then the private constructor;
 * that constructor delegates to the public all-fields constructor and attaches the builder. A
 * Builder can also be seeded from an existing message to derive a changed copy, and equals and
 * hashCode cover all fourteen fields in declaration order.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BeatlesCarpoolOrderPushNewReq extends Message {

    /**
     * These are defaults for the string fields, but neither constructor substitutes them, so a
     * field that was never set stays null on the message.
     */
    public static final String DEFAULT_ORDER_ID = "";
    public static final String DEFAULT_ROUTE_ID = "";
    public static final String DEFAULT_PUSH_TEXT = "";
    public static final String DEFAULT_HEAD_URL = "";
    public static final String DEFAULT_FROM_NAME = "";
    public static final String DEFAULT_TO_NAME = "";
    public static final String DEFAULT_EXTRA_INFO = "";
    public static final String DEFAULT_SETUP_TIME_DESC = "";

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String order_id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String route_id;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String push_text;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String head_url;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String from_name;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String to_name;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String extra_info;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String setup_time_desc;
    /**
     * This is the zero default for order_type, and DEFAULT_RING_TYPE below reuses the same Integer
     * instance.
     */
    public static final Integer DEFAULT_ORDER_TYPE = Integer.valueOf(0);

    /**
     * The field is uint32 on the wire but held in a signed Java Integer, so a wire value above
     * 2147483647 reads back negative; for example, 4294967295 appears as -1.
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer order_type;
    /**
     * The default for the repeated field comes from Collections.emptyList(), so it is empty and
     * cannot be modified.
     */
    public static final List<String> DEFAULT_MATCHED_ORDER_IDS = Collections.emptyList();

    /**
     * This is a REPEATED field: zero or more strings on the wire, exposed as a List that is
     * assigned once in the constructor.
     */
    @ProtoField(label = Label.REPEATED, tag = 10, type = Datatype.STRING)
    public final List<String> matched_order_ids;
    public static final String DEFAULT_CARPOOL_ID = "";

    @ProtoField(label = Label.REQUIRED, tag = 11, type = Datatype.STRING)
    public final String carpool_id;
    public static final Integer DEFAULT_RING_TYPE = DEFAULT_ORDER_TYPE;

    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer ring_type;
    public static final String DEFAULT_SCENE_MSG = "";

    @ProtoField(tag = 13, type = Datatype.STRING)
    public final String scene_msg;
    public static final String DEFAULT_JSON_EXTRA = "";

    @ProtoField(tag = 14, type = Datatype.STRING)
    public final String json_extra;

    /**
     * On this path build() has already checked the required fields, and setBuilder runs only after
     * the public constructor has assigned every field.
     */
    private BeatlesCarpoolOrderPushNewReq(BeatlesCarpoolOrderPushNewReq.Builder builder) {
        this(builder.order_id, builder.route_id, builder.push_text, builder.head_url, builder.from_name, builder.to_name, builder.extra_info, builder.setup_time_desc, builder.order_type, builder.matched_order_ids, builder.carpool_id, builder.ring_type, builder.scene_msg, builder.json_extra);
        this.setBuilder(builder);
    }

    public BeatlesCarpoolOrderPushNewReq(String order_id, String route_id, String push_text, String head_url, String from_name, String to_name, String extra_info, String setup_time_desc, Integer order_type, List<String> matched_order_ids, String carpool_id, Integer ring_type, String scene_msg, String json_extra) {
        this.order_id = order_id;
        this.route_id = route_id;
        this.push_text = push_text;
        this.head_url = head_url;
        this.from_name = from_name;
        this.to_name = to_name;
        this.extra_info = extra_info;
        this.setup_time_desc = setup_time_desc;
        this.order_type = order_type;
        // Only the list goes through immutableCopyOf, because the other fields are Strings and
        // Integers, which are immutable, so keeping the caller's reference is enough for them.
        this.matched_order_ids = immutableCopyOf(matched_order_ids);
        this.carpool_id = carpool_id;
        this.ring_type = ring_type;
        this.scene_msg = scene_msg;
        this.json_extra = json_extra;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof BeatlesCarpoolOrderPushNewReq)) {
            return false;
        } else {
            BeatlesCarpoolOrderPushNewReq o = (BeatlesCarpoolOrderPushNewReq)other;
            // Fields are compared in declaration order with the base class's two-argument equals
            // helper, and the && chain stops at the first mismatch.
            return this.equals(this.order_id, o.order_id) && this.equals(this.route_id, o.route_id) && this.equals(this.push_text, o.push_text) && this.equals(this.head_url, o.head_url) && this.equals(this.from_name, o.from_name) && this.equals(this.to_name, o.to_name) && this.equals(this.extra_info, o.extra_info) && this.equals(this.setup_time_desc, o.setup_time_desc) && this.equals(this.order_type, o.order_type) && this.equals(this.matched_order_ids, o.matched_order_ids) && this.equals(this.carpool_id, o.carpool_id) && this.equals(this.ring_type, o.ring_type) && this.equals(this.scene_msg, o.scene_msg) && this.equals(this.json_extra, o.json_extra);
        }
    }

    public int hashCode() {
        // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
        // null; for example, order_id "a" and route_id null give 97*37 + 0 = 3589 after two steps.
        // The int arithmetic wraps silently on overflow, and a final value of 0 is recomputed on
        // every call because 0 marks "not cached".
        int result = this.hashCode;
        if(result == 0) {
            result = this.order_id != null?this.order_id.hashCode():0;
            result = result * 37 + (this.route_id != null?this.route_id.hashCode():0);
            result = result * 37 + (this.push_text != null?this.push_text.hashCode():0);
            result = result * 37 + (this.head_url != null?this.head_url.hashCode():0);
            result = result * 37 + (this.from_name != null?this.from_name.hashCode():0);
            result = result * 37 + (this.to_name != null?this.to_name.hashCode():0);
            result = result * 37 + (this.extra_info != null?this.extra_info.hashCode():0);
            result = result * 37 + (this.setup_time_desc != null?this.setup_time_desc.hashCode():0);
            result = result * 37 + (this.order_type != null?this.order_type.hashCode():0);
            // A null list adds 1, which is the same value an empty List's hashCode gives, so null
            // and empty lists contribute alike here even though equals may treat them differently.
            result = result * 37 + (this.matched_order_ids != null?this.matched_order_ids.hashCode():1);
            result = result * 37 + (this.carpool_id != null?this.carpool_id.hashCode():0);
            result = result * 37 + (this.ring_type != null?this.ring_type.hashCode():0);
            result = result * 37 + (this.scene_msg != null?this.scene_msg.hashCode():0);
            result = result * 37 + (this.json_extra != null?this.json_extra.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * This is a mutable collector whose public fields mirror the message; each setter returns this
     * for chaining, and every build() call creates a new message from the current values.
     */
    public static final class Builder extends Message.Builder<BeatlesCarpoolOrderPushNewReq> {

        public String order_id;
        public String route_id;
        public String push_text;
        public String head_url;
        public String from_name;
        public String to_name;
        public String extra_info;
        public String setup_time_desc;
        public Integer order_type;
        public List<String> matched_order_ids;
        public String carpool_id;
        public Integer ring_type;
        public String scene_msg;
        public String json_extra;

        public Builder() {
        }

        /**
         * A null message leaves every field null. Only the list goes through copyOf; the scalar
         * fields share their references, since Strings and Integers cannot be changed in place.
         */
        public Builder(BeatlesCarpoolOrderPushNewReq message) {
            super(message);
            if(message != null) {
                this.order_id = message.order_id;
                this.route_id = message.route_id;
                this.push_text = message.push_text;
                this.head_url = message.head_url;
                this.from_name = message.from_name;
                this.to_name = message.to_name;
                this.extra_info = message.extra_info;
                this.setup_time_desc = message.setup_time_desc;
                this.order_type = message.order_type;
                this.matched_order_ids = copyOf(message.matched_order_ids);
                this.carpool_id = message.carpool_id;
                this.ring_type = message.ring_type;
                this.scene_msg = message.scene_msg;
                this.json_extra = message.json_extra;
            }

        }

        public BeatlesCarpoolOrderPushNewReq.Builder order_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder route_id(String route_id) {
            this.route_id = route_id;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder push_text(String push_text) {
            this.push_text = push_text;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder head_url(String head_url) {
            this.head_url = head_url;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder from_name(String from_name) {
            this.from_name = from_name;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder to_name(String to_name) {
            this.to_name = to_name;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder extra_info(String extra_info) {
            this.extra_info = extra_info;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder setup_time_desc(String setup_time_desc) {
            this.setup_time_desc = setup_time_desc;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder matched_order_ids(List<String> matched_order_ids) {
            // checkForNulls screens the list before it is stored, whereas the other setters store
            // whatever they receive, null included.
            this.matched_order_ids = checkForNulls(matched_order_ids);
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder carpool_id(String carpool_id) {
            this.carpool_id = carpool_id;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder ring_type(Integer ring_type) {
            this.ring_type = ring_type;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder scene_msg(String scene_msg) {
            this.scene_msg = scene_msg;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq.Builder json_extra(String json_extra) {
            this.json_extra = json_extra;
            return this;
        }

        public BeatlesCarpoolOrderPushNewReq build() {
            // The required fields are order_id, push_text and carpool_id, and if any is unset this
            // check rejects the builder before any message is constructed.
            this.checkRequiredFields();
            return new BeatlesCarpoolOrderPushNewReq(this);
        }
    }
}
