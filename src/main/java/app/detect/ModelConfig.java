/*
 * Holds the detection type, a debug flag and an application context, and can only be built through
 * the nested builder because the constructor is private.
 */
package app.detect;

import android.content.Context;

public class ModelConfig {
    private int type;
    private boolean debug;
    private Context context;

    public static class ModelConfigBuilder {

        /**
         * build returns this same instance rather than a copy, so setters called after build still
         * change the built config.
         */
        private ModelConfig config = new ModelConfig();

        public ModelConfigBuilder setType(int type) {
            this.config.type = type;
            return this;
        }

        public ModelConfigBuilder setDebug(boolean debug) {
            this.config.debug = debug;
            return this;
        }

        public ModelConfigBuilder setContext(Context context) {
            // Keeps the application context instead of the one given, so an Activity passed here
            // is not retained; a null argument throws here.
            this.config.context = context.getApplicationContext();
            return this;
        }

        public ModelConfig build() {
            return this.config;
        }
    }

    private ModelConfig() {

    }

    public Context getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public boolean isLogEnabled() {
        return debug;
    }
}
