package app.feature;

/**
 * Contract for a gate that must be initialised before its enabled state is read.
 */
public interface FeatureGate {

    boolean init();

    boolean isEnabled();
}
