package bottomdrawer;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didi.gsui.orderflow.common.component.bottomdrawer.view.BottomDrawerComponentView;
import com.didichuxing.driver.sdk.mvp.MvpView;

/**
 * Pairs the serving page's bottom drawer view, laid out in the given coordinator container, with
 * its presenter.
 */
public class BottomDrawerComponent extends MvpView<BottomDrawerComponentView, BottomDrawerPresenter> {

    @Override
    protected BottomDrawerComponentView createView(Context context, ViewGroup container, String tag) {
        return new BottomDrawerComponentView(context, container);
    }

    @Override
    protected BottomDrawerPresenter createPresenter(Context context, String tag) {
        return new BottomDrawerPresenter(context);
    }

    @Override
    protected void bindView(BottomDrawerComponentView view, BottomDrawerPresenter presenter) {
        view.setPresenter(presenter);
    }
}
