/*
 * Singleton with two jobs. It caches the driver's listen settings, copied from the order-settings
 * repository and preference on each refresh, and it forwards every RequestCallback call to the
 * first registered RequestCallback. The cached fields are volatile, so a refresh on one thread is
 * visible to getters on another, but the three are written one after another rather than together.
 * Without a delegate, getters return null, 0 or false and callbacks are dropped.
 */
package app.proxy;

import com.garvidor.didi.tnet.NBaseResponse;

import app.services.ServiceLocator;

import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference;

import source.ListenModeSource;

public final class MapRouteConfig implements RequestCallback {
    private final RequestCallback delegate;

    /**
     * Looked up once when the holder class initializes on the first getInstance call. The delegate
     * is final, so later registrations are not picked up.
     */
    private MapRouteConfig() {
        delegate = ServiceLocator.of(RequestCallback.class).getFirst();
    }

    /** True while the driver is changing the order settings; orders are held back meanwhile. */
    private volatile boolean changingOrderSettings;

    public final boolean isChangingOrderSettings() {
        return changingOrderSettings;
    }

    /** The driver's required order levels, as the order settings held them at the last refresh. */
    private volatile String requireLevels;

    /** The driver's car level type (the listen mode's receive level type) at the last refresh. */
    private volatile String stateExt;

    /** The driver's vehicle (1 two wheels, 2 four) at the last refresh; 0 while unknown. */
    private volatile int vehicleType;

    /** Takes the driver's listen settings again from the order settings, after they changed. */
    public final void refresh() {
        // Until the first refresh, getRequireLevels and getStateExt return null and getVehicleType
        // returns 0. Each refresh overwrites all three with the current repository and preference
        // values.
        ListenModeSource settings = OrderSettingRepository.Companion.getInstance().getLocationProvider();
        requireLevels = settings.getRequireLevels();
        stateExt = String.valueOf(settings.getListenMode());
        vehicleType = OrderSettingV2Preference.Companion.getInstance().getVehicleType();
    }

    public final String getRequireLevels() {
        return requireLevels;
    }

    public final String getStateExt() {
        return stateExt;
    }

    public final int getVehicleType() {
        return vehicleType;
    }

    public static MapRouteConfig getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final MapRouteConfig instance = new MapRouteConfig();
    }

    /**
     * The getters fall back to null, 0 and false when no delegate exists. isCancelled
     * short-circuits, so in that case the delegate is never asked.
     */
    @Override
    public final String getUrl() {
        RequestCallback impl = delegate;
        return impl != null ? impl.getUrl() : null;
    }

    @Override
    public final int getCode() {
        RequestCallback impl = delegate;
        return impl != null ? impl.getCode() : 0;
    }

    @Override
    public final boolean isCancelled() {
        RequestCallback impl = delegate;
        return impl != null && impl.isCancelled();
    }

    @Override
    public final int getStatus() {
        RequestCallback impl = delegate;
        return impl != null ? impl.getStatus() : 0;
    }

    /**
     * Each lifecycle callback below is passed straight through in the caller's order; this class
     * adds no buffering or state of its own.
     */
    @Override
    public final void onStart() {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onStart();
        }
    }

    @Override
    public final void onFinish() {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onFinish();
        }
    }

    @Override
    public final void onSuccess(NBaseResponse response) {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onSuccess(response);
        }
    }

    @Override
    public final void onFailure(NBaseResponse response) {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onFailure(response);
        }
    }

    @Override
    public final void onProgress(int progress) {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onProgress(progress);
        }
    }

    @Override
    public final void onRetry(int reties) {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onRetry(reties);
        }
    }

    @Override
    public final void onMessage(String message) {
        RequestCallback impl = delegate;
        if (impl != null) {
            impl.onMessage(message);
        }
    }
}
