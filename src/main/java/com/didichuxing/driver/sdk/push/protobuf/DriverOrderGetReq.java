/*
 * Holds a Wire protocol buffer message with three required fields (phone, token and a nested
 * LastStatus message) and six optional ones, plus the nested LastStatus message type with four
 * required fields, one optional field and a repeated string list. Each message is filled through
 * its own Builder, whose build() runs checkRequiredFields before handing itself to a private
 * constructor that delegates to the all-fields constructor. Both messages compare every field in
 * equals and cache hashCode in the inherited hashCode field. The outer Builder takes a finished
 * LastStatus, so the nested message has to be built first.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DriverOrderGetReq extends Message {

    /**
     * The DEFAULT constants give the protobuf default for each field; the constructors never
     * substitute them, so a field that was not set stays null in the instance.
     */
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Double DEFAULT_LNG = 0D;
    public static final Double DEFAULT_LAT = 0D;
    public static final Integer DEFAULT_IS_FASTCAR = 0;
    /**
     * Tag numbers are the field numbers on the wire and must stay stable; REQUIRED fields are the
     * ones checkRequiredFields demands before build() can succeed.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String phone;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String token;
    /**
     * No Datatype is given because the Java type is itself a Message, so the field is encoded as a
     * nested message.
     */
    @ProtoField(tag = 3, label = Label.REQUIRED)
    public final LastStatus lastStatus;
    @ProtoField(tag = 4, type = Datatype.DOUBLE)
    public final Double lng;
    @ProtoField(tag = 5, type = Datatype.DOUBLE)
    public final Double lat;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer is_fastcar;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String version;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String terminal_id;
    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer isManualDel;

    /**
     * Stores each argument as given, nulls included, without any required-field check; only the
     * Builder path runs that check.
     */
    public DriverOrderGetReq(String phone, String token, LastStatus lastStatus, Double lng,
                             Double lat, Integer is_fastcar, String version, String terminal_id, Integer isManualDel) {
        this.phone = phone;
        this.token = token;
        this.lastStatus = lastStatus;
        this.lng = lng;
        this.lat = lat;
        this.is_fastcar = is_fastcar;
        this.version = version;
        this.terminal_id = terminal_id;
        this.isManualDel = isManualDel;
    }

    /**
     * Reached only from Builder.build(), after the required-field check has passed.
     */
    private DriverOrderGetReq(Builder builder) {
        this(builder.phone, builder.token, builder.lastStatus,
                builder.lng, builder.lat, builder.is_fastcar, builder.version, builder.terminal_id,
                builder.isManualDel);
        // Runs after every field is assigned, so the base Message receives the builder that
        // produced this instance.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DriverOrderGetReq)) {
            return false;
        }
        DriverOrderGetReq o = (DriverOrderGetReq) obj;
        // Uses the base class equals helper, under which two nulls match; the order differs from
        // hashCode's, but both cover the same nine fields.
        return equals(phone, o.phone)
                && equals(token, o.token)
                && equals(lastStatus, o.lastStatus)
                && equals(lng, o.lng)
                && equals(lat, o.lat)
                && equals(version, o.version)
                && equals(terminal_id, o.terminal_id)
                && equals(isManualDel, o.isManualDel)
                && equals(is_fastcar, o.is_fastcar);
    }

    @Override
    public int hashCode() {
        // Zero marks "not yet computed" in the inherited cache field, so a message whose fields
        // really hash to 0 recomputes on every call; the fields are final, so a cached value
        // cannot go stale.
        int result = hashCode;
        if (result == 0) {
            result = phone != null ? phone.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, a null
            // field adding 0; for example phone "a" (hash 97) with token null gives 97 * 37 + 0 =
            // 3589 before lastStatus is folded in.
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (lastStatus != null ? lastStatus.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (is_fastcar != null ? is_fastcar.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (terminal_id != null ? terminal_id.hashCode() : 0);
            result = result * 37 + (isManualDel != null ? isManualDel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, unchecked holder of field values; its public fields can be assigned directly or
     * through setters that return the builder so calls chain.
     */
    public static final class Builder extends Message.Builder<DriverOrderGetReq> {

        public String phone;
        public String token;
        public LastStatus lastStatus;
        public Double lng;
        public Double lat;
        public Integer is_fastcar;
        public String version;
        public String terminal_id;
        public Integer isManualDel;

        public Builder() {
        }

        /**
         * Starts from an existing message so some fields can be changed and a new message built;
         * the nested lastStatus object is carried over as the same reference.
         */
        public Builder(DriverOrderGetReq message) {
            super(message);
            // A null message leaves every builder field null, the same as the no-argument
            // constructor.
            if (message == null) {
                return;
            }
            phone = message.phone;
            token = message.token;
            lastStatus = message.lastStatus;
            lng = message.lng;
            lat = message.lat;
            is_fastcar = message.is_fastcar;
            version = message.version;
            terminal_id = message.terminal_id;
            isManualDel = message.isManualDel;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder lastStatus(LastStatus lastStatus) {
            this.lastStatus = lastStatus;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder is_fastcar(Integer is_fastcar) {
            this.is_fastcar = is_fastcar;
            return this;
        }


        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder terminal_id(String terminal_id) {
            this.terminal_id = terminal_id;
            return this;
        }

        public Builder isManualDel(Integer isManualDel) {
            this.isManualDel = isManualDel;
            return this;
        }

        @Override
        public DriverOrderGetReq build() {
            // Fails while phone, token or lastStatus is still null, so no instance is built
            // through this path without them.
            checkRequiredFields();
            return new DriverOrderGetReq(this);
        }
    }

    /**
     * Nested message carried in the outer lastStatus field; oid, down, play and cancel are
     * required, cancelOrder is optional and sub_order_id repeats.
     */
    public static final class LastStatus extends Message {

        public static final String DEFAULT_OID = "";
        public static final Integer DEFAULT_DOWN = 0;
        public static final Integer DEFAULT_PLAY = 0;
        public static final Integer DEFAULT_CANCEL = 0;
        public static final Integer DEFAULT_CANCELORDER = 0;
        public static final List<String> DEFAULT_SUB_ORDER_ID = Collections.<String>emptyList();
        @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
        public final String oid;
        @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer down;
        @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer play;
        @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer cancel;
        @ProtoField(tag = 5, type = Datatype.INT32)
        public final Integer cancelOrder;
        /**
         * REPEATED carries any number of strings, in order, held here as one list.
         */
        @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REPEATED)
        public final List<String> sub_order_id;

        public LastStatus(String oid, Integer down, Integer play, Integer cancel,
                          Integer cancelOrder, List<String> sub_order_id) {
            this.oid = oid;
            this.down = down;
            this.play = play;
            this.cancel = cancel;
            this.cancelOrder = cancelOrder;
            // immutableCopyOf keeps the instance from holding the caller's list, so later changes
            // to that list do not reach this message.
            this.sub_order_id = immutableCopyOf(sub_order_id);
        }

        /**
         * Reached only from Builder.build(), after oid, down, play and cancel have been checked.
         */
        private LastStatus(Builder builder) {
            this(builder.oid, builder.down, builder.play, builder.cancel,
                    builder.cancelOrder, builder.sub_order_id);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LastStatus)) {
                return false;
            }
            LastStatus o = (LastStatus) obj;
            return equals(oid, o.oid)
                    && equals(down, o.down)
                    && equals(play, o.play)
                    && equals(cancel, o.cancel)
                    && equals(cancelOrder, o.cancelOrder)
                    && equals(sub_order_id, o.sub_order_id);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = oid != null ? oid.hashCode() : 0;
                result = result * 37 + (down != null ? down.hashCode() : 0);
                result = result * 37 + (play != null ? play.hashCode() : 0);
                result = result * 37 + (cancel != null ? cancel.hashCode() : 0);
                result = result * 37 + (cancelOrder != null ? cancelOrder.hashCode() : 0);
                // A null list adds 1 instead of 0, unlike the scalar fields; with every field null
                // the value stays 0 through cancelOrder, then 0 * 37 + 1 = 1.
                result = result * 37 + (sub_order_id != null ? sub_order_id.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<LastStatus> {

            public String oid;
            public Integer down;
            public Integer play;
            public Integer cancel;
            public Integer cancelOrder;
            public List<String> sub_order_id;

            public Builder() {
            }

            /**
             * A null message yields an empty builder; otherwise each field is carried over for
             * editing.
             */
            public Builder(LastStatus message) {
                super(message);
                if (message == null) {
                    return;
                }
                oid = message.oid;
                down = message.down;
                play = message.play;
                cancel = message.cancel;
                cancelOrder = message.cancelOrder;
                // The list goes through copyOf rather than being shared, so edits through the
                // builder do not touch the source message's list.
                sub_order_id = copyOf(message.sub_order_id);
            }

            public Builder oid(String oid) {
                this.oid = oid;
                return this;
            }

            public Builder down(Integer down) {
                this.down = down;
                return this;
            }

            public Builder play(Integer play) {
                this.play = play;
                return this;
            }

            public Builder cancel(Integer cancel) {
                this.cancel = cancel;
                return this;
            }

            public Builder cancelOrder(Integer cancelOrder) {
                this.cancelOrder = cancelOrder;
                return this;
            }

            /**
             * checkForNulls rejects a list holding null elements, so every stored element is
             * non-null when the message is built.
             */
            public Builder sub_order_id(List<String> sub_order_id) {
                this.sub_order_id = checkForNulls(sub_order_id);
                return this;
            }

            @Override
            public LastStatus build() {
                // Fails while oid, down, play or cancel is null; cancelOrder and sub_order_id may
                // be left unset.
                checkRequiredFields();
                return new LastStatus(this);
            }
        }
    }

}
