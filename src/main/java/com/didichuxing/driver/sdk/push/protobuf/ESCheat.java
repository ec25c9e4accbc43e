/*
 * Small immutable Wire protobuf message with a required integer flag and an optional alert text.
 * It is built either directly from both values without checks, or via Builder, whose build()
 * rejects a missing may_cheat. Equality and the cached hash cover both fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESCheat extends Message {
    /**
     * Defaults of matching type that are not applied here, so unset fields remain null.
     */
    public static final Integer DEFAULT_MAY_CHEAT = 0;
    public static final String DEFAULT_CHEAT_ALERT = "";
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer may_cheat;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String cheat_alert;

    public ESCheat(Integer may_cheat, String cheat_alert) {
        this.may_cheat = may_cheat;
        this.cheat_alert = cheat_alert;
    }

    /**
     * Reached only from build(), after the required-field check. setBuilder passes builder-held
     * state to the Message base.
     */
    private ESCheat(ESCheat.Builder builder) {
        this(builder.may_cheat, builder.cheat_alert);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ESCheat)) {
            return false;
        } else {
            ESCheat o = (ESCheat)other;
            // Null-tolerant comparison of both fields, so two messages with null cheat_alert and
            // equal may_cheat are equal.
            return this.equals(this.may_cheat, o.may_cheat) && this.equals(this.cheat_alert, o.cheat_alert);
        }
    }

    public int hashCode() {
        // Computed once and cached, with 0 meaning not computed. Example: may_cheat = 1 and
        // cheat_alert null gives 1 * 37 + 0 = 37.
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.may_cheat != null?this.may_cheat.hashCode():0;
            result1 = result1 * 37 + (this.cheat_alert != null?this.cheat_alert.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<ESCheat> {
        public String cheat_alert;

        public Integer may_cheat;

        public Builder() {
        }


        public Builder(ESCheat message) {
            super(message);
            if(message != null) {
                this.may_cheat = message.may_cheat;
                this.cheat_alert = message.cheat_alert;
            }

        }

        public ESCheat.Builder cheat_alert(String cheat_alert) {
            this.cheat_alert = cheat_alert;
            return this;
        }

        public ESCheat.Builder may_cheat(Integer may_cheat) {
            this.may_cheat = may_cheat;
            return this;
        }

        /**
         * Fails when may_cheat is null. A null cheat_alert is allowed because that field has no
         * REQUIRED label.
         */
        public ESCheat build() {
            this.checkRequiredFields();
            return new ESCheat(this);
        }
    }
}
