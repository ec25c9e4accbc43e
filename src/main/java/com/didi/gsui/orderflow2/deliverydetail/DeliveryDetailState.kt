/*
 * Lists the three outcomes a trip info request publishes, each carrying an optional travel list.
 */
package com.didi.gsui.orderflow2.deliverydetail

import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse

/**
 * The presenter fills the list only for Loaded; Empty and Failed are published with null.
 */
sealed class DeliveryDetailState(val travelList: List<NTripInfoResponse.TravelDetail>?) {
    class Loaded(travelList: List<NTripInfoResponse.TravelDetail>?) : DeliveryDetailState(travelList)

    class Empty(travelList: List<NTripInfoResponse.TravelDetail>?) : DeliveryDetailState(travelList)

    class Failed(travelList: List<NTripInfoResponse.TravelDetail>?) : DeliveryDetailState(travelList)

}
