package app.serving.flutter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.order3.OrderCache;

import static org.robolectric.Shadows.shadowOf;

/**
 * The serving page opens only for an order the app holds; for any other order id the validator
 * refuses and shows the "trip not found" dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ServingOrderValidatorTest {

    @After
    public void tearDown() {
        ServingOrderValidator.dismissDialog();
        OrderCache.getInstance().clearOrders();
    }

    @Test
    public void knownOrderPassesAndUnknownOrderShowsTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "oid-3";
        OrderCache.getInstance().addOrder(order);

        assertTrue(ServingOrderValidator.validateOrderIntent(activity,
                new Intent().putExtra("params_oid", "oid-3")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        assertFalse(ServingOrderValidator.validateOrderIntent(activity,
                new Intent().putExtra("params_oid", "oid-missing")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
