/*
 * Identifies a level by an id plus a level number kept in thousandths, where Integer.MIN_VALUE
 * means no number. The static readers build one from the current message or from a legacy message
 * holding the number as a float, and return null when the message or id is missing;
 * fromProtoOrEmpty swaps that null for the shared EMPTY instance. The writers go the other way
 * into three message types, setting presence bits only for the fields they fill. Equality and
 * hashing use the id alone, and ordering goes to the id's a method, so the level number never
 * affects them.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.k_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.messages4.l_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.overlay.h;

import java.io.Serializable;

public final class LevelId implements Serializable, Comparable {
    private static final LevelId EMPTY = new LevelId(new k_2(0L, 0L), 0);
    public final k_2 id;
    public final int levelNumberE3;

    public LevelId(k_2 id, int levelNumberE3) {
        this.id = av_2.a(id);
        this.levelNumberE3 = levelNumberE3;
    }

    private final int compareWith(LevelId other) {
        return this.id.a(other.id);
    }

    public static LevelId fromProtoOrEmpty(com.google.android.libraries.navigation.internal.aey.d_2 proto) {
        LevelId levelId = fromProto(proto);
        return levelId != null ? levelId : EMPTY;
    }

    public static LevelId fromProto(com.google.android.libraries.navigation.internal.aey.d_2 proto) {
        if (proto == null) {
            return null;
        }
        k_2 id = k_2.c(proto.c);
        int levelNumberE3 = Integer.MIN_VALUE;
        // Bit 2 of b marks the level number; without it the MIN_VALUE value stays.
        if ((proto.b & 2) != 0) {
            levelNumberE3 = proto.d;
        }
        if (id != null) {
            return new LevelId(id, levelNumberE3);
        }
        return null;
    }

    public static LevelId fromLegacyProto(l_2 legacyProto) {
        if (legacyProto == null) {
            return null;
        }
        // Bit 1 marks the id in the legacy message; without it the id is not read at all.
        if ((legacyProto.b & 1) == 0) {
            return null;
        }
        k_2 id = k_2.c(legacyProto.c);
        int levelNumberE3 = Integer.MIN_VALUE;
        if (id == null) {
            return null;
        }
        if ((legacyProto.b & 2) != 0) {
            // The legacy number is a plain level number, so 1.5 becomes 1500; it is rounded to the
            // nearest thousandth.
            levelNumberE3 = (int) Math.round(legacyProto.d * 1000.0);
        }
        return new LevelId(id, levelNumberE3);
    }

    public final l_2 toLegacyDistance() {
        // Writes the id's c() text and, when a number is present, turns thousandths back into a
        // float, so 1500 gives about 1.5.
        ap_2.b_2 builder = (l_2.a_2) l_2.a.o();
        String idText = this.id.c();
        if (!builder.b.y()) {
            builder.o();
        }
        l_2 message = (l_2) builder.b;
        // Throws NullPointerException for a null id text before any field is set.
        idText.getClass();
        message.b |= 1;
        message.c = idText;
        int levelNumberE3 = this.levelNumberE3;
        if (levelNumberE3 != Integer.MIN_VALUE) {
            float levelNumber = levelNumberE3 * 0.001F;
            if (!builder.b.y()) {
                builder.o();
            }
            l_2 message2 = (l_2) builder.b;
            message2.b |= 2;
            message2.d = levelNumber;
        }
        return (l_2) (ap_2) builder.m();
    }

    public final h.a_2 toProto() {
        ap_2.b_2 builder = (h.a_2.a_3) h.a_2.a.o();
        // Unlike toLegacyDistance, the id text here comes from toString(), and the number is
        // written unchanged in thousandths.
        String idText = this.id.toString();
        if (!builder.b.y()) {
            builder.o();
        }
        h.a_2 message = (h.a_2) builder.b;
        idText.getClass();
        message.b |= 1;
        message.c = idText;
        int levelNumberE3 = this.levelNumberE3;
        if (levelNumberE3 != Integer.MIN_VALUE) {
            if (!builder.b.y()) {
                builder.o();
            }
            h.a_2 message2 = (h.a_2) builder.b;
            message2.b |= 2;
            message2.d = levelNumberE3;
        }
        return (h.a_2) (ap_2) builder.m();
    }

    public final com.google.android.libraries.navigation.internal.aei.a_2 toIdProto() {
        ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.aei.a_2.a_3) com.google.android.libraries.navigation.internal.aei.a_2.a.o();
        // Only the id's c value is written; the level number is left out.
        long idValue = this.id.c;
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.aei.a_2 message = (com.google.android.libraries.navigation.internal.aei.a_2) builder.b;
        message.b |= 1;
        message.c = idValue;
        return (com.google.android.libraries.navigation.internal.aei.a_2) (ap_2) builder.m();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LevelId) {
            // Only id takes part, so LevelIds with equal ids but different level numbers are equal
            // and share a hash code.
            return this.id.equals(((LevelId) obj).id);
        }
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException for an argument that is not a LevelId.
        return compareWith((LevelId) obj);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "{" + LevelId.class.getSimpleName() + ":id=" + String.valueOf(this.id) + ", levelNumberE3=" + this.levelNumberE3 + "}";
    }
}
