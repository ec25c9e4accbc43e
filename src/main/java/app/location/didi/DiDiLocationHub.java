/*
 * Shares one location SDK subscription among any number of listeners through a process-wide
 * singleton. The first addListener creates a single forwarding listener and registers it with the
 * SDK. Each SDK callback is then fanned out to every listener in the list. When removeListener
 * empties the list, the forwarding listener is unregistered and cleared, so a later addListener
 * registers afresh. Both public methods take a Context only to reach the SDK client.
 */
package app.location.didi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.bigdata.dp.locsdk.LocationError;

import java.util.ArrayList;
import java.util.List;

public class DiDiLocationHub {

    /**
     * The one listener registered with the SDK; null means no SDK subscription is active.
     */
    private LocationListener locationListener;

    // 存储 Listener 的集合（添加前检查，避免重复注册）
    private List<LocationListener> listeners = new ArrayList<>();

    /**
     * Forwards a location fix to every registered listener in insertion order, skipping null
     * entries.
     */
    private void dispatchLocation(DIDILocation didiLocation) {
        for (LocationListener listener : listeners) {
            if (listener != null) {
                listener.onLocationChanged(didiLocation);
            }
        }
    }

    /**
     * Forwards the SDK's onLocationError callback, not onStatusUpdate, to each listener.
     */
    private void dispatchStatus(int errNo, LocationError locationError) {
        for (LocationListener listener : listeners) {
            if (listener != null) {
                listener.onLocationError(errNo, locationError);
            }
        }
    }

    /**
     * Forwards the SDK's onStatusUpdate callback to each listener.
     */
    private void dispatchMessage(String name, int status, String description) {
        for (LocationListener listener : listeners) {
            if (listener != null) {
                listener.onStatusUpdate(name, status, description);
            }
        }
    }


    /**
     * 添加定位监听器，首个监听器加入时向定位 SDK 注册
     */
    public void addListener(@NonNull Context context, @NonNull LocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        // The size check always passes after the add above, so the null check alone decides it;
        // the SDK is subscribed only on the first add after a period with no subscription.
        if (listeners.size() > 0 && locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(DIDILocation didiLocation) {
                    dispatchLocation(didiLocation);
                }

                @Override
                public void onLocationError(int errNo, LocationError locationError) {
                    dispatchStatus(errNo, locationError);
                }

                @Override
                public void onStatusUpdate(String name, int status, String description) {
                    dispatchMessage(name, status, description);
                }
            };
            DIDILocationUpdateOption option = new DIDILocationUpdateOption();
            option.setModuleKey("HawaiiSDK");
            // From here on, SDK callbacks reach the dispatch methods through the forwarding
            // listener.
            LocationClient.getInstance(context).requestLocationUpdates(locationListener, option);
        }
    }

    /**
     * 移除定位监听器，全部移除后向定位 SDK 注销
     */
    public void removeListener(@NonNull Context context, @NonNull LocationListener listener) {
        if (listeners.contains(listener)) listeners.remove(listener);
        // Unregisters only once the list is empty and a subscription exists; removing an unknown
        // listener from an empty hub does nothing.
        if (locationListener != null && listeners.size() <= 0) {
            LocationClient.getInstance(context).removeLocationUpdates(locationListener);
            // Clearing the field lets the next addListener register a new forwarding listener.
            locationListener = null;
        }
    }

    private DiDiLocationHub() {
    }

    /**
     * The holder class is initialised on first call, so the instance is created lazily.
     */
    public static DiDiLocationHub getInstance() {
        return SingletonHolder2.instance;
    }

    private static class SingletonHolder2 {
        private static final DiDiLocationHub instance = new DiDiLocationHub();
    }
}
