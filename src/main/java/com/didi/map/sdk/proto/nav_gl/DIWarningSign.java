/*
 * Pairs a route point with a warning sign kind as an immutable Wire message, with both fields
 * required. Builder gathers the two values, and build() checks them before delegating to the
 * private constructor. The public constructor skips that check. equals and hashCode compare and
 * fold targetPos, then kind.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DIWarningSign extends Message {

    /**
     * Not applied by the constructor, so an unset kind stays null.
     */
    public static final WarningSignKindEnum DEFAULT_KIND = WarningSignKindEnum.WarningSignKind_LeftStrongCurve;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    /**
     * Enum field with tag 2. Reordering or renumbering tags breaks reading of previously encoded
     * messages.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final WarningSignKindEnum kind;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DIWarningSign)) {
            return false;
        }
        DIWarningSign o = (DIWarningSign) obj;
        return equals(this.targetPos, o.targetPos) && equals(this.kind, o.kind);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.targetPos;
            int result2 = (mapRoutePoint != null ? mapRoutePoint.hashCode() : 0) * 37;
            WarningSignKindEnum warningSignKindEnum = this.kind;
            // The kind's enum hash is identity based, so the combined value targetHash*37 +
            // kindHash is stable within a run but not across runs.
            result = result2 + (warningSignKindEnum != null ? warningSignKindEnum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DIWarningSign(MapRoutePoint targetPos, WarningSignKindEnum kind) {
        this.targetPos = targetPos;
        this.kind = kind;
    }

    private DIWarningSign(Builder builder) {
        this(builder.targetPos, builder.kind);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DIWarningSign> {

        public MapRoutePoint targetPos;
        public WarningSignKindEnum kind;

        public Builder() {
        }

        /**
         * Copies both fields from an existing sign so one of them can be changed and rebuilt.
         */
        public Builder(DIWarningSign message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetPos = message.targetPos;
            this.kind = message.kind;
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder kind(WarningSignKindEnum kind) {
            this.kind = kind;
            return this;
        }

        @Override
        public DIWarningSign build() {
            // Fails if targetPos or kind is unset.
            checkRequiredFields();
            return new DIWarningSign(this);
        }
    }
}
