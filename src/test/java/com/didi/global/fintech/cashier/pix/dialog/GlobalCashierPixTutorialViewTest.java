package com.didi.global.fintech.cashier.pix.dialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Pix tutorial survives its page being rebuilt (rotation, process restore). */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixTutorialViewTest {

    @Test
    public void theTutorialComesBackWhenItsPageIsRecreated() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        GlobalCashierPixTutorialView.Companion.showInstance(page.get(), status -> null);
        shadowOf(Looper.getMainLooper()).idle();

        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("GlobalCashierPixTutorialView"));
        page.destroy();
    }
}
