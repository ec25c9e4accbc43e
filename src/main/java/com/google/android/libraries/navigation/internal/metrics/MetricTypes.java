package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.lazy.MemoizedSupplier;
import com.google.android.libraries.navigation.internal.logging3.HistogramBuckets;
import com.google.android.libraries.navigation.internal.metrichandles.DistributionRecorder;
import com.google.android.libraries.navigation.internal.metrics2.MetricHandleFactory;
import com.google.android.libraries.navigation.internal.metrichandles.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics2.TimerSession;
import com.google.android.libraries.navigation.internal.od.SystemClockSource;

import java.util.Calendar;
import java.util.TimeZone;

/** Defines metric types. */
public class MetricTypes {

  /** High level categories of metric types. */
  public enum MetricCategory {
    ALIAS,
    /** Defines metrics from the APP_INDEXING feature. */
    APP_INDEXING,
    AREA_EXPLORE,
    ART_PROFILE,
    /** Defines metrics from the AUGMENTED_REALITY feature. */
    AUGMENTED_REALITY,
    /** Defines metrics from the BACKGROUND_LOCATION team. */
    BACKGROUND_LOCATION,
    /** Defines metrics from the BACKUP feature. */
    BACKUP,
    /** Defines metrics from the BILLIONS team. */
    BILLIONS,
    /** Defines metrics from the BLUE_DOT_STABILITY feature. */
    BLUE_DOT_STABILITY,
    /** Defines metrics from the blue dot UI. */
    BLUE_DOT_UI,
    /** Defines metrics from the BUSINESS_DIRECTORY feature. */
    BUSINESS_DIRECTORY,
    /** Defines metrics from the CAR feature. */
    CAR,
    CLEARCUT_DAU,
    COMMUTE,
    CONTACTS,
    /** Defines metrics from the CURRENT_SEMANTIC_LOCATION feature. */
    CURRENT_SEMANTIC_LOCATION,
    /** Defines metrics from the DEBUGGING feature. */
    DEBUGGING,
    /** Defines metrics from the DIRECTIONS feature. */
    DIRECTIONS,
    /** Defines metrics from the DISTANCE_TOOL feature. */
    DISTANCE_TOOL,
    ECO_ROUTING,
    /** Defines metrics from ENTRY_POINT feature. */
    ENTRY_POINT,
    EVENT_CARD,
    /** Defines metrics from the EVENTS_UGC feature. */
    EVENTS_UGC,
    EXPERIENCES,
    /** Defines metrics from the EXPLORE feature. */
    EXPLORE,
    /** Defines metrics from the FEDERATED_LEARNING feature. */
    FEDERATED_LEARNING,
    /** Defines metrics from the GEO_ADAS feature. */
    GEO_ADAS,
    GEO_ADS,
    GOLDFINGER,
    GOLDFINGER_SLICED_BY_LOAD_STATUS,
    HASHTAGS,
    /** Defines metrics from the HOME_SCREEN_PREFETCH feature. */
    HOME_SCREEN_PREFETCH,
    /** Defines metrics for in-app survey feature. */
    IN_APP_SURVEY,
    /** Defines metrics from the INBOX feature. */
    INBOX,
    /** Defines metrics from the INCOGNITO feature. */
    INCOGNITO,
    LANGUAGE_PICKER,
    LENS,
    LIVE_TRIPS,
    LOCAL_GUIDE,
    LOCATION_ATTRIBUTION,
    LOCATION_ENABLE_DIALOG,
    LOCATION_SHARING,
    /** Defines metrics from the LOGGING feature. */
    LOGGING,
    MAP,
    /** Defines metrics from the MAPS_ACTIVITY feature. */
    MAPS_ACTIVITY,
    /** Metrics related to map startup performance. */
    MAP_STARTUP_PERFORMANCE,
    /** Defines metrics from the merchant mode feature. */
    MERCHANT_MODE,
    /** Defines metrics from the MESSAGING feature. */
    MESSAGING,
    MOBILITY_INTELLIGENCE,
    NAVIGATION,
    NAVIGATION_FRAGMENT_PREFETCH,
    NAVIGATION_SDK,
    NAVIGATION_SESSION_LOGGING,
    /** Defines metrics from the NETWORK_QUALITY feature. */
    NETWORK_QUALITY,
    /** Defines the metrics from the NOTIFICATIONS feature. */
    NOTIFICATIONS,
    NOTIFICATIONS_REPOSITORY,
    ODELAY,
    /** Defines metrics from the OFFERINGS feature. */
    OFFERINGS,
    OFFLINE,
    ONBOARDING,
    PARKING,
    PASSIVE_ASSIST,
    PEOPLE_FOLLOW,
    PERFORMANCE,
    /** Defines metrics from PERSONAL_PLACES_CACHE feature. */
    PERSONAL_PLACES_CACHE,
    PHOTO_DELETE,
    /** Defines metrics from the PERSONAL_SCORE feature. */
    PERSONAL_SCORE,
    /** Defines metrics from the PLACE_LISTS features. */
    PLACE_LISTS,
    PLACE_PAGE,
    PLACEMARK,
    PLACESHEET_AD,
    PLATFORM_INFRASTRUCTURE,
    PLATFORM_UI,
    PROMOTED_PLACES,
    PRIVACY_CENTER_CAR,
    REPORT_A_PROBLEM,
    REQUEST_PERFORMANCE,
    /** Defines metrics from the REVIEW feature. */
    REVIEW,
    RIDDLER,
    SAVED_TRIPS,
    SEARCH,
    SETTINGS,
    SHARING,
    /** Defines metrics from the SPEAKEASY feature. */
    SPEAKEASY,
    START_SCREEN,
    /** Client instrumentation for STP performance metrics. */
    STP_METRICS,
    STREETVIEW,
    SUSTAINABILITY_DASHBOARD,
    SYNC,
    TAXI,
    TERMS_OF_SERVICE,
    TEST_ONLY,
    TIMELINE,
    TRANSPORTATION_LOGGER,
    TRANSIT,
    TRANSIT_LINE,
    TRIP_STORE,
    TUTORIAL,
    /** Defines metrics for UGC at a place feature. */
    UGC_AT_A_PLACE,
    /** Defines metrics for UGC contribution suggestion feature. */
    UGC_CONTRIBUTION_SUGGESTION,
    /** Defines metrics from the UGC_INTERSTITIAL_WEB_VIEW feature. */
    UGC_INTERSTITIAL_WEB_VIEW,
    /** Defines metrics from UGC post trip flow. */
    UGC_POST_TRIP,
    /** Defines metrics from the UGC_RECOGNITION_WEBVIEW feature. */
    UGC_RECOGNITION_WEBVIEW,
    USER_LOCATION_REPORTING,
    VECTOR_SERVING,
    VMS,
    VOICE_PLATE,
    /** Defines metrics from the data-backs of VMS. */
    VMS_DATA_BACK,
    /** Defines metrics from the WEBVIEW_APIS feature. */
    WEBVIEW_APIS,
    WORK_MANAGER,
    /** Defines metrics from the SUGGEST feature. */
    SUGGEST,
    SUGGEST_AD,
    HOTELS,
    YOU_TUBE_VIDEOS,
    /** Defines metrics from the ZERO_RATING feature. */
    ZERO_RATING,
    /** Defines metrics from the ZWIEBACK feature. */
    ZWIEBACK,
    /** Defines metrics from the BUSINESS_CALLS feature. */
    BUSINESS_CALLS,
    DECOMMISSIONING,
    GMMBIT,
    IN_APP_UPDATE
  }

  public static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/lw/q");
  /** Clock used by stopwatches. */
  public static final Clock clock = new SystemClockSource();

  /** Base class of all metric types. */
  public abstract static class Metric<T> {
    /** Name of the metric. */
    public final String name;
    /** High level category of the metric. */
    public final MetricCategory featureType;

    private static final TimeZone pacificTimeZone = TimeZone.getTimeZone("America/Los_Angeles");

    protected Metric(String name, MetricCategory featureType, int month, int year) {
      this.name = name;
      this.featureType = featureType;
      Calendar calendar = Calendar.getInstance(pacificTimeZone);
      calendar.set(year, month, 1, 12, 0, 0);
      calendar.getTimeInMillis();
    }

    /**
     * Subclasses extend the raw type and return Object, so callers must cast to the handle they
     * expect: TimerMetric, DistributionRecorder, ActiveTimer or Stopwatch.
     */
    public abstract T create(MetricHandleFactory metricHandleFactory);

    @Override
    public String toString() {
      // For example, "DistributionMetric; FeatureType: MAP_STARTUP_PERFORMANCE, Name:
      // MapsStartupActivityCreationToFirstMapTileTime".
      return String.format(
          "%s; FeatureType: %s, Name: %s", this.getClass().getSimpleName(), featureType, name);
    }
  }

  /** Metric that allows to record integer-based metric. */
  public static final class IntMetric extends Metric {
    IntMetric(String name, MetricCategory featureType, int month, int year) {
      super(name, featureType, month, year);
    }

    IntMetric(String name, MetricCategory featureType) {
      this(name, featureType, 12, 2300);
    }

    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      // Asks the factory on every call. Unlike TimeMetric and StopwatchMetric, nothing is kept
      // here, and the same holds for BooleanMetric and CountMetric.
      return metricHandleFactory.newIntMetric(name);
    }
  }

  /** Metric that allows to record boolean-based metric. */
  public static final class BooleanMetric extends Metric {

    BooleanMetric(String name, MetricCategory featureType, int month, int year) {
      super(name, featureType, month, year);
    }

    BooleanMetric(String name, MetricCategory featureType) {
      this(name, featureType, 12, 2300);
    }

    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      return metricHandleFactory.newBooleanMetric(name);
    }
  }

  /** Metric that allows to record count as a metric. */
  public static final class CountMetric extends Metric {
    CountMetric(String name, MetricCategory featureType, int month, int year) {
      super(name, featureType, month, year);
    }

    CountMetric(String name, MetricCategory featureType) {
      this(name, featureType, 12, 2300);
    }

    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      return metricHandleFactory.newCounterMetric(name);
    }
  }

  /** Metric that allows to record a duration as a metric. */
  public static final class DurationMetric extends Metric {
    DurationMetric(String name, MetricCategory featureType, int month, int year) {
      super(name, featureType, month, year);
    }

    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      // There is no two-argument constructor here, so month and year must always be given, and the
      // bucket layout is fixed to oneMegabyteBuckets.
      return getRecorder(metricHandleFactory);
    }

    private TimerMetric getRecorder(MetricHandleFactory metricHandleFactory) {
      return metricHandleFactory.newTimerMetric(name, BucketLimits.oneMegabyteBuckets);
    }
  }

  /** Distribution metric. */
  public static final class DistributionMetric extends Metric {
    /**
     * Bucket layout handed to the factory each time a recorder is created.
     */
    private final HistogramBuckets source;

    /**
     * Without explicit buckets, the recorder uses oneMegabyteBuckets.
     */
    DistributionMetric(String name, MetricCategory featureType) {
      this(name, featureType, 12, 2300, BucketLimits.oneMegabyteBuckets);
    }

    DistributionMetric(
        String name, MetricCategory featureType, int month, int year, HistogramBuckets source) {
      super(name, featureType, month, year);
      this.source = source;
    }

    DistributionMetric(String name, MetricCategory featureType, HistogramBuckets source) {
      this(name, featureType, 12, 2300, source);
    }

    DistributionMetric(String name, MetricCategory featureType, int month, int year) {
      this(name, featureType, month, year, BucketLimits.oneMegabyteBuckets);
    }

    /** Returns the recorder for distribution values. */
    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      return getIntervalSource(metricHandleFactory);
    }

    private DistributionRecorder getIntervalSource(MetricHandleFactory metricHandleFactory) {
      return metricHandleFactory.newDistributionMetric(name, source);
    }
  }

  /** Metric that allows the distribution of time durations to be recorded. */
  public static final class TimeMetric extends Metric {
    private final HistogramBuckets source;
    /**
     * Shared by every create call on this metric; null until the first one.
     */
    private ActiveTimer handle = null;

    TimeMetric(String name, MetricCategory featureType) {
      this(name, featureType, 12, 2300, BucketLimits.oneMegabyteBuckets);
    }

    private TimeMetric(
        String name, MetricCategory featureType, int month, int year, HistogramBuckets source) {
      super(name, featureType, month, year);
      this.source = source;
    }

    TimeMetric(String name, MetricCategory featureType, HistogramBuckets source) {
      this(name, featureType, 12, 2300, source);
    }

    TimeMetric(String name, MetricCategory featureType, int month, int year) {
      this(name, featureType, month, year, BucketLimits.oneMegabyteBuckets);
    }

    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      return getActiveTimer(metricHandleFactory);
    }

    /** Returns the shared ActiveTimer, creating it on first use. */
    private synchronized ActiveTimer getActiveTimer(MetricHandleFactory metricHandleFactory) {
      // The first factory passed in decides the timer, and later calls return the same ActiveTimer
      // whatever factory they pass. The method is synchronized so that concurrent first calls make
      // only one.
      if (handle == null) {
        handle = new ActiveTimer(metricHandleFactory.newTimerMetric(name, source));
      }

      return handle;
    }
  }

  /** Metric that hands out a single shared Stopwatch. */
  public static final class StopwatchMetric extends Metric {
    private Stopwatch stopwatch = null;
    private final HistogramBuckets source;

    StopwatchMetric(String name, MetricCategory featureType, HistogramBuckets source) {
      this(name, featureType, 12, 2300, source);
    }

    StopwatchMetric(String name, MetricCategory featureType, int month, int year) {
      this(name, featureType, month, year, BucketLimits.oneMegabyteBuckets);
    }

    private StopwatchMetric(
        String name, MetricCategory featureType, int month, int year, HistogramBuckets source) {
      super(name, featureType, month, year);
      this.source = source;
    }

    @Override
    public final Object create(MetricHandleFactory metricHandleFactory) {
      return getStopwatch(metricHandleFactory);
    }

    private synchronized Stopwatch getStopwatch(MetricHandleFactory metricHandleFactory) {
      // As in TimeMetric, one Stopwatch is made on first use and then shared, so all callers add
      // into the same elapsed time.
      if (stopwatch == null) {
        stopwatch =
            new Stopwatch(metricHandleFactory.newDistributionMetric(name, source), MetricTypes.clock);
      }
      return stopwatch;
    }
  }

  /** Class that implements Stopwatch functionality. */
  public static class Stopwatch {
    private final DistributionRecorder recorder;
    private final Clock clock;
    private long startTime;
    private long elapsed;
    private boolean running;

    Stopwatch(DistributionRecorder recorder, Clock clock) {
      this.recorder = recorder;
      this.clock = clock;
      // -1 means no interval has been measured yet; flush records nothing while elapsed holds it.
      elapsed = -1;
    }

    /** Starts counting time. Use {@link #stop()} to stop counting time. */
    public synchronized void start() {
      // Calling start while already running moves startTime to now, so the time since the earlier
      // start is not counted.
      this.startTime = clock.now();
      running = true;
    }

    /**
     * Stops counting time. Call {@link #start()} again in order to resume the counting the time.
     * Call {@link #flush()} to flush recorded time to the Metric.
     */
    public final synchronized void stop() {
      if (running) {
        // Elapsed stays -1 until the first stop, so that marker is raised to 0 before the first
        // interval is added.
        if (elapsed < 0) {
          elapsed = 0;
        }
        // Elapsed time adds up over several start/stop pairs until flush. For example, start at
        // 100, stop at 150, start at 200 and stop at 230 leave elapsed at 80, in the clock's own
        // units.
        elapsed += clock.now() - startTime;
        running = false;
      }
    }

    /** Stops counting the time and records measured value to the Metric. */
    public final synchronized void flush() {
      // A flush while running drops the open interval, because elapsed only holds stopped
      // intervals. After recording, elapsed goes back to -1 so the same time is never recorded
      // twice.
      if (elapsed >= 0) {
        recorder.record(elapsed);
        elapsed = -1;
      }
      // Running is cleared even when nothing was recorded, so a later stop adds nothing until
      // start is called again.
      running = false;
    }
  }

  /** Timer that records into a TimerMetric through a lazily created session. */
  public static final class ActiveTimer {
    public final TimerMetric metric;

    private boolean running;
    /**
     * The session is made on the first get(), which starts the timer metric through
     * ActiveTimerSupplier. Every later call on this timer reuses that same session.
     */
    private final MemoizedSupplier<TimerSession> timerHolder =
        MemoizedSupplier.memoize(new ActiveTimerSupplier(this));

    public ActiveTimer(TimerMetric metric) {
      this.metric = metric;
    }

    /** Resets and stops the session, unless the timer is running. */
    public final synchronized void reset() {
      // Ignored while running. If no session exists yet, this first starts one and then resets and
      // stops it.
      if (!running) {
        timerHolder.get().reset();
        timerHolder.get().stop();
      }
    }

    /** Resets the session and marks the timer as running. */
    public final synchronized void start() {
      // Restarts timing on the existing session rather than opening a new one.
      timerHolder.get().reset();
      running = true;
    }

    /** Stops the session if the timer is running. */
    public final synchronized void stop() {
      // A stop without a matching start leaves the session untouched.
      if (running) {
        timerHolder.get().stop();
        running = false;
      }
    }

    /**
     * Reports only this timer's own flag, set by start and cleared by stop; reset never changes
     * it.
     */
    public final synchronized boolean isRunning() {
      return running;
    }
  }
}
