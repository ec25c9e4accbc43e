package navigation;

import android.content.Context;

import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;

import app.router.RouterFacade;

/**
 * Opens the home map with the order heat map on (heat map request type 4).
 */
public final class OrderHeatMapLauncher {

    private static final OrderHeatMapLauncher INSTANCE = new OrderHeatMapLauncher();

    private OrderHeatMapLauncher() {
    }

    public static OrderHeatMapLauncher getInstance() {
        return INSTANCE;
    }

    public void open(Context context) {
        DriverHeatMapPrefs.Companion.obtain().setReqType(4);
        RouterFacade.getRouter("/main/homePageActivity").start();
    }
}
