package zenlenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.orderflow.common.net.model.NArriveWayPointResponse;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.WayPointInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A successful arrival asks the order screens to refresh, also when the reply has no waypoints. */
@RunWith(RobolectricTestRunner.class)
public class ArriveWayPointHelperTest {

    @Test
    public void aReplyWithoutWaypointsStillAsksForARefresh() {
        final List<String> refreshed = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getStringExtra("params_oid"));
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        manager.registerReceiver(receiver, new IntentFilter("action_order_modify_by_passenger"));
        try {
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = "oid1";
            order.way_point_info = new WayPointInfo();
            order.way_point_info.way_points_version = "3";
            NArriveWayPointResponse response = new NArriveWayPointResponse();
            response.setErrno(0);
            response.data = response.new ArriveWayPointData();

            new ArriveWayPointHelper.ArriveResponseCallback(null, order, order.mOrderId, null)
                    .onSuccess("", response);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, refreshed.size());
            assertEquals("oid1", refreshed.get(0));
        } finally {
            manager.unregisterReceiver(receiver);
        }
    }
}
