package com.didi.payment.pix.transfer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.pix.R;
import com.robinhood.ticker.TickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The PIX reward dialog: a reward (type 2) shows its amount on the ticker between its prefix and
 * suffix, with the tips; only its close icon or its button closes it, each with its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPixDDFDialogTest {

    private ActivityController<FragmentActivity> page;

    @After
    public void stop() {
        if (page != null) page.pause().stop().destroy();
    }

    @Test
    public void aRewardShowsItsAmountAndItsButtonClosesIt() {
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        AtomicInteger confirmed = new AtomicInteger();
        ArrayList<String> rewards = new ArrayList<>();
        rewards.add("cashback");
        WalletPixDDFDialog dialog = WalletPixDDFDialog.create("2", "pix_reward", rewards, new ArrayList<>(), false,
                "", "", "You won", "12,50", "R$", "in cashback", "Credited within a day", "Great")
                .setConfirmCallback(() -> {
                    confirmed.incrementAndGet();
                    return kotlin.Unit.INSTANCE;
                });
        dialog.show(page.get().getSupportFragmentManager(), "ddf");
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.requireView();
        assertFalse(dialog.isCancelable());
        assertEquals("You won", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.title_tv_content).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.title_tv_content_lucky).getVisibility());
        assertEquals("R$", ((TextView) view.findViewById(R.id.title_content_tv_start)).getText().toString());
        assertEquals("12,50", ((TickerView) view.findViewById(R.id.title_content_tv_content)).getText());
        assertEquals("Credited within a day", ((TextView) view.findViewById(R.id.title_tv_note)).getText().toString());

        view.findViewById(R.id.ddf_dialog_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.get());
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("ddf"));
    }
}
