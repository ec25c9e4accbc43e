package routedata;

/**
 * The route the driver's navigation follows now: its id and its summary, as the last route search
 * or reroute gave them.
 */
public final class RouteStore {
    private static final RouteStore INSTANCE = new RouteStore();

    private String routeId = "";
    private String routeSummary = "";

    private RouteStore() {
    }

    public static RouteStore getInstance() {
        return INSTANCE;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteSummary(String routeSummary) {
        this.routeSummary = routeSummary;
    }
}
