package tripinfo;

import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse;

import java.util.List;

/**
 * The trip info of the last successful detail load, as the travel and delivery detail presenters
 * keep it.
 */
public class TripInfoHolder {

    private final NTripInfoResponse tripInfo;

    public TripInfoHolder(NTripInfoResponse tripInfo) {
        this.tripInfo = tripInfo;
    }

    public NTripInfoResponse getTripInfo() {
        return tripInfo;
    }

    public List<NTripInfoResponse.TravelDetail> getTravelList() {
        return tripInfo == null ? null : tripInfo.travel_list;
    }

    /**
     * The id of the first travel group, or null when the trip has none.
     */
    public String getFirstTravelId() {
        List<NTripInfoResponse.TravelDetail> travelList = getTravelList();
        if (travelList == null || travelList.isEmpty() || travelList.get(0) == null) {
            return null;
        }
        return travelList.get(0).travel_id;
    }
}
