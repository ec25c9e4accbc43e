package passpoint;

import app.core.log.DriverLogger;

/**
 * Keeps the serving order's latest navigation progress as the order map presenters report it:
 * the distance left (m), the time left, the navigation's status and title lines, and the last
 * pass point that the car reached or left (carpool).
 */
public final class PassPointConverter {
    private static final PassPointConverter INSTANCE = new PassPointConverter();

    private int distance;
    private int eta;
    private String statusText;
    private String titleText;
    private String passPointName;
    private String passPointOrder;
    private boolean atPassPoint;

    private PassPointConverter() {
    }

    public static PassPointConverter getInstance() {
        return INSTANCE;
    }

    public synchronized void updateDistance(int distance) {
        this.distance = distance;
    }

    public synchronized void updateEta(int eta, int distance) {
        this.eta = eta;
        this.distance = distance;
    }

    public synchronized void updateStatusText(String guid, String text) {
        this.statusText = text;
        DriverLogger.getInstance().debugMessage("PassPointConverter status " + guid + ": " + text);
    }

    public synchronized void updateTitleText(String guid, String text) {
        this.titleText = text;
        DriverLogger.getInstance().debugMessage("PassPointConverter title " + guid + ": " + text);
    }

    public synchronized void arrive(String peopleName, String orderNo) {
        passPointName = peopleName;
        passPointOrder = orderNo;
        atPassPoint = true;
    }

    public synchronized void leave(String peopleName, String orderNo) {
        passPointName = peopleName;
        passPointOrder = orderNo;
        atPassPoint = false;
    }
}
