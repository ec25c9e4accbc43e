/*
 * Holds the enabled flag, a Context and a debug flag; the constructor is private, so instances
 * come only from the nested builder.
 */
package app.config5;

import android.content.Context;

public class AppConfig {
    /**
     * Flags not set through the builder stay false, and the context stays null.
     */
    private boolean enabled;
    private Context context;
    private boolean debug;
    public static class AppConfigBuilder {
        /**
         * The builder writes straight into one instance and build returns that same object, so a
         * setter called after build still changes the returned config.
         */
        private AppConfig config = new AppConfig();

        public AppConfigBuilder setContext(Context context) {
            config.context = context;
            return this;
        }
        public AppConfigBuilder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public AppConfigBuilder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public AppConfig build() {
            return config;
        }
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }

    private AppConfig() {}

    private int logLevel = 2;

    private boolean verbose = false;
}
