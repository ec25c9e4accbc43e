/*
 * Defines a Wire protobuf request made of a required order id (field 1) and an optional is_vip
 * string (field 2). Its Builder's build() checks required fields before constructing the message,
 * while the public two-argument constructor skips that check.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TaxiDriverHasGetCashReq  extends Message{

    public static final String DEFAULT_ORDER_ID = "";
    public static final String DEFAULT_IS_VIP = "";

    /**
     * Because order_id is REQUIRED, build() fails in checkRequiredFields when order_id is null.
     * The public constructor accepts null without complaint.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label=Label.REQUIRED)
    public final String order_id;
    
    /**
     * is_vip is a free string rather than a boolean, and no value is checked here.
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String is_vip;


    private TaxiDriverHasGetCashReq(Builder builder) {
        this(builder.order_id,builder.is_vip);
        setBuilder(builder);
    }

    public TaxiDriverHasGetCashReq(String order_id, String is_vip){
        super();
        this.order_id =order_id;
        this.is_vip = is_vip;
    }


    public static final class Builder extends Message.Builder<TaxiDriverHasGetCashReq> {

        public String order_id;
        public String is_vip;

        public Builder() {
        }

        public Builder(TaxiDriverHasGetCashReq message){
            super(message);
            if(message == null)
                return;
            this.order_id=message.order_id;
            this.is_vip =message.is_vip;
        }

        public Builder order_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder is_vip(String is_vip){
            this.is_vip=is_vip;
            return this;
        }

        @Override
        public TaxiDriverHasGetCashReq build(){
            // This check must run before construction so that a message built through the Builder
            // always has order_id set.
            checkRequiredFields();
            return new TaxiDriverHasGetCashReq(this);
        }
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof TaxiDriverHasGetCashReq))
            return false;
        TaxiDriverHasGetCashReq other = (TaxiDriverHasGetCashReq) obj;
        return equals(order_id, other.order_id)
                && equals(is_vip, other.is_vip);
    }

    @Override
    public int hashCode() {
        // For example, if both fields are null the result is 0*37+0 = 0, which matches the
        // not-computed marker, so that hash is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (is_vip != null ? is_vip.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
