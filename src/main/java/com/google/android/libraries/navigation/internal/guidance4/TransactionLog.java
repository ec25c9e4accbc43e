/*
 * Collects pickup and dropoff transactions in memory and later converts them into navigation
 * recording event builders. Callers record transactions through addPickup and addDropoff, and each
 * one is stamped with whatever session ID setSessionId last stored. drainEvents then turns the
 * whole backlog into builders, one per transaction in insertion order, and empties the list. Every
 * public method synchronizes on the instance, so recording and draining from different threads
 * cannot interleave on the shared list or session field.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.base.Joiner;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.navevents.DropoffTransaction;
import com.google.android.libraries.navigation.internal.navevents.NavigationRecording;
import com.google.android.libraries.navigation.internal.navevents.PickupTransaction;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.TimestampProto;
import com.google.android.libraries.navigation.internal.timeutil.TimestampConversions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records pickup and dropoff transactions and turns them into recording events.
 */
public final class TransactionLog {

  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ul/a");

  // Transactions kept in insertion order.
  private final List<Transaction> transactions = new ArrayList<>();

  // Current session ID.
  private Long sessionId;

  TransactionLog() {}

  /**
   * Process-wide shared log; the constructor is package-private, so code outside the package
   * reaches the log only through this instance.
   */
  public static final TransactionLog INSTANCE = new TransactionLog();

  /**
   * Returns builders rather than built events, so callers can still add fields before building. An
   * empty log returns an empty list at once. Otherwise the log is cleared only after every
   * transaction has been converted, and the result is an immutable copy.
   */
  public synchronized List<NavigationRecording.RecordingEvent.RecordingEventBuilder> drainEvents() {
    // Create a recording event for each transaction, then clear the list.
    if (transactions.isEmpty()) {
      return ImmutableList.of();
    }
    final List<NavigationRecording.RecordingEvent.RecordingEventBuilder> events = new ArrayList<>();
    for (final Transaction transaction : transactions) {
      switch (transaction.type) {
        case PICKUP: {
          ProtoMessage.Builder pickupBuilder =
              ((PickupTransaction.Builder) PickupTransaction.DEFAULT_INSTANCE.createBuilder())
                  .addAllTransactionIds(transaction.transactionIds);
          // The session ID was captured when the transaction was recorded; if none had been set by
          // then, the field and its presence bit stay unset.
          if (transaction.sessionId != null) {
            long pickupSessionId = transaction.sessionId;
            // Fields are written directly on the builder's instance, so copyOnWrite first gives
            // the builder its own mutable copy and leaves the shared default instance untouched.
            if (!pickupBuilder.instance.isMutable()) {
              pickupBuilder.copyOnWrite();
            }
            PickupTransaction pickup = (PickupTransaction) pickupBuilder.instance;
            // Bit 0 of bitField0 marks the session ID as present.
            pickup.bitField0 = 1 | pickup.bitField0;
            pickup.sessionId = pickupSessionId;
          }
          final NavigationRecording.RecordingEvent.RecordingEventBuilder pickupEventBuilder =
              (NavigationRecording.RecordingEvent.RecordingEventBuilder)
                  NavigationRecording.RecordingEvent.defaultInstance.createBuilder();
          if (!pickupEventBuilder.instance.isMutable()) {
            pickupEventBuilder.copyOnWrite();
          }
          NavigationRecording.RecordingEvent pickupEvent =
              (NavigationRecording.RecordingEvent) pickupEventBuilder.instance;
          PickupTransaction builtPickup = (PickupTransaction) pickupBuilder.build();
          pickupEvent.event = builtPickup;
          // Event case of a pickup transaction.
          pickupEvent.eventCase = 25;
          // Converts the epoch-millisecond time stored with the transaction into a timestamp
          // message.
          TimestampProto pickupTimestamp = TimestampConversions.fromMillis(transaction.timestamp);
          if (!pickupEventBuilder.instance.isMutable()) {
            pickupEventBuilder.copyOnWrite();
          }
          NavigationRecording.RecordingEvent timedPickupEvent =
              (NavigationRecording.RecordingEvent) pickupEventBuilder.instance;
          timedPickupEvent.timestamp = pickupTimestamp;
          // Bit 1 (value 2) of bitField0 marks the timestamp as present.
          timedPickupEvent.bitField0 |= 2;

          events.add(pickupEventBuilder);
          break;
        }
        case DROPOFF: {
          ProtoMessage.Builder dropoffBuilder =
              ((DropoffTransaction.Builder) DropoffTransaction.DEFAULT_INSTANCE.createBuilder())
                  .addAllTransactionIds(transaction.transactionIds);
          // Mirrors the pickup branch; only the concrete message type and the event case differ.
          if (transaction.sessionId != null) {
            long dropoffSessionId = transaction.sessionId;
            if (!dropoffBuilder.instance.isMutable()) {
              dropoffBuilder.copyOnWrite();
            }
            DropoffTransaction dropoff = (DropoffTransaction) dropoffBuilder.instance;
            dropoff.bitField0 = 1 | dropoff.bitField0;
            dropoff.sessionId = dropoffSessionId;
          }
          final NavigationRecording.RecordingEvent.RecordingEventBuilder dropoffEventBuilder =
              (NavigationRecording.RecordingEvent.RecordingEventBuilder)
                  NavigationRecording.RecordingEvent.defaultInstance.createBuilder();
          if (!dropoffEventBuilder.instance.isMutable()) {
            dropoffEventBuilder.copyOnWrite();
          }
          NavigationRecording.RecordingEvent dropoffEvent =
              (NavigationRecording.RecordingEvent) dropoffEventBuilder.instance;
          DropoffTransaction builtDropoff = (DropoffTransaction) dropoffBuilder.build();
          dropoffEvent.event = builtDropoff;
          // Event case of a dropoff transaction.
          dropoffEvent.eventCase = 26;
          TimestampProto dropoffTimestamp = TimestampConversions.fromMillis(transaction.timestamp);
          if (!dropoffEventBuilder.instance.isMutable()) {
            dropoffEventBuilder.copyOnWrite();
          }
          NavigationRecording.RecordingEvent timedDropoffEvent =
              (NavigationRecording.RecordingEvent) dropoffEventBuilder.instance;
          timedDropoffEvent.timestamp = dropoffTimestamp;
          // Same timestamp presence bit as in the pickup branch.
          timedDropoffEvent.bitField0 |= 2;

          events.add(dropoffEventBuilder);
          break;
        }
      }
    }
    // Cleared only after the loop, so transactions recorded afterwards form a fresh batch for the
    // next drain.
    transactions.clear();
    return ImmutableList.copyOf(events);
  }

  /** Records a pickup transaction. */
  public synchronized void addPickup(final long timestampMs, final List<String> txIds) {
    // The current session ID is captured in the transaction now, so a later setSessionId call does
    // not relabel it; it is null if no session ID has been set yet.
    transactions.add(new Transaction(EventType.PICKUP, timestampMs, txIds, sessionId));
  }

  /** Records a dropoff transaction. */
  public synchronized void addDropoff(long timestampMs, List<String> txIds) {
    // Captures the session ID the same way addPickup does.
    transactions.add(new Transaction(EventType.DROPOFF, timestampMs, txIds, sessionId));
  }

  /** Sets the session ID attached to transactions recorded afterwards. */
  public synchronized void setSessionId(long trackingId) {
    // Affects only transactions recorded after this call; nothing in this class resets the session
    // ID back to null.
    sessionId = trackingId;
  }

  /** Transaction type enumerator. */
  public enum EventType {
    PICKUP,
    DROPOFF
  }

  /** Transaction point object. */
  static final class Transaction {
    // Transaction type.
    public final EventType type;

    // Transaction IDs.
    public final ImmutableList<String> transactionIds;

    // Timestamp attached to this transaction.
    public final long timestamp;

    // Session ID.
    public final Long sessionId;

    /** Create an immutable transaction object. */
    Transaction(final EventType type, long timestamp, final List<String> transactionIds, Long sessionId) {
      this.type = type;
      // Stored as an ImmutableList so the transaction's ID list cannot be modified through this
      // field.
      this.transactionIds = ImmutableList.copyOf(transactionIds);
      this.timestamp = timestamp;
      this.sessionId = sessionId;
    }

    @Override
    public String toString() {
      // Formats the session ID as 16 zero-padded hex digits, so 255 becomes 0x00000000000000ff,
      // and joins the IDs with commas, so IDs a and b appear as {a,b}.
      return String.format(
          Locale.US,
          "sessionId: 0x%016x, type: %s, timestamp: %d, transactionIds: {%s}",
          sessionId,
          type,
          timestamp,
          Joiner.on(",").join(transactionIds));
    }
  }
}
