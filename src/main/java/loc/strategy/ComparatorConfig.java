/*
 * Holds one process-wide set of location-strategy tuning values: thresholds, wander parameters,
 * interceptor and tracking switches, and a report-size limit. The lazily created singleton starts
 * from hardcoded defaults. If the global toggle is allowed and its ab_key param names a second
 * toggle that is also allowed, it then overwrites every field from that second toggle's params.
 * Any exception during that lookup is logged and leaves whatever fields were already assigned.
 * Callers read the values through getters and through boolean helpers that turn the type and size
 * fields into on/off checks.
 */
package loc.strategy;

import android.text.TextUtils;

import com.didichuxing.bigdata.dp.locsdk.DLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class ComparatorConfig {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ComparatorConfig instance = null;

    private int comparatorType;

    private long gpsTriggerThreshold;

    private long flpTriggerThreshold;

    private long inertialTriggerThreshold;

    private long nlpTriggerThreshold;

    private long timeoutThreshold;

    private int interceptorType;

    private int wanderNum;

    private int wanderThresholdStart;

    private int wanderThresholdEnd;

    private float wanderRatio;

    private int wanderTimeRange;

    private int quickGpsThreshold;

    private int slowFlpThreshold;

    private int maxReportSize;

    private boolean shouldGpsFullTracking;

    private boolean shouldTrackInterceptor;

    /**
     * Defaults are assigned before the try block so that a missing, disallowed or failing
     * experiment lookup still leaves a usable configuration.
     */
    private ComparatorConfig() {
        this.comparatorType = 0;
        this.gpsTriggerThreshold = 1500;
        this.flpTriggerThreshold = 1500;
        this.inertialTriggerThreshold = 3000;
        this.nlpTriggerThreshold = 20000;
        this.timeoutThreshold = 30000;
        this.interceptorType = 0;
        this.wanderNum = 3;
        this.wanderThresholdStart = 300;
        this.wanderThresholdEnd = 2000;
        this.wanderRatio = 0.5f;
        this.wanderTimeRange = 10;
        this.quickGpsThreshold = 500;
        this.slowFlpThreshold = 900;
        this.maxReportSize = 0;
        this.shouldGpsFullTracking = false;
        this.shouldTrackInterceptor = false;
        try {
            // 动态化开关是否打开
            ExperimentResult result = ExperimentManager.getToggle("global_map_loc_strategy_toggle");
            if (result != null && result.isAllowed()) {
                ConfigParams configParams = result.getParams();
                if (configParams != null) {
                    String expName = configParams.getParam("ab_key", "");
                    DLog.d("LocStrategyApollo ab key: " + expName);
                    // An empty ab_key, which is also the fallback when the param is absent, skips
                    // the second lookup and keeps all defaults.
                    if (!TextUtils.isEmpty(expName)) {
                        ExperimentResult abResult = ExperimentManager.getToggle(expName);
                        if (abResult != null && abResult.isAllowed()) {
                            ConfigParams abConfigParams = abResult.getParams();
                            if (abConfigParams != null) {
                                // Each getParam falls back to the current default when a key is
                                // absent; long fields pass their default through an int cast, and
                                // the int result widens back to long.
                                this.comparatorType = abConfigParams.getParam("comparator_type", this.comparatorType);
                                this.gpsTriggerThreshold = abConfigParams.getParam("gps_trigger_thres", (int)this.gpsTriggerThreshold);
                                this.flpTriggerThreshold = abConfigParams.getParam("flp_trigger_thres", (int)this.flpTriggerThreshold);
                                this.inertialTriggerThreshold = abConfigParams.getParam("inertial_trigger_thres", (int)this.inertialTriggerThreshold);
                                this.nlpTriggerThreshold = abConfigParams.getParam("nlp_trigger_thres", (int)this.nlpTriggerThreshold);
                                this.timeoutThreshold = abConfigParams.getParam("timeout_thres", (int)this.timeoutThreshold);
                                this.interceptorType = abConfigParams.getParam("intercept_type", this.interceptorType);
                                // Unlike most neighbouring keys, a missing wander_num here yields
                                // 5 rather than the constructor's 3, so the value depends on
                                // whether the experiment params applied.
                                this.wanderNum = abConfigParams.getParam("wander_num", 5);
                                this.wanderThresholdStart = abConfigParams.getParam("wander_dis_start", this.wanderThresholdStart);
                                this.wanderThresholdEnd = abConfigParams.getParam("wander_dis_end", this.wanderThresholdEnd);
                                // The ratio arrives as text, and unparsable text throws. The catch
                                // below then leaves wanderTimeRange and every later field at their
                                // defaults, while earlier fields keep their experiment values.
                                String ratioText = abConfigParams.getParam("wander_ratio", "0.5");
                                this.wanderRatio = Float.parseFloat(ratioText);
                                this.wanderTimeRange = abConfigParams.getParam("wander_range", 10);
                                this.quickGpsThreshold = abConfigParams.getParam("quick_gps_thres", this.quickGpsThreshold);
                                this.slowFlpThreshold = abConfigParams.getParam("slow_flp_thres", this.slowFlpThreshold);
                                // A missing max_report_size gives 10 here, so hasReportLimit
                                // becomes true whenever experiment params are present; the
                                // constructor default of 0 means no limit.
                                this.maxReportSize = abConfigParams.getParam("max_report_size", 10);
                                // Flags are stored as ints and only exactly 1 turns them on, so 2
                                // or -1 count as off.
                                int tracking = abConfigParams.getParam("should_full_tracking", 0);
                                this.shouldGpsFullTracking = tracking == 1;
                                int trackInterceptor = abConfigParams.getParam("should_track_interceptor", 0);
                                this.shouldTrackInterceptor = trackInterceptor == 1;
                            }
                        } else {
                            DLog.d("LocStrategyApollo ab NOT allowed: " + expName);
                        }
                    }
                }

            } else {
                DLog.d("LocStrategyApollo global_map_loc_strategy_toggle NOT allow");
            }
            // Logs the resulting values whichever branch was taken.
            DLog.d("LocStrategyApollo" + this.toString());
        } catch (Exception e) {
            DLog.d("LocStrategyApollo init exc: " + e);
        }
    }

    /**
     * Creates the instance at most once, and the toggles are read only on that first call, so
     * later toggle changes do not reach an existing instance.
     */
    public static ComparatorConfig getInstance() {
        if (instance == null) {
            synchronized (ComparatorConfig.class) {
                if (instance == null) {
                    instance = new ComparatorConfig();
                }
            }
        }
        return instance;
    }

    public int getComparatorType() {
        return this.comparatorType;
    }

    public long getFlpTriggerThreshold() {
        return this.flpTriggerThreshold;
    }

    public long getGpsTriggerThreshold() {
        return this.gpsTriggerThreshold;
    }

    public long getInertialTriggerThreshold() {
        return this.inertialTriggerThreshold;
    }

    public int getInterceptorType() {
        return this.interceptorType;
    }

    public int getMaxReportSize() {
        return this.maxReportSize;
    }

    public long getNlpTriggerThreshold() {
        return this.nlpTriggerThreshold;
    }

    public int getQuickGpsThreshold() {
        return this.quickGpsThreshold;
    }

    public int getSlowFlpThreshold() {
        return this.slowFlpThreshold;
    }

    public long getTimeoutThreshold() {
        return this.timeoutThreshold;
    }

    public int getWanderNum() {
        return this.wanderNum;
    }

    public float getWanderRatio() {
        return this.wanderRatio;
    }

    public int getWanderThresholdEnd() {
        return this.wanderThresholdEnd;
    }

    public int getWanderThresholdStart() {
        return this.wanderThresholdStart;
    }

    public int getWanderTimeRange() {
        return this.wanderTimeRange;
    }

    /**
     * Any positive comparatorType counts as set; 0, the default, and negative values do not.
     */
    public boolean isComparatorSet() {
        return this.comparatorType > 0;
    }

    /**
     * Same rule as isComparatorSet: only a positive interceptorType enables interception.
     */
    public boolean isInterceptorEnabled() {
        return this.interceptorType > 0;
    }

    public boolean isShouldGpsFullTracking() {
        return this.shouldGpsFullTracking;
    }

    public boolean isShouldTrackInterceptor() {
        return this.shouldTrackInterceptor;
    }

    /**
     * Used by the constructor's final log line, so it lists every configured field.
     */
    @Override
    public String toString() {
        return "LocStrategyApollo{" + "comparatorType=" + comparatorType + ", gpsTriggerThreshold=" + gpsTriggerThreshold + ", flpTriggerThreshold=" + flpTriggerThreshold + ", inertialTriggerThreshold=" + inertialTriggerThreshold
                + ", nlpTriggerThreshold=" + nlpTriggerThreshold + ", timeoutThreshold=" + timeoutThreshold + ", interceptorType=" + interceptorType + ", wanderNum=" + wanderNum + ", wanderThresholdStart=" + wanderThresholdStart
                + ", wanderThresholdEnd=" + wanderThresholdEnd + ", wanderRatio=" + wanderRatio + ", wanderTimeRange=" + wanderTimeRange + ", quickGpsThreshold=" + quickGpsThreshold + ", slowFlpThreshold=" + slowFlpThreshold
                + ", maxReportSize=" + maxReportSize + ", shouldGpsFullTracking=" + shouldGpsFullTracking + ", shouldTrackInterceptor=" + shouldTrackInterceptor + '}';
    }

    /**
     * Zero or a negative maxReportSize means no limit.
     */
    public boolean hasReportLimit() {
        return this.maxReportSize > 0;
    }
}
