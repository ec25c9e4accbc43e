package com.didi.payment.utilities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.router.RouterFacade;

/**
 * Looks, a moment after a wallet page asks, at the text the driver copied: when it is a boleto's
 * code (its 44-digit bar code or its 47/48-digit typed line, with or without the dots and spaces
 * of the printed form), the boleto's detail page opens for it. Each page posts under its own tag
 * and removes the check under the same tag; a code is opened once.
 */
public final class CsBoletoClipboardChecker {

    private static final long DELAY_MS = 1000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> PENDING = new HashMap<>();
    private static String lastBarcode;

    private CsBoletoClipboardChecker() {
    }

    public static void postClipboardCheckerRunnable(FragmentActivity activity, String tag) {
        removeClipboardCheckerRunnable(tag);
        WeakReference<FragmentActivity> page = new WeakReference<>(activity);
        Runnable check = () -> {
            PENDING.remove(tag);
            FragmentActivity current = page.get();
            if (current != null && !current.isFinishing()) {
                check(current);
            }
        };
        PENDING.put(tag, check);
        MAIN.postDelayed(check, DELAY_MS);
    }

    public static void removeClipboardCheckerRunnable(String tag) {
        Runnable check = PENDING.remove(tag);
        if (check != null) {
            MAIN.removeCallbacks(check);
        }
    }

    private static void check(FragmentActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(activity);
        String barcode = text == null ? null : text.toString().replaceAll("[\\s.\\-]", "");
        if (barcode == null || !barcode.matches("\\d{44}|\\d{47,48}") || barcode.equals(lastBarcode)) {
            return;
        }
        lastBarcode = barcode;
        RouterFacade.build("99pay://one/ddw_boleto_detail")
                .putExtra("barcode", barcode)
                .putExtra("from", "clipboard")
                .start(activity);
    }
}
