package orderstate;

/** Holds the id of the recommended order that the home bottom sheet's trip picker shows. */
public final class CameraHelper {

    private static final CameraHelper INSTANCE = new CameraHelper();

    private volatile String orderId;

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
