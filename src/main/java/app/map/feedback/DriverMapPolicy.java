/*
 * Holds feedback tuning values that are read once, from three remote experiments, when the class
 * is first loaded, and serves them as millisecond or count getters. Each experiment key is passed
 * to ApolloVisitHelper before its result is checked. If an experiment is missing, not allowed or
 * has no params, its fields keep their compiled defaults. The fields are private and are set only
 * in the static initializer, so every getter returns the same value for the life of the process.
 */
package app.map.feedback;

import com.example.compapollovisitor.ApolloVisitHelper;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class DriverMapPolicy {
    private final static String TAG = "a";
    /**
     * Hours, default 4; getLeastIntervalMillis converts it to milliseconds.
     */
    private static long leastIntervalHours = 4L;
    /**
     * Plain count, default 3, which getNoResponseCount returns unconverted.
     */
    private static int noResponseCount = 3;
    /**
     * Hours, default 72, converted by getNoLongerSheetMillis.
     */
    private static long noLongerSheetHours = 72L;
    /**
     * Seconds, default 3, converted by getLimitMillis.
     */
    private static long limitSeconds = 3L;

    /**
     * key global_map_driver_my_contribution_toggle
     */
    private static boolean myContributionEnabled = false;

    /**
     * 首页反馈优化AB实验
     */
    private static boolean homepageTreatment = false;

    static {
        ExperimentResult experimentResult;
        String experimentName;
        String tag = DriverMapPolicy.class.getSimpleName();

        experimentName = "golbal_driver_map_feedback_policy";
        experimentResult = ExperimentManager.getExperiment(experimentName);
        ApolloVisitHelper.getInstance().addApolloKey(experimentName);
        int int_status;
        // Params are read only when the experiment exists and is allowed; otherwise all four
        // fields above keep their defaults.
        if (experimentResult != null && experimentResult.isAllowed()) {
            if (experimentResult.getParams() != null) {
                // Each getParam default matches the field's initial value, so a missing key leaves
                // the value unchanged.
                leastIntervalHours = experimentResult.getParams().getParam("golbal_driver_map_leastInterval", 4).intValue();
                MapLog.debug(tag, " golbal_driver_map_leastInterval: " + leastIntervalHours);
                noLongerSheetHours = experimentResult.getParams().getParam("golbal_driver_map_noLongerSheet", 72).intValue();
                MapLog.debug(tag, " golbal_driver_map_noLongerSheet: " + noLongerSheetHours);
                noResponseCount = experimentResult.getParams().getParam("golbal_driver_map_noResponseCount", 3).intValue();
                MapLog.debug(tag, " golbal_driver_map_noResponseCount: " + noResponseCount);
                limitSeconds = experimentResult.getParams().getParam("golbal_driver_map_limitSecond", 3).intValue();
            } else {
                MapLog.debug(tag, " " + experimentName + " exp is null");
            }
        } else {
            MapLog.debug(tag, " " + experimentName + " not allow");
        }

        experimentName = "global_map_driver_my_contribution_toggle";
        experimentResult = ExperimentManager.getExperiment(experimentName);
        ApolloVisitHelper.getInstance().addApolloKey(experimentName);
        if (experimentResult != null && experimentResult.isAllowed()) {
            MapLog.debug(tag, experimentName + " allowed");
            ConfigParams params = experimentResult.getParams();
            if (params != null) {
                // Only an explicit value of 1 turns the feature on; a missing key yields the
                // default 0 and leaves it off.
                myContributionEnabled = params.getParam("enable", 0).intValue() == 1;
            }
        } else {
            MapLog.debug(tag, experimentName + " not allow");
        }

        experimentName = "global_map_driver_homepage_feedback_optimize_ab";
        ExperimentResult homepage_experiment = ExperimentManager.getExperiment(experimentName);
        ApolloVisitHelper.getInstance().addApolloKey(experimentName);
        if(homepage_experiment != null && homepage_experiment.isAllowed()){
            ConfigParams config_param = homepage_experiment.getParams();
            if(config_param != null){
                int_status = config_param.getParam("isTreatment_group", 0).intValue();
                // Same rule as the contribution toggle: only 1 selects the treatment group, and
                // any other value or a missing key leaves it false.
                homepageTreatment = int_status == 1;
                MapLog.debug(tag, experimentName + " allowed: " + homepageTreatment);
            }
        }
    }

    public static boolean isMyContributionEnabled() {
        MapLog.debug(TAG, "isMyContributionEnable: " + myContributionEnabled);
        return myContributionEnabled;
    }

    public static long getNoLongerSheetMillis() {
        // Example: the default 72 hours gives 72 * 3600 * 1000 = 259,200,000 ms; the
        // multiplication runs in long because the field is long.
        return noLongerSheetHours * 3600 * 1000;
    }

    public static long getLeastIntervalMillis() {
        // Example: the default 4 hours gives 4 * 3600 * 1000 = 14,400,000 ms.
        return leastIntervalHours * 3600 * 1000;
    }

    public static int getNoResponseCount() {
        return noResponseCount;
    }

    public static long getLimitMillis() {
        // Example: the default 3 seconds gives 3000 ms.
        return limitSeconds * 1000;
    }

    public static boolean isHomepageTreatment(){
        return homepageTreatment;
    }
}
