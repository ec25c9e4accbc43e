/*
 * Holds two flags and a TrackingHost callback for a collector, and is assembled only through the
 * nested builder: call builder(), chain the setters, then build(). Unset flags default to false
 * and an unset callback stays null, and the built object has no setters.
 */
package app.memory;

import app.apm.TrackingHost;

public class ApmSettings {

    private boolean enabled = false;

    private boolean visible = false;

    private TrackingHost callback;

    /**
     * Copies the builder's values at build time, so changing the builder afterwards does not
     * change an instance that was already built.
     */
    private ApmSettings(FlagConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.callback = builder.callback;
    }

    public TrackingHost getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Whether the collector uses its built-in thresholds rather than the experiment's parameters.
     * No builder call sets it, so the experiment's parameters are used.
     */
    public boolean useLocalConfig() {
        return false;
    }

    public static FlagConfigBuilder builder() {
        return new FlagConfigBuilder();
    }

    public static class FlagConfigBuilder {

        private boolean visible = false;

        private boolean enabled = false;

        private TrackingHost callback;

        private FlagConfigBuilder() {
        }

        /**
         * Each call returns a new instance made from the builder's current values.
         */
        public ApmSettings build() {
            return new ApmSettings(this);
        }

        public FlagConfigBuilder setCallback(TrackingHost callback) {
            this.callback = callback;
            return this;
        }

        public FlagConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FlagConfigBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }
}
