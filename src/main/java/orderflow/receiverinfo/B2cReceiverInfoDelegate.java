/*
 * Plugs the receiver-info component into the MvpView framework by supplying its concrete view and
 * presenter. createView builds a B2cReceiverInfoView from the context, container and key,
 * createPresenter builds a B2cReceiverInfoPresenter from the context alone, bindView adds no
 * wiring of its own, and init defers to the base class.
 */
package orderflow.receiverinfo;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.b2creceiverinfo.presenter.B2cReceiverInfoPresenter;
import com.didi.gsui.orderflow.common.component.b2creceiverinfo.view.B2cReceiverInfoView;
import com.didichuxing.driver.sdk.mvp.MvpView;

import receiverinfo.ReceiverInfoView;

public class B2cReceiverInfoDelegate extends MvpView<ReceiverInfoView, B2cReceiverInfoPresenter> {

    @Override
    protected ReceiverInfoView createView(Context context, ViewGroup container, String key) {
        return new B2cReceiverInfoView(context, container, key);
    }

    @Override
    protected B2cReceiverInfoPresenter createPresenter(Context context, String key) {
        return new B2cReceiverInfoPresenter(context);
    }

    @Override
    protected void bindView(ReceiverInfoView view, B2cReceiverInfoPresenter presenter) {

    }


    @Override
    public void init(Context context, ViewGroup container, String key) {
        super.init(context, container, key);
    }
}
