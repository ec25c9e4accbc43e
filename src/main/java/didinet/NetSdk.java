package didinet;

import android.content.Context;

import com.didi.sdk.push.PushHandler;

import didihttp.StatisticalCallback;

/**
 * The network SDK's settings, set once at start: its region, where it reads its switches, where
 * it sends its events and request figures, the per-request settings, the push channel's handle.
 */
public final class NetSdk {

    private static final NetSdk INSTANCE = new NetSdk();

    private volatile Context context;
    private volatile String regionCode;
    private volatile ToggleFactory toggleFactory;
    private volatile EventSink eventSink;
    private volatile StatisticalCallback statisticalCallback;
    private volatile ConfigProvider configProvider;
    private volatile PushHandler pushHandler;

    private NetSdk() {
    }

    public static NetSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setAbTestProvider(ToggleFactory factory) {
        this.toggleFactory = factory;
    }

    public void setEventSink(EventSink sink) {
        this.eventSink = sink;
    }

    public void setStatisticsInterceptor(StatisticalCallback callback) {
        this.statisticalCallback = callback;
    }

    public void setConfigProvider(ConfigProvider provider) {
        this.configProvider = provider;
    }

    public void setPushHandler(PushHandler handler) {
        this.pushHandler = handler;
    }

    /** Makes the settings of each request as it is made. */
    public interface ConfigProvider {
        Config provide();
    }

    /** One request's settings: foreground (1) or background (2), the city, the flow mark. */
    public static final class Config {

        private int sceneType;
        private int cityId;
        private int flowMark;

        public void setSceneType(int sceneType) {
            this.sceneType = sceneType;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setFlowMark(int flowMark) {
            this.flowMark = flowMark;
        }
    }
}
