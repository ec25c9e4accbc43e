/*
 * Immutable Wire protobuf message holding ten optional fields, tagged 1 to 10: an integer
 * exception type, a long id, and eight strings. Messages are made either through the public
 * all-fields constructor or through the nested Builder, whose build() passes its current field
 * values into a private constructor. equals compares all ten fields. hashCode combines them in tag
 * order and caches the result in the hash field inherited from Message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TaxiDriverAntiCheatReq
    extends Message
{
    
    /**
     * These DEFAULT_ constants are not applied by the constructors shown, so a field left unset
     * stays null.
     */
    public static final Integer DEFAULT_LISTENORDEREXCEPTIONTYPE = 0;
    
    public static final Long DEFAULT_ID = 0L;
    
    public static final String DEFAULT_VCODE = "";
    
    public static final String DEFAULT_TOKEN = "";
    
    public static final String DEFAULT_APPVERSION = "";
    
    public static final String DEFAULT_APPTYPE = "";
    
    public static final String DEFAULT_OS = "";
    
    public static final String DEFAULT_MODEL = "";
    
    public static final String DEFAULT_DID = "";
    
    public static final String DEFAULT_SIGNATURE = "";
    
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer listenOrderExceptionType;
    
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long id;
    
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String vcode;
    
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String token;
    
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String appversion;
    
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String apptype;
    
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String os;
    
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String model;
    
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String did;
    
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String signature;
    
    /**
     * Stores each argument exactly as given, with no null check or default substitution.
     */
    public TaxiDriverAntiCheatReq(Integer listenOrderExceptionType, Long id, String vcode, String token,
        String appversion, String apptype, String os, String model, String did, String signature)
    {
        this.listenOrderExceptionType = listenOrderExceptionType;
        this.id = id;
        this.vcode = vcode;
        this.token = token;
        this.appversion = appversion;
        this.apptype = apptype;
        this.os = os;
        this.model = model;
        this.did = did;
        this.signature = signature;
    }
    
    /**
     * Copies the builder's ten fields through the public constructor, then passes the builder to
     * the Message base class with setBuilder.
     */
    private TaxiDriverAntiCheatReq(TaxiDriverAntiCheatReq.Builder builder)
    {
        this(builder.listenOrderExceptionType, builder.id, builder.vcode, builder.token, builder.appversion,
            builder.apptype, builder.os, builder.model, builder.did, builder.signature);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object o)
    {
        // An identity match returns early. Because the class is final, the instanceof check also
        // rules out subclasses.
        if (o == this)
            return true;
        if (!(o instanceof TaxiDriverAntiCheatReq))
            return false;
        TaxiDriverAntiCheatReq other = (TaxiDriverAntiCheatReq)o;
        // Uses the null-tolerant equals(Object, Object) helper inherited from Message, so two null
        // fields count as equal. The comparison order follows the tag order.
        return equals(listenOrderExceptionType, other.listenOrderExceptionType) && equals(id, other.id)
            && equals(vcode, other.vcode) && equals(token, other.token) && equals(appversion, other.appversion)
            && equals(apptype, other.apptype) && equals(os, other.os) && equals(model, other.model)
            && equals(did, other.did) && equals(signature, other.signature);
    }
    
    @Override
    public int hashCode()
    {
        // Zero marks the inherited cache as not yet computed. A message whose combined hash is
        // really 0, such as one with all fields null, is recomputed on every call.
        int result = hashCode;
        if (result == 0)
        {
            result =
                listenOrderExceptionType != null ? listenOrderExceptionType.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for a null field. For example, if only did is set, with hash h, and signature is
            // null, the result is h*37. Int overflow simply wraps around.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (vcode != null ? vcode.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (appversion != null ? appversion.hashCode() : 0);
            result = result * 37 + (apptype != null ? apptype.hashCode() : 0);
            result = result * 37 + (os != null ? os.hashCode() : 0);
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (did != null ? did.hashCode() : 0);
            result = result * 37 + (signature != null ? signature.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    /**
     * Mutable, unsynchronized builder. The fields are public and the setters return this so calls
     * can be chained, and build() can be called repeatedly.
     */
    public static final class Builder
        extends Message.Builder<TaxiDriverAntiCheatReq>
    {
        
        public Integer listenOrderExceptionType;
        
        public Long id;
        
        public String vcode;
        
        public String token;
        
        public String appversion;
        
        public String apptype;
        
        public String os;
        
        public String model;
        
        public String did;
        
        public String signature;
        
        public Builder()
        {
        }
        
        /**
         * The super(message) call runs before the null check, so a null message still reaches the
         * base Builder. In that case the fields stay null, the same as with the no-argument
         * constructor.
         */
        public Builder(TaxiDriverAntiCheatReq message)
        {
            super(message);
            if (message == null)
                return;
            this.listenOrderExceptionType = message.listenOrderExceptionType;
            this.id = message.id;
            this.vcode = message.vcode;
            this.token = message.token;
            this.appversion = message.appversion;
            this.apptype = message.apptype;
            this.os = message.os;
            this.model = message.model;
            this.did = message.did;
            this.signature = message.signature;
        }
        
        public Builder listenOrderExceptionType(Integer listenOrderExceptionType)
        {
            this.listenOrderExceptionType = listenOrderExceptionType;
            return this;
        }
        
        public Builder id(Long id)
        {
            this.id = id;
            return this;
        }
        
        public Builder vcode(String vcode)
        {
            this.vcode = vcode;
            return this;
        }
        
        public Builder token(String token)
        {
            this.token = token;
            return this;
        }
        
        public Builder appversion(String appversion)
        {
            this.appversion = appversion;
            return this;
        }
        
        public Builder apptype(String apptype)
        {
            this.apptype = apptype;
            return this;
        }
        
        public Builder os(String os)
        {
            this.os = os;
            return this;
        }
        
        public Builder model(String model)
        {
            this.model = model;
            return this;
        }
        
        public Builder did(String did)
        {
            this.did = did;
            return this;
        }
        
        public Builder signature(String signature)
        {
            this.signature = signature;
            return this;
        }
        
        /**
         * Performs no validation: any field still null is carried into the message as null.
         */
        @Override
        public TaxiDriverAntiCheatReq build()
        {
            return new TaxiDriverAntiCheatReq(this);
        }
    }
}
