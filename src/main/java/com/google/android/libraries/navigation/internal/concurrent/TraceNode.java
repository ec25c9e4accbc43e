package com.google.android.libraries.navigation.internal.concurrent;

import android.os.Debug;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Represents part of a hierarchy of {@link TaskRunner} tracing spans. */
public final class TraceNode {
  public static final AtomicBoolean ENABLED = new AtomicBoolean(true);
  /**
   * Sixteen spaces.
   */
  private static final char[] SPACES =
      new char[] {
        ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' '
      };

  private final String name;

  private final int level;

  private final Clock clock;
  private final Runnable onStart;

  // The parent of this trace node; spans started here also start a span in the parent.
  public final TraceNode parent;
  private final AtomicReference<Span> spanState;

  private final ConcurrentHashMap<String, SpanSummary> statsByName = new ConcurrentHashMap<>();

  // If true, callerLocation() reports the first caller outside the tracing classes.
  private final boolean recordStack;

  TraceNode(
      String name,
      int level,
      int depth,
      Clock clock,
      Runnable onStart,
      TraceNode parent,
      boolean recordStack) {
    this.name = name;
    this.level = level;
    this.clock = clock;
    this.onStart = onStart;
    this.parent = parent;
    this.recordStack = recordStack;
    spanState = new AtomicReference<>(new Span(clock, depth));
    // All nodes in one chain must share a clock, or the span durations would mix time bases.
    Checks.checkArgument(parent == null || clock == parent.clock);
  }

  /** Traced span state. */
  static final class Span {

    // Tag of the longest finished child.
    public final String label;
    /**
     * Wall time from clock.nanoTime(); the CPU start is read from Debug.threadCpuTimeNanos().
     */
    private final long startNanos;
    private final long startCpuNanos;
    public final Span parent;

    public long selfNanos;
    public long selfCpuNanos;
    public final long totalNanos;
    // How deep in the nesting of trace events is this span? e.g. if outer1 calls inner1, inner2,
    // and inner3 sequentially, then outer1 would have depth 0, while the inner spans would have
    // depth 1.
    public final int depth;
    // Time spent at each depth.
    public final long[] counters;
    // Number of finished child spans.
    public final int count;
    // Total self time of all finished children.
    public final long childNanos;
    // Total CPU time.
    public final long cpuNanos;
    public final long maxNanos;
    // Name of the task this span was started for.
    public final String tag;

    // Creates the initial state; per-depth counters are kept for at most 16 levels.
    Span(Clock clock, int depth) {
      this(
          clock.nanoTime(),
          0,
          new long[depth <= 15 ? depth + 1 : 0],
          0,
          0L,
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          null);
    }

    /**
     * Called on the node's running state with the span that begin returned; sets that span's self
     * times and goes back up one level.
     */
    final Span finishWith(Span start, Clock clock) {
      long endNanos = clock.nanoTime();
      long[] newCounters = counters.clone();
      // Depths past the counter array are skipped instead of overflowing it.
      if (depth < newCounters.length) {
        newCounters[depth] += endNanos - startNanos;
      }
      start.selfNanos = endNanos - start.startNanos;
      start.selfCpuNanos = Debug.threadCpuTimeNanos() - start.startCpuNanos;
      long newMaxNanos;
      String newTag;
      // A tie keeps the older label; only a strictly longer child replaces it.
      if (start.selfNanos > maxNanos) {
        newMaxNanos = start.selfNanos;
        newTag = start.tag;
      } else {
        newMaxNanos = maxNanos;
        newTag = label;
      }
      return new Span(
          endNanos, // endNanos.
          depth - 1, // depth.
          newCounters, // counters.
          count + 1, // count.
          childNanos + start.selfNanos, // childNanos.
          cpuNanos + start.selfCpuNanos, // cpuNanos.
          newMaxNanos, // maxNanos.
          newTag, // tag.
          totalNanos, // totalNanos.
          null,
          0L,
          null);
    }

    /**
     * The time since the previous start or finish is added to the counter for the current depth; a
     * queued time of zero adds no wait to totalNanos.
     */
    Span begin(long queuedTimeNanos, String tag, Clock clock, Span parent) {
      long startNanos = clock.nanoTime();
      long[] newCounters = counters.clone();
      if (depth < newCounters.length) {
        newCounters[depth] += startNanos - this.startNanos;
      }
      return new Span(
          startNanos,
          depth + 1,
          newCounters,
          count,
          childNanos,
          cpuNanos,
          maxNanos,
          label,
          totalNanos + (queuedTimeNanos != 0 ? startNanos - queuedTimeNanos : 0),
          tag,
          Debug.threadCpuTimeNanos(),
          parent);
    }

    private Span(
        long startNanos,
        int depth,
        long[] counters,
        int count,
        long childNanos,
        long cpuNanos,
        long maxNanos,
        String label,
        long totalNanos,
        String tag,
        long startCpuNanos,
        Span parent) {
      this.startNanos = startNanos;
      this.depth = depth;
      this.counters = counters;
      this.count = count;
      this.childNanos = childNanos;
      this.cpuNanos = cpuNanos;
      this.maxNanos = maxNanos;
      this.label = label;
      this.totalNanos = totalNanos;
      this.tag = tag;
      this.startCpuNanos = startCpuNanos;
      this.parent = parent;
    }
  }
  /** Aggregated statistics for finished spans with the same tag. */
  static final class SpanSummary {
    public final String name;
    public final int count;
    public final long totalSelfNanos;
    public final long totalCpuNanos;
    private final long totalWallNanos;

    private SpanSummary(
        String name, int count, long totalSelfNanos, long totalCpuNanos, long totalWallNanos) {
      this.name = name;
      this.count = count;
      this.totalSelfNanos = totalSelfNanos;
      this.totalCpuNanos = totalCpuNanos;
      this.totalWallNanos = totalWallNanos;
    }
    /**
     * A null summary starts a new one with count 1; that path needs a non-null tag.
     */
    static SpanSummary merge(SpanSummary summary, Span span) {
      return summary != null
          ? new SpanSummary(
              summary.name,
              summary.count + 1,
              summary.totalSelfNanos + span.selfNanos,
              summary.totalCpuNanos + span.selfCpuNanos,
              summary.totalWallNanos + span.totalNanos)
          : new SpanSummary(
              Checks.checkNotNull(span.tag),
              1,
              span.selfNanos,
              span.selfCpuNanos,
              span.totalNanos);
    }
  }

  // Names of classes in the stack which generate scheduling tasks; they are skipped when looking
  // for the caller location.
  private static final String[] TRACE_PACKAGE_CLASSES =
      new String[] {
        TraceNode.class.getName(),
        ExecutorBase.DelayedTask.class.getName(),
        ExecutorBase.class.getName(),
        LooperExecutor.class.getName(),
        Context2.class.getName(),
        ThreadPoolTaskExecutor.class.getName(),
        TaskRunner.class.getName()
      };

  private static boolean isTraceClass(String name) {
    for (int i = 0; i < TRACE_PACKAGE_CLASSES.length; i++) {
      if (name.equals(TRACE_PACKAGE_CLASSES[i])) {
        return true;
      }
    }
    return false;
  }

  private Span current;

  /**
   * The parent span is started first, so finish can close it through start.parent; returns null
   * when tracing is off.
   */
  final Span startSpan(long time, String str) {
    if (!ENABLED.get()) {
      return null;
    }
    Span parent = null;
    if (this.parent != null) {
      parent = this.parent.startSpan(time, str);
    } else if (onStart != null) {
      onStart.run();
    }
    Span previous;
    Span span;
    // Lock-free update: retried until no other thread replaced the state in between.
    do {
      previous = spanState.get();
      span = previous.begin(time, str, clock, parent);
    } while (!spanState.compareAndSet(previous, span));
    return span;
  }

  final String callerLocation() {
    if (!recordStack || !ENABLED.get()) {
      return null;
    }

    // The stack is walked from the innermost frame; the first frame outside the tracing classes is
    // reported.
    StackTraceElement[] stackTrace = new Throwable().getStackTrace();
    if (stackTrace != null) {
      for (int i = 0; i < stackTrace.length; i++) {
        if (!isTraceClass(stackTrace[i].getClassName())) {
          final String caller =
              (stackTrace[i].getClassName() + "#" + stackTrace[i].getLineNumber())
                  .replace("com.google.android.", "")
                  .replace("apps.", "");
          return caller;
        }
      }
    }
    return "<unknown_source>";
  }

  final TraceNode child(String name, int level) {
    // A child node always has level -1 and inherits the clock and stack setting; the level
    // argument becomes its depth.
    return new TraceNode(name, -1, level, clock, null, this, recordStack);
  }

  final void finish(Span start) {
    // Matches the null that startSpan returns when tracing is disabled.
    if (start == null) {
      return;
    }
    Span previous;
    Span span;
    do {
      previous = spanState.get();
      span = previous.finishWith(start, clock);
    } while (!spanState.compareAndSet(previous, span));

    // Finish the matching span of the parent node.
    if (parent != null) {
      // A child span must carry its parent's span; checkNotNull fails if the parent was not
      // started.
      parent.finish(Checks.checkNotNull(start.parent));
    }

    if (start.tag != null) {
      SpanSummary value = statsByName.get(start.tag);
      // Compare-and-swap loop on the map: retries when another thread added or replaced the
      // summary first.
      while (true) {
        SpanSummary newValue = SpanSummary.merge(value, start);
        if (value == null) {
          value = statsByName.putIfAbsent(start.tag, newValue);
          if (value == null) {
            break; // Successfully added new value.
          }
        } else if (statsByName.replace(start.tag, value, newValue)) {
          break; // Successfully replaced value.
        } else {
          value = statsByName.get(start.tag);
        }
      }
    }
  }

  final void onMessage(String tag) {
    // A message starting with '>' marks the start of processing; any other marks its end.
    final boolean startsWithBegin = tag.startsWith(">");
    final boolean notDelayedTask = !tag.contains(ExecutorBase.DelayedTask.class.getName());

    // Only one message span is open at a time; a new start while one is open fails the check.
    if (current != null) {
      Checks.checkArgument(
          !startsWithBegin, "Processing of a message was started but not finished!");
      finish(current);
      current = null;
    }
    // Delayed-task messages are not traced.
    if (notDelayedTask && startsWithBegin) {
      current =
          startSpan(
              0,
              tag.substring(/* startIndex= */ 30, tag.indexOf('}')).replace(") {", "@"));
    }
  }
}
