package com.didi.global.fintech.cashier.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.global.fintech.cashier.lib.ui.theme.ThemeEnum;
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeManager;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.theme.ThemeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The cashier's loading dialog shows the logo of the theme that the host chose at init. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierLoadingViewTest {

    @After
    public void resetTheme() {
        ThemeManager.setCurTheme(ThemeEnum.THEME_99);
    }

    @Test
    public void showsTheHostThemesLogoAndSpinsUntilDismissed() {
        CashierFacade.getInstance().init(RuntimeEnvironment.getApplication(), ThemeType.THEME_99_DRIVER, null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlobalCashierLoadingView loading = GlobalCashierLoadingView.Companion.newInstance(true);

        loading.show(host.getSupportFragmentManager(), "loading");
        loading.show(host.getSupportFragmentManager(), "loading");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loading.isAdded());
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        ImageView logo = loading.getLogoImage();
        assertEquals(com.didi.global.fintech.cashier.lib.ui.R.mipmap.pay_global_ic_loading_logo_99,
                shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertTrue(((AnimationDrawable) loading.getLoadingImage().getDrawable()).isRunning());

        loading.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isAdded());
    }

    @Test
    public void aTimedShowingIsNotCutShortByTheTimerOfAnEarlierOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = host.getSupportFragmentManager();
        GlobalCashierLoadingView loading = GlobalCashierLoadingView.Companion.newInstance(true);

        loading.showDuration(1000, manager, "loading");
        manager.executePendingTransactions();
        loading.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        loading.showDuration(5000, manager, "loading");
        manager.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(loading.isAdded());
    }
}
