package com.didi.payment.commonsdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.commonsdk.R;
import com.didi.sdk.view.titlebar.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The contact access drawer: its button hands the drawer to the caller, its back image closes it. */
@RunWith(RobolectricTestRunner.class)
public class ContactPermissionFragmentTest {

    @Test
    public void theButtonReachesTheCallerAndBackCloses() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<ContactPermissionFragment> clicked = new ArrayList<>();
        ContactPermissionFragment drawer = new ContactPermissionFragment.Builder()
                .setClickListener("Allow", clicked::add).create();
        drawer.show(host.get().getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        TextView button = drawer.getDialog().findViewById(R.id.tv_ok);
        assertEquals("Allow", button.getText().toString());
        button.performClick();
        assertEquals(1, clicked.size());
        assertSame(drawer, clicked.get(0));
        assertTrue(drawer.isAdded());

        CommonTitleBar title = drawer.getDialog().findViewById(R.id.pix_common_title);
        title.getLeftImgView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isAdded());
        host.pause().stop().destroy();
    }
}
