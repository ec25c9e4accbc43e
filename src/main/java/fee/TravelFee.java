package fee;

/**
 * The real-time fee of a whole travel (a carpool trip): its id, the total as the server wrote it
 * and the push's time stamp.
 */
public class TravelFee {
    public String travelId;
    public String totalFee;
    public int timestamp;
}
