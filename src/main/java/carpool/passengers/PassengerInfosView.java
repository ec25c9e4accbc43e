package carpool.passengers;

import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersPresenterV2;
import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.driver.order.model.NOrderInfo;

import java.util.List;

/**
 * The carpool serving page's list of the passengers at the current station, one row a passenger
 * order.
 */
public interface PassengerInfosView extends PresenterView {

    void setPassengerInfos(List<NOrderInfo> orderInfos);

    void setPresenter(CarpoolPassengersPresenterV2 presenter);
}
