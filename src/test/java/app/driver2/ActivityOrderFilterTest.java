package app.driver2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.gsui.orderflow2.common.comp.statusbar.StatusBarViewFactory;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.mvp.BaseFragment;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.driver.proxy.OrderFacade;
import app.order3.OrderPersistence;
import app.toggle2.ServingToggleManager;
import app.tracking2.ShadowMMKV;
import driver.orderfilter.TopActivityOrderFilter;
import order.bargain.BargainWaitBarAction;

/**
 * While a flex order's bargain wait counts down on the serving page's status bar, the top page
 * refuses new broadcast orders. The status bar takes the wait only during the trip, as the
 * registry's order provider reports the serving order's stage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ActivityOrderFilterTest {

    public static class Page extends BaseRawActivity {
        @Override
        public Resources getResources() {
            // The page's translating resources are rebuilt from the assets, which this host lacks.
            return getApplicationContext().getResources();
        }
    }

    public static class Serving extends BaseFragment<PresenterGroup> {
        @Override
        protected PresenterGroup createPresenter() {
            return new PresenterGroup(getActivity(), null);
        }

        @Override
        protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle state) {
            StatusBarViewFactory bar = new StatusBarViewFactory();
            bar.init(getActivity(), null, null);
            mPresenter.addChildPresenter(bar.getPresenter());
            return bar.getView().getView();
        }
    }

    private ActivityController<Page> controller;

    @After
    public void tearDown() {
        new BargainWaitBarAction(false, "w-1").post2();
        controller.destroy();
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
    }

    private boolean waitAndFilter(int orderStatus) {
        NOrderInfo serving = new NOrderInfo();
        serving.mOrderId = "o-1";
        serving.mStatus = orderStatus;
        OrderPersistence.getInstance().updateCurrentOrderAndCache(serving);
        // The bus hands the wait on at once; idling would run the bar's animation to its end.
        new BargainWaitBarAction(true, "w-1", "Waiting", "for the rider", 30).post2();
        SolteTix pushed = new SolteTix();
        pushed.mOid = "n-1";
        pushed.mPushToken = "token-1";
        return new TopActivityOrderFilter().matches(pushed);
    }

    @Test
    public void aBargainWaitDuringTheTripHoldsNewOrders() {
        // The native serving page, not the Dart one, shows the trip.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().putString("global_driver_flutter_serving_toggle", "{\"allow\":false}").commit();
        assertFalse(ServingToggleManager.getInstance().isEnabledForCurrentOrder());
        // The pull guide's pulse never ends; this driver has seen it.
        ImConfigPreferences.getInstance().incrementCount("gd_serving_v2_status_bar_pull_drag_guide");
        controller = Robolectric.buildActivity(Page.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Serving()).commitNow();

        // Picking up: the provider reports stage 1 and the bar ignores the wait.
        assertFalse(waitAndFilter(1));
        assertEquals(1, OrderFacade.getInstance().getCarType());
        // On the trip: the wait shows and the pushed order is held.
        assertTrue(waitAndFilter(4));
        new BargainWaitBarAction(false, "w-1").post2();
        SolteTix next = new SolteTix();
        next.mOid = "n-2";
        assertFalse(new TopActivityOrderFilter().matches(next));
    }
}
