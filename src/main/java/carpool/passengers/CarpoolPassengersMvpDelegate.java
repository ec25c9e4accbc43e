package carpool.passengers;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersPresenterV2;
import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersViewV2;
import com.didichuxing.driver.sdk.mvp.MvpView;

/**
 * Makes the carpool passengers list and its presenter and hands the presenter to the view.
 */
public class CarpoolPassengersMvpDelegate extends MvpView<CarpoolPassengersViewV2, CarpoolPassengersPresenterV2> {

    @Override
    protected CarpoolPassengersViewV2 createView(Context context, ViewGroup container, String tag) {
        return new CarpoolPassengersViewV2(context);
    }

    @Override
    protected CarpoolPassengersPresenterV2 createPresenter(Context context, String tag) {
        return new CarpoolPassengersPresenterV2(context);
    }

    @Override
    protected void bindView(CarpoolPassengersViewV2 view, CarpoolPassengersPresenterV2 presenter) {
        view.setPresenter(presenter);
    }
}
