/*
 * Keeps a PriorityQueue of upcoming route instructions, each tagged with its due time, and posts a
 * StopNotice on the event bus when the head comes due. Repeats are suppressed per offset key
 * within a grace period, using report times stored in ClientSettings. refill rebuilds the queue
 * from the route's origins. evictExpired is then called with the current time; it drops stale
 * entries and notifies at most one due entry per call. Report times are loaded from and written
 * back to ClientSettings around each notification, so they persist outside this object.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.alerts.JsonUtils;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;
import com.google.android.libraries.navigation.internal.notices.StopNotice;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;
import com.google.android.libraries.navigation.internal.storage.StopReports;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

public final class PendingStopTracker {
  public PriorityQueue<PriorityEntry> pendingArrivals;

  private EventBus2 eventSink;

  private ClientSettings store;

  private Clock clock;

  public PendingStopTracker(EventBus2 eventSink, ClientSettings store, Clock clock) {
    this.pendingArrivals = new PriorityQueue<PriorityEntry>();
    this.eventSink = eventSink;
    this.store = store;
    this.clock = clock;
  }

  /**
   * Due times are cumulative: each origin's duration is added before its instructions are scanned.
   * With durations 1000 and 2000, an instruction with offset -500 in the second origin is due at
   * 2500, and it is kept when curMillis is 2500 or less.
   */
  final void refill(Origin[] origins, int curMillis) {
    PriorityQueue<PriorityEntry> pendingStop = this.pendingArrivals;
    pendingStop.clear();
    int timeTraveled = 0;
    for (Origin origin : origins) {
      timeTraveled += origin.duration;
      for (GuidanceStep.Instruction instruction : origin.instructions) {
        int timeOfInstruction = timeTraveled + instruction.timeOffset;
        if (timeOfInstruction >= curMillis) {
          pendingStop.offer(new PriorityEntry(instruction, timeOfInstruction));
        }
      }
    }
  }

  /**
   * Only the queue head is examined. Stale heads are dropped recursively, but once a due entry is
   * notified the method returns, so several entries due at once need several calls. For curMillis
   * 3000, a head at 2400 (600 behind) is discarded, and a next head at 2800 is then notified.
   */
  public final void evictExpired(Origin[] currentOrigins, int curMillis) {
    PriorityQueue<PriorityEntry> pendingStop = this.pendingArrivals;
    PriorityEntry top = pendingStop.peek();
    if (top == null) {
      return;
    }
    int stopMillis = top.priority;
    if (stopMillis > curMillis) {
      return;
    }
    // Entries more than 500 behind the current time are dropped without a notification.
    if (curMillis - stopMillis > 500) {
      pendingStop.poll();
      evictExpired(currentOrigins, curMillis);
    } else {
      notifyStop(top.item);
      pendingStop.poll();
    }
  }

  /**
   * Treats the instruction as a repeat only when it has bit 8 set and its offset key was stored
   * less than gracePeriodSeconds ago. With a 30 s grace, a report at 100000 ms and the clock at
   * 120000 ms gives 130000 > 120000, so it counts as recent.
   */
  private final boolean wasRecentlyReported(GuidanceStep.Instruction instruction, StopReports.ReportTimes state) {
    boolean hasOffset = (instruction.bitField & 8) != 0;
    if (!hasOffset) {
      return false;
    }
    Map<String, Long> timings = Collections.unmodifiableMap(state.reportTimes);
    GuidanceStep.Instruction.Offset offset = instruction.offset;
    if (offset == null) {
      offset = GuidanceStep.Instruction.Offset.DEFAULT_INSTANCE;
    }
    String offsetKey = offset.key;
    long gracePeriodMillis = TimeUnit.SECONDS.toMillis(offset.gracePeriodSeconds);
    Long lastReportedAt = timings.get(offsetKey);
    if (lastReportedAt == null || lastReportedAt + gracePeriodMillis <= clock.currentTimeMillis()) {
      return false;
    }
    return true;
  }

  private final StopReports.ReportTimes loadState() {
    return (StopReports.ReportTimes) store.getMessage(ConfigKeys.STOP_REPORT_TIMES,
        (Parser2) ((ProtoMessage) StopReports.ReportTimes.DEFAULT_INSTANCE).invoke(ProtoMessage.ProtoField2.GET_PARSER, null),
        (ProtoMessage) StopReports.ReportTimes.DEFAULT_INSTANCE);
  }

  /**
   * The report time is written even when the notice is suppressed, so each suppressed repeat
   * restarts the grace window for that key.
   */
  private final void notifyStop(GuidanceStep.Instruction instruction) {
    StopReports.ReportTimes state = loadState();
    if (!wasRecentlyReported(instruction, state)) {
      eventSink.post(new StopNotice(new JsonUtils(instruction)));
    }
    recordReport(instruction, state);
  }

  private final void recordReport(GuidanceStep.Instruction instruction, StopReports.ReportTimes state) {
    boolean hasOffset = (instruction.bitField & 8) != 0;
    if (!hasOffset) {
      return;
    }
    GuidanceStep.Instruction.Offset upstreamOffset = instruction.offset;
    if (upstreamOffset == null) {
      upstreamOffset = GuidanceStep.Instruction.Offset.DEFAULT_INSTANCE;
    }
    // The stored map is read-only, so it is copied before the current time is put under the offset
    // key and the whole map is saved back.
    Map<String, Long> timings =
        new HashMap<String, Long>(Collections.unmodifiableMap(state.reportTimes));
    timings.put(upstreamOffset.key, this.clock.currentTimeMillis());
    store.putMessage(
        ConfigKeys.STOP_REPORT_TIMES,
        (ProtoMessage) ((StopReports.ReportTimes.Builder) StopReports.ReportTimes.DEFAULT_INSTANCE.toBuilder())
            .putAllReportTimes(timings).build());
  }
}
