package contract;

import nav.apps.Route;
import navlist.NavListParams;

/** The navigation app list's presenter, as its view calls it. */
public interface NavPresenter {

    void onRouteSelected(Route selectedRoute, int position);

    void onRouteConfirmed(Route route);

    Route findPreferredRoute();

    void toggleNightMode();

    void hide();

    boolean isAutoSelect();

    NavListParams getParams();
}
