/*
 * Holds one process-wide instance that lazily builds and caches a feature source, a key-filtering
 * handler and a filtered list of package keys. getFeatures builds the list on first call by
 * keeping only the router's package keys that the handler allows, or all of them when its filter
 * is off. refresh re-initialises the handler only when it reports expiry, and then rebuilds the
 * list if filtering is on.
 */
package app.config6;

import java.util.ArrayList;
import java.util.List;

import experiment.ExperimentManager;
import app.mapdriver.ConfigHolder;
import config.HawaiiYawHandler;
import config.LegacyFeatureSource;
import app.mapdriver.VersionListProvider;
import app.map2.MapAppRouter;

public class RouteManager {

    private static final RouteManager instance = new RouteManager();

    private FeatureSource source;

    private List<String> features;

    private HawaiiYawHandler provider;

    /**
     * Replaces the list rather than clearing it, so a caller holding the old list keeps its
     * earlier contents; router keys [a, b, c] with allowed keys [b, c, d] give [b, c], in router
     * order.
     */
    private void filterFeatures() {
        features = new ArrayList<>();
        List<String> allRoam = MapAppRouter.getPackageKeys();
        HawaiiYawHandler provider = getProvider();
        if (provider.isFilterEnabled()) {
            List<String> serverRoam = provider.getAllowedKeys();
            for (String pkg : allRoam) {
                if (serverRoam.contains(pkg)) {
                    features.add(pkg);
                }
            }
        } else {
            features.addAll(allRoam);
        }
    }

    /**
     * The source is chosen once, on the first call: a version-list provider when the holder has
     * revision enabled, otherwise a legacy source that is initialised before being cached; later
     * changes to the flag are not seen.
     */
    public FeatureSource getConfig() {
        if (source == null) {
            if (ConfigHolder.getInstance().isRevisionEnabled()) {
                source = new VersionListProvider();
            } else {
                LegacyFeatureSource legacy = new LegacyFeatureSource();
                legacy.init();
                source = legacy;
            }
        }
        return source;
    }

    public HawaiiYawHandler getProvider() {
        if (provider == null) {
            provider = new HawaiiYawHandler();
            provider.init();
        }
        return provider;
    }

    public List<String> getFeatures() {
        if (features == null) {
            filterFeatures();
        }
        return features;
    }

    public void refresh() {
        HawaiiYawHandler provider = getProvider();
        if (provider.isExpired()) {
            ExperimentManager.refresh();
            provider.init();
            // If filtering is off after the refresh, the previous list is kept as it was.
            if (provider.isFilterEnabled()) {
                filterFeatures();
            }
        }
    }

    public static RouteManager getInstance() {
        return instance;
    }
}
