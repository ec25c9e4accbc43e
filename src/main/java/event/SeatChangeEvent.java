package event;

/**
 * Posted on the bus when a passenger's seat count was changed on the seat panel: the order and its
 * new count. The passenger confirm panel updates that order's row.
 */
public class SeatChangeEvent {

    public final int count;
    public final String oid;

    public SeatChangeEvent(int count, String oid) {
        this.count = count;
        this.oid = oid;
    }
}
