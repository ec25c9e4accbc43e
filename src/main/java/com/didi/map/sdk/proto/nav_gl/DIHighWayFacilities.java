/*
 * Holds one highway facility as an immutable Wire protobuf message: a required route point and
 * facility kind, a repeated list of sub-kinds and an optional name. Values arrive either through
 * the public constructor or through Builder, whose build checks required fields and then passes
 * the builder to the private constructor, which delegates to the public one. All fields are final,
 * the sub-kind list is stored via immutableCopyOf, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DIHighWayFacilities extends Message {

    /**
     * Per-field default values; the constructors store their arguments as given, so an unset name
     * stays null here rather than becoming this empty string.
     */
    public static final String DEFAULT_NAME = "";
    public static final HighWayFacilitiesKindEnum DEFAULT_FACKIND = HighWayFacilitiesKindEnum.HighWayFacilitiesKind_Unknown;
    public static final List<HighWayFacilitiesSubKindEnum> DEFAULT_SUBKINDS = Collections.emptyList();

    /**
     * Tag numbers identify each field in the encoded bytes, so renumbering one breaks reading data
     * written under the old number; tag 4 carries no label and is optional.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final HighWayFacilitiesKindEnum facKind;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.ENUM, enumType = HighWayFacilitiesSubKindEnum.class)
    public final List<HighWayFacilitiesSubKindEnum> subKinds;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String name;

    private DIHighWayFacilities(Builder builder) {
        // Calls the public constructor first so every final field is assigned, and only then
        // records the builder through setBuilder.
        this(builder.targetPos, builder.facKind, builder.subKinds, builder.name);
        setBuilder(builder);
    }

    public DIHighWayFacilities(MapRoutePoint targetPos, HighWayFacilitiesKindEnum facKind, List<HighWayFacilitiesSubKindEnum> subKinds, String name) {
        this.targetPos = targetPos;
        this.facKind = facKind;
        this.subKinds = immutableCopyOf(subKinds);
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DIHighWayFacilities)) return false;
        DIHighWayFacilities o = (DIHighWayFacilities) other;
        // The && chain stops at the first field that differs, in declaration order, so messages
        // built by different routes are equal when all four fields match.
        return equals(targetPos, o.targetPos)
                && equals(facKind, o.facKind)
                && equals(subKinds, o.subKinds)
                && equals(name, o.name);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a message whose fields happen to hash to 0 is simply
        // recomputed on each call. Example: targetPos hash 2 and facKind hash 3 give 2*37+3 = 77
        // before subKinds and name are folded in.
        int result = hashCode;
        if (result == 0) {
            result = targetPos != null ? targetPos.hashCode() : 0;
            result = result * 37 + (facKind != null ? facKind.hashCode() : 0);
            // A null list adds 1 instead of the 0 used for the other fields.
            result = result * 37 + (subKinds != null ? subKinds.hashCode() : 1);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DIHighWayFacilities> {

        public MapRoutePoint targetPos;
        public HighWayFacilitiesKindEnum facKind;
        public List<HighWayFacilitiesSubKindEnum> subKinds;
        public String name;

        public Builder() {
        }

        public Builder(DIHighWayFacilities message) {
            super(message);
            if (message == null) return;
            this.targetPos = message.targetPos;
            this.facKind = message.facKind;
            // The list goes through copyOf while the other fields are assigned directly; given a
            // null message, every field stays null.
            this.subKinds = copyOf(message.subKinds);
            this.name = message.name;
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder facKind(HighWayFacilitiesKindEnum facKind) {
            this.facKind = facKind;
            return this;
        }

        public Builder subKinds(List<HighWayFacilitiesSubKindEnum> subKinds) {
            // Only the list setter passes its argument through checkForNulls; the other setters
            // store the value as given.
            this.subKinds = checkForNulls(subKinds);
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public DIHighWayFacilities build() {
            // Runs before the private constructor, so the required targetPos and facKind are
            // checked before any message exists.
            checkRequiredFields();
            return new DIHighWayFacilities(this);
        }
    }
}
