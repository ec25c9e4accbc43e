package com.didiglobal.biz.soltetix.orderrefused.taxireject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.router.Result;
import com.didiglobal.R;
import com.didiglobal.biz.soltetix.vm.OrderRefusePageAction;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.RouterFacade;
import appcontext.AppContextHolder;

/**
 * The route "/soltetix/taxiRefused" gives the taxi refused page: it shows the tips with the limit
 * put in, and "keep driving" moves the broadcast order scene on to its empty state with that
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaxiRejectFragmentTest {

    @Test
    public void routeGivesThePageAndKeepDrivingEndsTheScene() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();

        Result[] result = new Result[1];
        RouterFacade.build("/soltetix/taxiRefused")
                .putExtra("params_tips", "You refused ### orders in a row")
                .putExtra("params_counter", 3)
                .start(activity, r -> result[0] = r);
        assertTrue(result[0].getFragment() instanceof TaxiRejectFragment);
        Fragment page = result[0].getFragment();
        host.getChildFragmentManager().beginTransaction().add(page, "taxi_refused").commitNow();

        TextView tips = page.requireView().findViewById(R.id.refuse_tips);
        assertEquals("You refused 3 orders in a row", tips.getText().toString());

        page.requireView().findViewById(R.id.confirm).performClick();
        SolteTixState state = new ViewModelProvider(host).get(SolteTixViewModel.class).getState().getValue();
        assertTrue(state instanceof SolteTixState.EmptyState);
        assertEquals(OrderRefusePageAction.KEEP_DRIVING.name(),
                state.getExtras().getString("params_order_refuse_page_quit_action"));
    }
}
