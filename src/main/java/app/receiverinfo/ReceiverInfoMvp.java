/*
 * Plugs the receiver-info screen into the MVP base class by supplying its V2 view and presenter.
 */
package app.receiverinfo;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.receiverinfov2.presenter.ReceiverInfoPresenterV2;
import com.didi.gsui.orderflow.common.component.receiverinfov2.view.ReceiverInfoViewV2;
import com.didichuxing.driver.sdk.mvp.MvpView;

import receiverinfo2.ReceiverInfoView;

public class ReceiverInfoMvp extends MvpView<ReceiverInfoView, ReceiverInfoPresenterV2> {
    @Override
    public void init(Context cxt, ViewGroup vg, String key) {
        super.init(cxt, vg, key);
    }
    @Override
    protected ReceiverInfoView createView(Context cxt, ViewGroup vg, String key) {
        return new ReceiverInfoViewV2(cxt, vg, key);
    }

    @Override
    protected ReceiverInfoPresenterV2 createPresenter(Context cxt, String key) {
        // The key reaches the view but not the presenter, which is built from the context alone.
        return new ReceiverInfoPresenterV2(cxt);
    }
    @Override
    protected void bindView(ReceiverInfoView view, ReceiverInfoPresenterV2 presenter) {

    }
}
