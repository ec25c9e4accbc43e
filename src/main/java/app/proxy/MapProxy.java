/*
 * Singleton that relays every MapOverlay call to the implementation ServiceLocator returns on the
 * first getInstance, kept in a final field; without one, each call, dismiss included, is a no-op.
 */
package app.proxy;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any:
// MapProxy.getInstance().showMarker(activity, latLng, a, b)
public final class MapProxy implements MapOverlay {
    private final MapOverlay delegate;

    private MapProxy() {
        this.delegate = ServiceLocator.lookup(MapOverlay.class).get();
    }

    public static MapProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final void showMarker(FragmentActivity activity, LatLng latLng, String a, String b) {
        if (delegate != null) {
            delegate.showMarker(activity, latLng, a, b);
        }
    }

    @Override
    public final void configure(boolean bounded, int rangeLo, int rangeHi, int step) {
        if (delegate != null) {
            delegate.configure(bounded, rangeLo, rangeHi, step);
        }
    }

    @Override
    public final void showInfo(FragmentActivity activity, MarkerInfo info) {
        if (delegate != null) {
            delegate.showInfo(activity, info);
        }
    }

    @Override
    public final void dismiss(FragmentActivity activity) {
        if (delegate != null) {
            delegate.dismiss(activity);
        }
    }

    @Override
    public final void setMode(int mode) {
        if (delegate != null) {
            delegate.setMode(mode);
        }
    }

    private static final class Holder {
        static final MapProxy INSTANCE = new MapProxy();
    }
}
