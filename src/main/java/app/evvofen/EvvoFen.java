/*
 * Caches remote experiment flags in static fields, loaded once by the static initializer when the
 * class is first used; the getters then return those cached values without querying again. Each
 * loader keeps the defaults (false, and 10 for the track size) when its experiment is absent,
 * disabled or has no params. getGlobalSugDebugUrl instead queries its experiment on every call.
 */
package app.evvofen;

import android.content.Context;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class EvvoFen {

    private static boolean protocolEnabled = false;
    private static boolean reverseGeoEnabled = false;
    private static boolean recommendEnabled = false;
    private static boolean destInfoEnabled = false;
    private static boolean textSearchEnabled = false;
    private static boolean poiInfoEnabled = false;
    private static int trackSize = 10;

    static {
        loadTrackSize();
        loadProtocolFlags();
        loadPoiInfoFlag();
    }

    /**
     * Returns null when the experiment is disabled; otherwise returns the param value or its given
     * default.
     */
    public static String getGlobalSugDebugUrl(Context context) {
        String url = null;
        String exName = "android_passenger_global_sug_debug_url_global";
        ExperimentResult r = ExperimentManager.getExperiment(exName);
        if (r.isEnabled()) {
            ConfigParams p = r.getParams();
            url = p.getParam("global_sug_debug_url", "");
        }
        return url;
    }

    private static void loadTrackSize() {
        String exName = "global_map_passenger_loc_track_size";
        ExperimentResult r = ExperimentManager.getExperiment(exName);
        if (r != null && r.isEnabled()) {
            ConfigParams p = r.getParams();
            if (p == null) {
                return;
            }
            int enableValue = p.getParam("enable", 0);
            if (enableValue == 1) {
                // The size is taken as given: enable 1 with no size param sets trackSize to 0, not
                // 10.
                int size = p.getParam("size", 0);
                trackSize = size;
            }
        }
    }

    private static void loadPoiInfoFlag() {
        String exName = "global_passage_poiinfo_protoc_ab";
        ExperimentResult r = ExperimentManager.getExperiment(exName);
        if (r != null && r.isEnabled()) {
            ConfigParams p = r.getParams();
            if (p == null) {
                return;
            }
            int enableV = p.getParam("enable", 0);
            // Any value other than exactly 1, such as 2, yields false.
            poiInfoEnabled = (enableV == 1);
        }
    }

    private static void loadProtocolFlags() {
        String exName = "global_passage_protoc_ab";
        ExperimentResult r = ExperimentManager.getExperiment(exName);
        if (r != null && r.isEnabled()) {
            ConfigParams p = r.getParams();
            if (p == null) {
                return;
            }
            int enableV = p.getParam("enable", 0);
            // Every flag in this experiment follows the same rule and is read from the same params
            // object: true only for a value of exactly 1.
            protocolEnabled = (enableV == 1);

            int reverseV = p.getParam("reversegeo", 0);
            reverseGeoEnabled = (reverseV == 1);

            int recommendV = p.getParam("recommend", 0);
            recommendEnabled = (recommendV == 1);

            int prepareV = p.getParam("textsearch", 0);
            textSearchEnabled = (prepareV == 1);

            int destInfoV = p.getParam("destinfo", 0);
            destInfoEnabled = (destInfoV == 1);
        }
    }

    public static boolean isProtocolEnabled() {
        return protocolEnabled;
    }

    public static boolean isReverseGeoEnabled() {
        return reverseGeoEnabled;
    }

}
