/*
 * Holds an immutable taxi passenger charge request: a required oid string on tag 1 and a repeated
 * list of TypeTaxiChargeItem entries on tag 2. The message is built either directly or through its
 * Builder, whose build checks oid first. equals and the cached hashCode both use the two fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TypeTaxiPassengerCharge2Req extends Message {

    public static final List<TypeTaxiChargeItem> DEFAULT_ITEM = Collections.emptyList();

    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type=STRING, label= REQUIRED) public final String oid;
    @ProtoField(tag = 2, messageType=TypeTaxiChargeItem.class, label=REPEATED) public final List<TypeTaxiChargeItem> item;

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;

        if (!(other instanceof TypeTaxiPassengerCharge2Req))
            return false;

        TypeTaxiPassengerCharge2Req o = (TypeTaxiPassengerCharge2Req) other;
        // Uses Message's null-tolerant equals for each field.
        return ((equals(oid, o.oid))
                && (equals(item, o.item)));
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode;
        // Cached in the base class field, with 0 meaning not computed. A null item list adds 1.
        // For example, oid "a" (97) with an empty list (1) gives 97*37+1 = 3590.
        return hash != 0 ? hash : (super.hashCode =
              (((oid != null) ? oid.hashCode() : 0) * 37
              + ((item != null) ? item.hashCode() : 1)));
    }

    public TypeTaxiPassengerCharge2Req(String oid, List<TypeTaxiChargeItem> item)
    {
        this.oid = oid;
        // Stores an unmodifiable copy of the items, so callers cannot change the message
        // afterwards.
        this.item = immutableCopyOf(item);
    }

    private TypeTaxiPassengerCharge2Req(Builder builder)
    {
        this(builder.oid, builder.item);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TypeTaxiPassengerCharge2Req>
    {

        public String oid;
        public List<TypeTaxiChargeItem> item;

        public Builder() {
        }

        public Builder(TypeTaxiPassengerCharge2Req message) {
            super(message);
            if (message == null)
              return;
            this.oid = message.oid;
            // Copies the items so the builder can be edited without affecting the source message.
            this.item = copyOf(message.item);
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder item(List<TypeTaxiChargeItem> item) {
            // Rejects a list that contains null elements.
            this.item = checkForNulls(item);
            return this;
        }

        @Override
        public TypeTaxiPassengerCharge2Req build() {
            // Fails when oid is null. The item list may be left unset.
            checkRequiredFields();
            return new TypeTaxiPassengerCharge2Req(this);
        }
    }

}
