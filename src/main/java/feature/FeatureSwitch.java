package feature;

import experiment.ExperimentManager;

/**
 * The two home switches that follow the experiment toggles: the primary one is the dark-mode
 * toggle, the secondary one the in-app navigation voice toggle. Each read takes the toggle's
 * current value, so a caller sees a change once the experiments refresh.
 */
public final class FeatureSwitch {

    private static final FeatureSwitch INSTANCE = new FeatureSwitch();

    private FeatureSwitch() {
    }

    public static FeatureSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isPrimaryEnabled() {
        return ExperimentManager.getToggle("global_driver_overall_dark_mode_toggle").isAllow();
    }

    public boolean isSecondaryEnabled() {
        return ExperimentManager.getToggle("global_driver_in_app_navi_voice_toggle").isAllow();
    }
}
