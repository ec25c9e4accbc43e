package com.didi.payment.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.router.RouterFacade;

/** The boleto clipboard check route, as the wallet's pages start it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoletoClipboardCheckTest {

    private static final String DETAIL = "99pay://one/ddw_boleto_detail";

    private static FragmentActivity pageWithClipboard(String text) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        return activity;
    }

    private static void check(FragmentActivity activity, boolean remove) {
        RouterFacade.build("99pay://one/boleto_clipboard_check").putExtra("key_from", 3)
                .putExtra("remove", remove).start(activity);
    }

    private static boolean detailOpened() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DRouter")) {
            if (item.msg.equals("no route for " + DETAIL)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void copiedBoletoLineOpensItsDetail() {
        check(pageWithClipboard("34191.79001 01043.510047 91020.150008 1 84560000002000"), false);

        assertTrue(detailOpened());
    }

    @Test
    public void otherTextOrARemovedCheckOpensNothing() {
        check(pageWithClipboard("hello 123"), false);
        assertFalse(detailOpened());

        FragmentActivity page = pageWithClipboard("836200000005667800481000180975657313001589636081");
        check(page, false);
        check(page, true);
        assertFalse(detailOpened());
    }
}
