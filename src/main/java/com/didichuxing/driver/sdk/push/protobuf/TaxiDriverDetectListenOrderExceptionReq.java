/*
 * Defines the upstream listen-order-exception report as a Wire protobuf message. It carries the
 * exception type, the user or driver id and eight string fields as protobuf fields 1 to 10.
 * Callers fill a Builder through its chained setters or its public fields. build() then passes
 * every builder value through the private constructor into the public one, and the finished
 * message has only final fields. equals and hashCode cover all ten fields, and the hash is cached
 * in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 甩单检测
 * 上行协议
 */
public final class TaxiDriverDetectListenOrderExceptionReq extends Message {

    /**
     * These constants hold the protobuf default for each field, but neither constructor reads
     * them, so a field left unset in the builder is null in the built message rather than empty or
     * zero.
     */
    public static final String DEFAULT_VCODE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_APPVERSION = "";
    public static final String DEFAULT_APPTYPE = "";
    public static final String DEFAULT_OS = "";
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_DID = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final Integer DEFAULT_LISTENORDEREXCEPTIONTYPE = 0;
    public static final Long DEFAULT_ID = 0L;

    /**
     * 监听异常类型
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer listenOrderExceptionType;

    /**
     * 用户id,司机id
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long id;

    /**
     * 渠道号
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String vcode;

    /**
     * 登陆token
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String token;

    /**
     * app version
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String appversion;

    /**
     * car,driver
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String apptype;

    /**
     * 平台，ios，or
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String os;

    /**
     * 手机型号
     */
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String model;

    /**
     * Tags 1 to 10 are the field numbers sent on the wire and must match the receiving side's
     * schema. Renumbering or reusing a tag breaks decoding of messages between old and new peers.
     */
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String did;

    /**
     * 请求signature
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String signature;

    /**
     * Stores each argument exactly as given, nulls included, with no checks. Builder output ends
     * here too, so a new field must be added to this parameter list, the Builder, equals and
     * hashCode together.
     */
    public TaxiDriverDetectListenOrderExceptionReq(Integer listenOrderExceptionType, Long id, String vcode, String token, String appversion, String apptype, String os, String model, String did, String signature){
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
     * Only build() calls this. It copies the builder's current values through the public
     * constructor, then setBuilder hands the builder to the Message base class.
     */
    private TaxiDriverDetectListenOrderExceptionReq(Builder builder) {
        this(builder.listenOrderExceptionType, builder.id, builder.vcode, builder.token, builder.appversion, builder.apptype, builder.os, builder.model, builder.did, builder.signature);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj){
        // Identity short-circuits to true. A null or different-typed argument fails the instanceof
        // test and returns false.
        if (obj == this)
            return true;
        if(!(obj instanceof TaxiDriverDetectListenOrderExceptionReq))
            return false;
        TaxiDriverDetectListenOrderExceptionReq other = (TaxiDriverDetectListenOrderExceptionReq) obj;
        // Uses the inherited null-safe two-argument equals on each field, so two messages with
        // nulls in the same places are equal.
        return equals(listenOrderExceptionType,other.listenOrderExceptionType) && equals(id,other.id) &&
                equals(vcode,other.vcode) && equals(token,other.token) && equals(appversion,other.appversion) &&
                equals(apptype,other.apptype) && equals(os,other.os) && equals(model,other.model) && equals(did,other.did) &&
                equals(signature,other.signature);
    }

    @Override
    public int hashCode(){
        // hashCode is the base-class cache, and 0 means not computed yet. If every field is null,
        // the result folds to 0*37+0 at each step and stays 0, so it is never cached and is
        // recomputed on each call.
        int result = hashCode;
        if(result == 0){
            // Each following step multiplies the running value by 37 and adds the next field's
            // hash, with null counting as 0. This makes field order matter, so swapping the vcode
            // and token values generally changes the hash.
            result = listenOrderExceptionType != null ? listenOrderExceptionType.hashCode() : 0;
            result = 37 * result + (id != null ? id.hashCode() : 0);
            result = 37 * result + (vcode != null ? vcode.hashCode() : 0);
            result = 37 * result + (token != null ? token.hashCode() : 0);
            result = 37 * result + (appversion != null ? appversion.hashCode() : 0);
            result = 37 * result + (apptype != null ? apptype.hashCode() : 0);
            result = 37 * result + (os != null ? os.hashCode() : 0);
            result = 37 * result + (model != null ? model.hashCode() : 0);
            result = 37 * result + (did != null ? did.hashCode() : 0);
            result = 37 * result + (signature != null ? signature.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    /**
     * A mutable holder with no synchronization. The setters assign one field and return the same
     * builder so calls can be chained.
     */
    public static final class Builder extends Message.Builder<TaxiDriverDetectListenOrderExceptionReq>{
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

        public Builder(){}

        /**
         * With a null source the builder starts empty. Otherwise it takes every field of other, so
         * changing one field and calling build() yields an altered copy of an existing message.
         */
        public Builder(TaxiDriverDetectListenOrderExceptionReq other){
            super(other);
            if(other == null)
                return;
            this.listenOrderExceptionType = other.listenOrderExceptionType;
            this.id = other.id;
            this.vcode = other.vcode;
            this.token = other.token;
            this.appversion = other.appversion;
            this.apptype = other.apptype;
            this.os = other.os;
            this.model = other.model;
            this.did = other.did;
            this.signature = other.signature;
        }

        public Builder listenOrderExceptionType(Integer listenOrderExceptionType){
            this.listenOrderExceptionType = listenOrderExceptionType;
            return this;
        }

        public Builder id(Long id){
            this.id = id;
            return this;
        }

        public Builder vcode(String vcode){
            this.vcode = vcode;
            return this;
        }

        public Builder token(String token){
            this.token = token;
            return this;
        }

        public Builder appversion(String appversion){
            this.appversion = appversion;
            return this;
        }

        public Builder apptype(String apptype){
            this.apptype = apptype;
            return this;
        }

        public Builder os(String os){
            this.os = os;
            return this;
        }

        public Builder model(String model){
            this.model = model;
            return this;
        }

        public Builder did(String did){
            this.did = did;
            return this;
        }

        public Builder signature(String signature){
            this.signature = signature;
            return this;
        }

        /**
         * No field is marked required, so build() skips checkRequiredFields and succeeds even when
         * every field is null.
         */
        @Override
        public TaxiDriverDetectListenOrderExceptionReq build(){
            return new TaxiDriverDetectListenOrderExceptionReq(this);
        }
    }
}
