package contract;

import java.util.List;

import nav.apps.Route;

/** The navigation app list's view, as its presenter drives it. */
public interface NavView {

    void bindPresenter(NavPresenter presenter);

    /** Returns true when the view took over confirming the route (a save dialog shows). */
    boolean checkRoute(Route route, boolean fromAuto);

    void showRoutes(List<Route> items, String text);

    void setHighlighted(boolean highlighted);

    void hideLoading();

    void hide();

    boolean isShowing();

    void show();
}
