/*
 * Models a Wire protobuf response to a dispatch, carrying a driver id, a token, message and
 * dispatch ids, a filtered flag with its INT32 type, and an optional INT32 action. A message comes
 * either from the public constructor, which stores values unchecked, or from the Builder, whose
 * build rejects any unset REQUIRED field before handing itself to the private constructor.
 * Equality compares all seven fields, and the hash is cached after its first non-zero computation.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 司机端派单请求的响应报文
 */
public final class DriverDispatchResp extends Message {

    /**
     * A fixed version id used by Java serialization; changing it stops earlier serialized forms of
     * this class from being read back.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These constants are not substituted by the constructors or the builder, so unset fields
     * remain null.
     */
    public static final Long DEFAULT_DRIVERID = (long) 0;
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_MSGID = "";
    public static final String DEFAULT_DISPATCHID = "";
    public static final Boolean DEFAULT_ISFILTERED = false;
    public static final Integer DEFAULT_FILTERTYPE = 0;
    public static final Integer DEFAULT_ACTIONTYPE = 0;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long driverid;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String token;

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msgId;

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String dispatchId;

    @ProtoField(tag = 5, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean isFiltered;

    @ProtoField(tag = 6, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer filterType;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer actionType;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DriverDispatchResp)) {
            return false;
        }
        final DriverDispatchResp other = (DriverDispatchResp) o;
        // All seven fields must match through the null-tolerant equals helper, and an absent
        // actionType only equals another absent one.
        return equals(driverid, other.driverid)
                && equals(token, other.token)
                && equals(msgId, other.msgId)
                && equals(dispatchId, other.dispatchId)
                && equals(isFiltered, other.isFiltered)
                && equals(filterType, other.filterType)
                && equals(actionType, other.actionType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Int arithmetic wraps on overflow. For example, with driverid 2 and isFiltered false
            // (hash 1237) and everything else null, the steps give 2, 74, 2738, 101306, 3749559,
            // 138733683, and then 5133146271, which wraps to 838178975.
            result = driverid != null ? driverid.hashCode() : 0;
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (msgId != null ? msgId.hashCode() : 0);
            result = result * 37 + (dispatchId != null ? dispatchId.hashCode() : 0);
            result = result * 37 + (isFiltered != null ? isFiltered.hashCode() : 0);
            result = result * 37 + (filterType != null ? filterType.hashCode() : 0);
            result = result * 37 + (actionType != null ? actionType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DriverDispatchResp(final Long driverid, final String token, final String msgId, final String dispatchId, final Boolean isFiltered, final Integer filterType, final Integer actionType) {
        this.driverid = driverid;
        this.token = token;
        this.msgId = msgId;
        this.dispatchId = dispatchId;
        this.isFiltered = isFiltered;
        this.filterType = filterType;
        this.actionType = actionType;
    }

    private DriverDispatchResp(final Builder builder) {
        this(builder.driverid, builder.token, builder.msgId, builder.dispatchId, builder.isFiltered, builder.filterType, builder.actionType);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverDispatchResp> {

        public Long driverid;
        public String token;
        public String msgId;
        public String dispatchId;
        public Boolean isFiltered;
        public Integer filterType;
        public Integer actionType;

        public Builder() {
        }

        /**
         * Copies all seven fields of an existing response so it can be altered and rebuilt; a null
         * message leaves every field null.
         */
        public Builder(final DriverDispatchResp message) {
            super(message);
            if (message == null) {
                return;
            }
            driverid = message.driverid;
            token = message.token;
            msgId = message.msgId;
            dispatchId = message.dispatchId;
            isFiltered = message.isFiltered;
            filterType = message.filterType;
            actionType = message.actionType;
        }

        public Builder driverid(final Long driverid) {
            this.driverid = driverid;
            return this;
        }

        public Builder token(final String token) {
            this.token = token;
            return this;
        }

        public Builder msgId(final String msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder dispatchId(final String dispatchId) {
            this.dispatchId = dispatchId;
            return this;
        }

        public Builder isFiltered(final Boolean isFiltered) {
            this.isFiltered = isFiltered;
            return this;
        }

        public Builder filterType(final Integer filterType) {
            this.filterType = filterType;
            return this;
        }

        public Builder actionType(final Integer actionType) {
            this.actionType = actionType;
            return this;
        }

        @Override
        public DriverDispatchResp build() {
            // Fails while driverid, token, msgId, dispatchId, isFiltered or filterType is null;
            // only actionType may be left unset.
            checkRequiredFields();
            return new DriverDispatchResp(this);
        }
    }
}
