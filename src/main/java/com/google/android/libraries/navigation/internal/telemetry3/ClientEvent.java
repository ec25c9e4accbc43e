/*
 * Abstract value pairing a Key with a SequenceId and an as_2 index, built through create as a
 * ClientEventImpl. Subclasses supply the three getters. The final methods turn them into either a
 * full Waypoint2 or a TileMetadata summary. The full Waypoint2 carries the segment decoded from
 * the key id, the sequence as location and the index as distance. The summary carries just the
 * segment and the sequence.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.keys.Key;
import com.google.android.libraries.navigation.internal.keys.KeyCodec;
import com.google.android.libraries.navigation.internal.mapstyle.IntListHolder.IntListMessage;
import com.google.android.libraries.navigation.internal.messages6.TileMetadata;
import com.google.android.libraries.navigation.internal.navstate.Geo.Segment2;
import com.google.android.libraries.navigation.internal.routing.Route.Waypoint2;

import java.io.Serializable;

/**
 * A key together with a sequence id and an optional index.
 */
public abstract class ClientEvent implements Serializable {

  public static ClientEvent ofSequence(Key k, int seq, as_2<Integer> adjust) {
    return ClientEvent.create(k, SequenceId.of(seq), adjust);
  }

  public final Waypoint2 toFullProto() {
    Waypoint2.Builder builder = (Waypoint2.Builder) Waypoint2.DEFAULT_INSTANCE.o();

    // decodeSegment may return null, in which case the segment and its 0x800 bit stay unset while
    // the rest of the message is still built.
    Segment2 seg = KeyCodec.decodeSegment(getKey().id);
    if (seg != null) {
      if (!builder.b.y()) {
        builder.o();
      }
      Waypoint2 withSegment = (Waypoint2) builder.b;
      withSegment.segment_ = seg;
      withSegment.bitField0_ |= 0x800;
    }
    IntListMessage sequenceProto = getSequence().toProto();
    if (!builder.b.y()) {
      builder.o();
    }
    Waypoint2 withLocation = (Waypoint2) builder.b;
    withLocation.location_ = sequenceProto;
    withLocation.bitField0_ |= 4;
    // When this check fails, distance_ and bit 8 are left unset.
    if (getOptionalIndex().c()) {
      int index = getOptionalIndex().a();
      if (!builder.b.y()) {
        builder.o();
      }
      Waypoint2 withDistance = (Waypoint2) builder.b;
      withDistance.bitField0_ |= 8;
      withDistance.distance_ = index;
    }

    return (Waypoint2) builder.m();
  }

  /**
   * Unlike toFullProto, the summary never includes the index.
   */
  public final TileMetadata toSummaryProto() {
    TileMetadata.Builder summary =
        (TileMetadata.Builder) TileMetadata.DEFAULT_INSTANCE.o();

    Segment2 seg = KeyCodec.decodeSegment(getKey().id);
    if (seg != null) {
      if (!summary.b.y()) {
        summary.o();
      }
      TileMetadata withSource = (TileMetadata) summary.b;
      withSource.source_ = seg;
      withSource.bitField0_ |= 1;
    }
    IntListMessage sequenceProto = getSequence().toProto();
    if (!summary.b.y()) {
      summary.o();
    }
    TileMetadata withTarget = (TileMetadata) summary.b;
    withTarget.target_ = sequenceProto;
    withTarget.bitField0_ |= 2;
    return (TileMetadata) summary.m();
  }

  private static ClientEvent create(
      Key id, SequenceId seq, as_2<Integer> adjust) {
    return new ClientEventImpl(id, seq, adjust);
  }

  public static ClientEvent of(Key k) {
    // Uses sequence 0, so isFirstSequence returns true for the result.
    return ofSequence(k, 0, (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a);
  }

  public final boolean matchesName(String name) {
    // Compares by parsing the name into a Key, so different names that parse to the same key
    // match.
    return getKey().equals(Key.parse(name).toKey());
  }

  public abstract Key getKey();

  public abstract SequenceId getSequence();

  public abstract as_2<Integer> getOptionalIndex();

  public final boolean isFirstSequence() {
    // True exactly when the sequence value is 0, as with events made by of.
    return getSequence().getValue() == 0;
  }
}
