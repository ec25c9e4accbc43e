/*
 * Holds the application context, logger and enabled flag that the TTS facade reads. The Builder
 * mutates one instance, and build returns that same instance.
 */
package app.tts2;

import android.content.Context;

import ttslog.DefaultLogger;
import ttslog.Logger2;

public class TtsConfig {

    private Context context;
    private Logger2 logger;
    private boolean enabled = true;

    TtsConfig(Context context) {
        // Keeps the application context rather than the one passed in, so a passed activity is not
        // retained. A null argument throws here.
        this.context = context.getApplicationContext();
    }

    public Logger2 getLogger() {
        // When no logger was set, a DefaultLogger is created on first request and reused.
        if (logger == null) {
            logger = new DefaultLogger();
        }
        return logger;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class Builder {

        private TtsConfig config;

        public Builder(Context context) {
            config = new TtsConfig(context);
        }


        public TtsConfig build() {
            return config;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setLogger(Logger2 logger) {
            config.logger = logger;
            return this;
        }
    }

}
