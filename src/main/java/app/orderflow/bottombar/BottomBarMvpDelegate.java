/*
 * MVP wiring for the bottom bar. createPresenter builds a BottomBarPresenterV2 from the context
 * alone, ignoring orderId. createView builds a BottomBarViewV2 from context, container and
 * orderId, and bindView does nothing.
 */
package app.orderflow.bottombar;

import android.content.Context;
import android.view.ViewGroup;

import app.bottombar.contract.IBottomBarView;

import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didi.gsui.orderflow.common.component.bottombarv2.presenter.BottomBarPresenterV2;
import com.didi.gsui.orderflow.common.component.bottombarv2.view.BottomBarViewV2;

public class BottomBarMvpDelegate extends MvpView<IBottomBarView, BottomBarPresenterV2> {
    @Override
    protected void bindView(IBottomBarView view, BottomBarPresenterV2 presenter) {
    }

    @Override
    protected BottomBarPresenterV2 createPresenter(Context context, String orderId) {
        return new BottomBarPresenterV2(context);
    }

    @Override
    protected IBottomBarView createView(Context context, ViewGroup container, String orderId) {
        return new BottomBarViewV2(context,container,orderId);
    }
}
