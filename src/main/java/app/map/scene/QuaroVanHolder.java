package app.map.scene;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;

import com.didiglobal.driver.biz.map.DriverMapManager;

import app.services.ServiceLocator;

/**
 * Holds at most one QuaroVanView for the whole process, created lazily and released on demand.
 */
public class QuaroVanHolder {

    public QuaroVanView getMapView() {
        return mapView;
    }

    /**
     * The view is built with the application context, so it is not bound to any single activity;
     * it and its presenter are handed to DriverMapManager, where the pages read the map.
     */
    public void createMapView() {
        if (mapView == null) {
            mapView = ServiceLocator.load(QuaroVanViewFactory.class).get().createQuaroVanView(DriverApplication.getInstance());
            DriverMapManager.getInstance().setView(mapView);
            DriverMapManager.getInstance().setPresenter(mapView.getPresenter());
        }
    }

    /**
     * The view is destroyed before the reference is cleared, so a later createMapView builds a
     * fresh one.
     */
    public void destroyMapView() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
            DriverMapManager.getInstance().recycle();
        }
    }

    QuaroVanView mapView;

    private QuaroVanHolder() {
    }

    private static final class SingletonHolder {
        private static final QuaroVanHolder INSTANCE = new QuaroVanHolder();
    }

    public static final QuaroVanHolder getInstance() {
        return QuaroVanHolder.SingletonHolder.INSTANCE;
    }
}
