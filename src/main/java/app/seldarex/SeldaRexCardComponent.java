/*
 * Plugs an order-card view and presenter into the MvpView framework, which calls createView and
 * createPresenter to build a SpeedordercardView and an OrderCardPresenter from the given Context.
 * Both return null when the Context is null, and bindView adds no wiring of its own.
 */
package app.seldarex;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.speedordercard.view.SeldaRexCardContract;
import com.didi.gsui.orderflow.common.component.speedordercard.view.SpeedordercardView;
import com.didichuxing.driver.sdk.mvp.MvpView;
import orderflow.speedcard.OrderCardPresenter;

public class SeldaRexCardComponent extends MvpView<SeldaRexCardContract, OrderCardPresenter> {

    /* MvpView begin */
    @Override
    protected void bindView(SeldaRexCardContract speedordercardview, OrderCardPresenter orderCardPresenter) {

    }

    @Override
    protected OrderCardPresenter createPresenter(Context context, String tag) {
        if (context == null) {
            return null;
        }

        return new OrderCardPresenter(context);
    }

    @Override
    protected SeldaRexCardContract createView(Context context, ViewGroup viewGroup, String tag) {
        if (context == null) {
            return null;
        }

        return new SpeedordercardView(context);
    }
}
