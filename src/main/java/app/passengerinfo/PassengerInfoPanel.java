/*
 * MVP panel for passenger info that pairs a PassengerInfoPresenterV2 with a PassengerInfoViewV2
 * built on the given container and fromTag. init only delegates to MvpView, and bindView wires
 * nothing between the view and the presenter.
 */
package app.passengerinfo;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.passengerinfov2.presenter.PassengerInfoPresenterV2;
import com.didi.gsui.orderflow.common.component.passengerinfov2.view.PassengerInfoViewV2;

import app.passengerinfo2.PassengerInfoView;
import com.didichuxing.driver.sdk.mvp.MvpView;

public class PassengerInfoPanel extends MvpView<PassengerInfoView, PassengerInfoPresenterV2> {

    @Override
    public void init(Context context, ViewGroup contentView, String fromTag) {
        super.init(context, contentView, fromTag);
    }

    @Override
    protected void bindView(PassengerInfoView view, PassengerInfoPresenterV2 presenter) {

    }

    /**
     * The presenter receives only the context, while fromTag goes only to the view.
     */
    @Override
    protected PassengerInfoPresenterV2 createPresenter(Context context, String fromTag) {
        return new PassengerInfoPresenterV2(context);
    }

    @Override
    protected PassengerInfoView createView(Context context, ViewGroup contentView, String fromTag) {
        return new PassengerInfoViewV2(context, contentView, fromTag);
    }
}
