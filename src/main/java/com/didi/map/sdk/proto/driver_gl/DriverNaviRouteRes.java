/*
 * Holds an immutable Wire protocol-buffer message with a required int32 result code and string
 * message, two repeated fields (int64 route ids and nested OdPoint messages), and optional bytes
 * and string fields. Instances come either from the nested Builder, whose build() runs Wire's
 * required-field check before calling the private constructor, or straight from the public
 * all-fields constructor, which skips that check. equals compares all eight fields in declaration
 * order, and hashCode caches its result in the base class's hashCode field.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class DriverNaviRouteRes extends Message {

    /**
     * None of these DEFAULT_ constants is assigned to a field in this class; a field left unset in
     * the builder stays null in the built message.
     */
    public static final String DEFAULT_DEBUGMSG = "";
    public static final String DEFAULT_MSG = "";
    public static final String DEFAULT_TRACEID = "";
    public static final Integer DEFAULT_RET = 0;
    public static final List<Long> DEFAULT_ROUTEIDS =
            Collections.emptyList();
    public static final ByteString DEFAULT_ROUTEENGINERESPACK = ByteString.EMPTY;
    public static final List<OdPoint> DEFAULT_ODPOINTS =
            Collections.emptyList();
    /**
     * This reads DEFAULT_ROUTEENGINERESPACK, so it must stay declared after that constant: static
     * fields initialize in textual order, and moving this line above it would leave
     * DEFAULT_EXTENDDATA null.
     */
    public static final ByteString DEFAULT_EXTENDDATA =
            DriverNaviRouteRes.DEFAULT_ROUTEENGINERESPACK;

    /**
     * ret and msg are REQUIRED, so Builder.build() fails when either is null, but the public
     * constructor does not check them.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer ret;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
    public final List<Long> routeIds;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString routeEngineResPack;

    @ProtoField(label = Message.Label.REPEATED, messageType = OdPoint.class, tag = 5)
    public final List<OdPoint> odPoints;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String traceId;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString extendData;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String debugMsg;

    public static final class Builder extends Message.Builder<DriverNaviRouteRes> {

        public Integer ret;

        public String msg;

        public List<Long> routeIds;

        public ByteString routeEngineResPack;

        public List<OdPoint> odPoints;

        public String traceId;

        public ByteString extendData;

        public String debugMsg;

        public Builder() {
        }

        /**
         * Starts from an existing message, and a null message yields a builder with every field
         * null. The two lists pass through Message.copyOf, while the other fields are assigned as
         * they are.
         */
        public Builder(
                DriverNaviRouteRes message) {
            super(message);
            if (message != null) {
                this.ret = message.ret;
                this.msg = message.msg;
                this.routeIds = Message.copyOf(message.routeIds);
                this.routeEngineResPack = message.routeEngineResPack;
                this.odPoints = Message.copyOf(message.odPoints);
                this.traceId = message.traceId;
                this.extendData = message.extendData;
                this.debugMsg = message.debugMsg;
            }
        }

        public DriverNaviRouteRes.Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public DriverNaviRouteRes.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Unlike the scalar setters, the two list setters run checkForNulls, which rejects a list
         * holding null elements.
         */
        public DriverNaviRouteRes.Builder routeIds(List<Long> routeIds) {
            this.routeIds = Message.Builder.<Long>checkForNulls(routeIds);
            return this;
        }

        public DriverNaviRouteRes.Builder routeEngineResPack(ByteString routeEngineResPack) {
            this.routeEngineResPack = routeEngineResPack;
            return this;
        }

        public DriverNaviRouteRes.Builder odPoints(List<OdPoint> odPoints) {
            this.odPoints = Message.Builder.<OdPoint>checkForNulls(odPoints);
            return this;
        }

        public DriverNaviRouteRes.Builder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public DriverNaviRouteRes.Builder extendData(ByteString extendData) {
            this.extendData = extendData;
            return this;
        }

        public DriverNaviRouteRes.Builder debugMsg(String debugMsg) {
            this.debugMsg = debugMsg;
            return this;
        }

        @Override
        public DriverNaviRouteRes build() {
            // This must run before construction: it checks ret and msg and throws when one is
            // missing, so build() never returns a message without them.
            this.checkRequiredFields();
            return new DriverNaviRouteRes(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DriverNaviRouteRes)) {
            return false;
        } else {
            DriverNaviRouteRes res = (DriverNaviRouteRes) other;
            // Compares field by field with the base-class null-aware helper, in declaration order,
            // stopping at the first mismatch.
            return this.equals(this.ret, res.ret) &&
                    this.equals(this.msg, res.msg) && this.equals(this.routeIds,
                    res.routeIds) &&
                    this.equals(this.routeEngineResPack, res.routeEngineResPack)
                    && this.equals(this.odPoints, res.odPoints) &&
                    this.equals(this.traceId, res.traceId) &&
                    this.equals(this.extendData, res.extendData) &&
                    this.equals(this.debugMsg, res.debugMsg);
        }
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so a message whose hash really is 0 recomputes it on
        // each call; this stays correct because every field is final.
        int result = this.hashCode;
        if (result == 0) {
            int seed = 0;
            int hash = seed * 37;
            Integer ret = this.ret;
            hash = (hash + (ret != null ? ret.hashCode() : 0)) * 37;
            String msg = this.msg;
            hash = (hash + (msg != null ? msg.hashCode() : 0)) * 37;
            List routeIds = this.routeIds;
            // A null list adds 1 where a null scalar adds 0. With every field null the running
            // value goes 0, 0, 37, 1369, 50690, 1875530, 69394610, and debugMsg adds 0 without a
            // further multiply, so the result is 69394610.
            hash = (hash + (routeIds != null ? routeIds.hashCode() : 1)) * 37;
            ByteString routeEngineResPack = this.routeEngineResPack;
            hash = (hash + (routeEngineResPack != null ? routeEngineResPack.hashCode() : 0)) * 37;
            List odPoints = this.odPoints;
            hash = (hash + (odPoints != null ? odPoints.hashCode() : 1)) * 37;
            String traceId = this.traceId;
            hash = (hash + (traceId != null ? traceId.hashCode() : 0)) * 37;
            ByteString extendData = this.extendData;
            hash = (hash + (extendData != null ? extendData.hashCode() : 0)) * 37;
            String debugMsg = this.debugMsg;
            result = hash + (debugMsg != null ? debugMsg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    private DriverNaviRouteRes(DriverNaviRouteRes.Builder builder) {
        this(builder.ret, builder.msg, builder.routeIds, builder.routeEngineResPack,
                builder.odPoints, builder.traceId, builder.extendData, builder.debugMsg);
        this.setBuilder(builder);
    }

    public DriverNaviRouteRes(Integer ret, String msg, List<Long> routeIds,
                              ByteString routeEngineResPack, List<OdPoint> odPoints,
                              String traceId, ByteString extendData, String debugMsg) {
        this.ret = ret;
        this.msg = msg;
        // The two repeated fields are stored through Message.immutableCopyOf rather than as the
        // caller's list object; the other six fields keep the references passed in.
        this.routeIds = Message.immutableCopyOf(routeIds);
        this.routeEngineResPack = routeEngineResPack;
        this.odPoints = Message.immutableCopyOf(odPoints);
        this.traceId = traceId;
        this.extendData = extendData;
        this.debugMsg = debugMsg;
    }
}
