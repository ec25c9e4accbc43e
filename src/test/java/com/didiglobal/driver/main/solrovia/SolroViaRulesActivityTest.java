package com.didiglobal.driver.main.solrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tracking2.ShadowMMKV;

import melbeza.DriverPreferences;

/** The open-ride rules page: it names the driver's brand, and leaves once an order is grabbed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SolroViaRulesActivityTest {

    @Test
    public void rulesPageNamesTheBrandAndClosesWhenAnOrderIsGrabbed() {
        DriverPreferences.getInstance2().putString("open_ride_brand", "Via Express");
        SolroViaRulesActivity page = Robolectric.buildActivity(SolroViaRulesActivity.class).setup().get();

        assertEquals(page.getString(R.string.solrovia_guide_msg, "Via Express"),
                ((TextView) page.findViewById(R.id.msgTv)).getText().toString());
        LocalBroadcastManager.getInstance(page.getApplication()).sendBroadcast(new Intent("action_order_grab_success"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
