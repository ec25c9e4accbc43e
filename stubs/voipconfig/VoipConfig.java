/*
 * Stand-in for the calling engine's setup (the VoIP SDK, not part of this program and served by
 * no registry): what the host hands the engine at init. Called members only.
 */
package voipconfig;

import android.content.Context;

import java.util.Map;

public class VoipConfig {

    /** The calling server's address. */
    public interface HostProvider {
        String getHost();
    }

    /** The signed-in driver's and the app's facts that each call carries. */
    public interface ParamsProvider {
        String getToken();

        String getTerminalId();

        String getCountryCode();

        String getUid();

        String getPlatform();

        String getAppVersion();
    }

    /** The host's log, clock, foreground state, analytics and toast. */
    public interface Callback {
        void log(String tag, String message);

        long getCurrentTime();

        boolean isForeground();

        void trackEvent(String action, Map<String, Object> map);

        void showToast(Context context, String message);
    }

    public final int type;
    public final HostProvider hostProvider;
    public final ParamsProvider paramsProvider;
    public final Callback callback;

    private VoipConfig(Builder builder) {
        this.type = builder.type;
        this.hostProvider = builder.hostProvider;
        this.paramsProvider = builder.paramsProvider;
        this.callback = builder.callback;
    }

    public static class Builder {
        private int type;
        private HostProvider hostProvider;
        private ParamsProvider paramsProvider;
        private Callback callback;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setHostProvider(HostProvider hostProvider) {
            this.hostProvider = hostProvider;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public VoipConfig build() {
            return new VoipConfig(this);
        }
    }
}
