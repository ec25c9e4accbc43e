package meter;

/**
 * Event posted on the EventBus when the taximeter's link changes: status -2 (no meter), -1 or 0
 * (connecting; 0 with the error code of a failed connection), 1 (connected), 2 (disconnected).
 */
public class MeterStatusChangeEvent {

    public final int status;
    public final int errorCode;

    public MeterStatusChangeEvent(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }
}
