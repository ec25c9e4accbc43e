package passengerconfirm;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow2.common.comp.psgconfirm.PassengerConfirmPresenter;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.PassengerConfirmView;
import com.didichuxing.driver.sdk.mvp.MvpView;

/**
 * Makes the passenger confirm panel and its presenter and hands each to the other.
 */
public class PassengerConfirmMvp extends MvpView<PassengerConfirmView, PassengerConfirmPresenter> {

    @Override
    protected PassengerConfirmView createView(Context context, ViewGroup container, String tag) {
        return new PassengerConfirmView(context);
    }

    @Override
    protected PassengerConfirmPresenter createPresenter(Context context, String tag) {
        return new PassengerConfirmPresenter(context);
    }

    @Override
    protected void bindView(PassengerConfirmView view, PassengerConfirmPresenter presenter) {
        view.setPresenter(presenter);
    }
}
