package com.didi.gsui.orderflow.orderrunning.modifytravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.util.FragmentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The route-update notice: shown as the serving page shows it, with its texts, and gone after 5 s. */
@RunWith(RobolectricTestRunner.class)
public class ModifyTravelDialogFragmentTest {

    @Test
    public void showsTitleAndDetailThenClosesItself() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        ModifyTravelDialogFragment dialog = new ModifyTravelDialogFragment();
        Bundle args = new Bundle();
        args.putString("params_title", "Route updated");
        args.putString("params_detail", "The passenger changed the destination");
        args.putString("params_oid", "42");
        dialog.setArguments(args);

        FragmentHelper.getInstance().showDialogFragment(fm, dialog, ModifyTravelDialogFragment.class.getSimpleName());
        fm.executePendingTransactions();

        assertEquals("Route updated", ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
        assertEquals("The passenger changed the destination",
                ((TextView) dialog.getDialog().findViewById(R.id.modify_travel_detail)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNotNull(fm.findFragmentByTag(ModifyTravelDialogFragment.class.getSimpleName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag(ModifyTravelDialogFragment.class.getSimpleName()));
    }
}
