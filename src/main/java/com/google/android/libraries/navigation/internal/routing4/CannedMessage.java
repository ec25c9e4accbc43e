/*
 * Models canned messages as either a single numeric id or a sequence of messages. mergeAll folds a
 * list left to right through merge, which uses CannedMessageBuilder to splice the items of
 * sequence arguments in one level deep rather than nesting them. fixUpList truncates an id list at
 * the first id 0 and makes sure the list is never left empty. fromProto turns a CueChoice into an
 * id message, using 0 when no option number is flagged.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.guidance2.CueChoice;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Representation of a {@code <canned_message id="...">} tag. */
public class CannedMessage {
  private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/cu/u");

  /**
   * Merges any {@link CannedMessage} components in the given list from
   * left to right, returning a merged result.
   */
  public static CannedMessage mergeAll(List<CannedMessage> list) {
    // The list must be non-empty, or get(0) throws. A one-element list returns that element
    // unchanged. A later null element is skipped because merge returns null, so [a, null, b] gives
    // a sequence of a and b. A null first element stays the result.
    CannedMessage target = list.get(0);
    for (int i = 1; i < list.size(); i++) {
      // Avoid null merges
      CannedMessage merged = merge(target, list.get(i));
      if (merged != null) {
        target = merged;
      }
    }
    return target;
  }

  /**
   * On the first UNITLESS_ID_UNKNOWN entry, clears the list from the last entry with id 83
   * (or from the start) to the end. An empty list gets a single UNITLESS_ID_UNKNOWN entry.
   */
  static void fixUpList(List<CannedMessage> list) {
    try (TraceScope traceScope = Tracing.begin("CannedMessage.fixupCannedMessageList()")) {
      // Holds the index of the most recent id 83 seen before the first id 0, and stays 0 when no
      // 83 was seen, so the whole list is cleared.
      int truncationPoint = 0;
      scan:
      for (int i = 0; i < list.size(); i++) {
        // Every element must be a CannedMessageById; a CannedMessageSequence in the list throws
        // ClassCastException here.
        switch (((CannedMessageById)list.get(i)).messageId) {
          case 0: // UNITLESS_ID_UNKNOWN
            Logger.report("Fixing up UNITLESS_ID_UNKNOWN");
            // Example: ids [5, 83, 7, 0, 9] set truncationPoint to 1, so indexes 1 to 4 are
            // removed and [5] is left; the 83 itself is removed too.
            list.subList(truncationPoint, list.size()).clear();
            // Leaving the loop is required because the clear shortened the list and index i no
            // longer refers to the same element.
            break scan;

          case 83:
            truncationPoint = i;
            break;

          default:
        }
      }
      // Also reached after a full clear, so [0, 4] becomes [] and then [0].
      if (list.isEmpty()) {
        list.add(new CannedMessageById(0));  // UNITLESS_ID_UNKNOWN
      }
    }
  }

  /**
   * Merges the given two {@link CannedMessage} instances. If either instance is null,
   * returns null.
   */
  private static CannedMessage merge(CannedMessage msg1, CannedMessage msg2) {
    if (msg1 == null || msg2 == null) {
      return null;
    }

    // Because the builder splices in sequence items, merging sequence(a, b) with c yields
    // sequence(a, b, c) rather than a nested sequence.
    CannedMessageBuilder builder = new CannedMessageBuilder();
    builder.add(msg1);
    builder.add(msg2);
    return builder.build();
  }

  public static final class CannedMessageById extends CannedMessage {

    public final int messageId;

    public CannedMessageById(int id) {
      messageId = id;
    }

    @Override
    public final boolean equals(Object o) {
      // Equality and hashCode both depend only on messageId, so two instances with the same id are
      // interchangeable as set or map keys.
      return (o instanceof CannedMessageById) && ((CannedMessageById) o).messageId == messageId;
    }

    @Override
    public final int hashCode() {
      return messageId;
    }

    @Override
    public final String toString() {
      return "<canned_message id=\"" + messageId + "\">";
    }

  }

  public static final class CannedMessageSequence extends CannedMessage {

    public final CannedMessage[] messages;

    public CannedMessageSequence(CannedMessage[] messages) {
      this.messages = messages;
    }

    @Override
    public final boolean isValid() {
      // A sequence is valid only when every element reports valid and the array is non-empty; an
      // empty array returns false.
      for (CannedMessage cannedMessage : this.messages) {
        if (!cannedMessage.isValid()) {
          return false;
        }
      }
      return this.messages.length > 0;
    }

    @Override
    public final boolean equals(Object o) {
      if (o instanceof CannedMessageSequence) {
        // Arrays.equals compares elements pairwise with equals, so order matters: sequence(a, b)
        // does not equal sequence(b, a).
        return Arrays.equals(((CannedMessageSequence)o).messages, this.messages);
      }
      return false;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      for (CannedMessage cannedMessage : this.messages) {
        sb.append(cannedMessage);
      }
      return sb.toString();
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(this.messages);
    }

  }

  private static final class CannedMessageBuilder {
    private final ArrayList<CannedMessage> items;

    CannedMessageBuilder() {
      items = new ArrayList<>();
    }

    public final CannedMessage build() {
      return new CannedMessageSequence(items.toArray(new CannedMessage[0]));
    }

    public final void add(CannedMessage msg) {
      if (msg instanceof CannedMessageSequence) {
        // Only one level is flattened; a sequence stored inside the added sequence is kept as a
        // single item.
        Collections.addAll(items, ((CannedMessageSequence) msg).messages);
      } else {
        items.add(msg);
      }
    }
  }

  /**
   * Package-private, so every subclass lives in this package.
   */
  CannedMessage() {}

  public boolean isValid() { return false; }

  public static CannedMessage fromProto(CueChoice proto) {
    try (TraceScope traceScope = Tracing.begin("CannedMessage.fromProtoLite()")) {
      if (proto == null) {
        return null;
      }
      // Bit 1 of bitField0 marks optionNumber as set. Without it the id falls back to 0, which
      // fixUpList treats as its truncation marker.
      if ((proto.bitField0 & 1) != 0) {
        return new CannedMessageById(proto.optionNumber);
      }
      return new CannedMessageById(0);
    }
  }
}
