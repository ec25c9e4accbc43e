/*
 * Handles router requests on host "one", path /boleto_clipboard_check, under any scheme, and turns
 * them into calls on the Boleto clipboard checker. The request's key_from picks the source tag,
 * and its remove flag picks removing the checker runnable instead of posting it. Posting also
 * passes the requesting FragmentActivity.
 */
package com.didi.payment.utilities.router;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.payment.utilities.CsBoletoClipboardChecker;

@Router(scheme = ".*", host = "one", path = "/boleto_clipboard_check")
public class CsBoletoClipboardHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request request, @NonNull Result result) {
        if (request.getContext() == null) {
            return;
        }
        Context context = request.getContext();
        FragmentActivity fragmentActivity = null;
        // Only a FragmentActivity context gets past here; any other context returns without action
        // and writes nothing to the result.
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        }
        if (fragmentActivity == null) {
            return;
        }
        int keyFrom = request.getInt("key_from");
        boolean remove = request.getBoolean("remove");
        // key_from 3 maps to the wallet_home tag and 5 maps to wallet_sidebar; any other value,
        // including a missing one read as 0, does nothing.
        if (keyFrom == 3) {//钱包主页触发
            if (remove) {
                CsBoletoClipboardChecker.removeClipboardCheckerRunnable("wallet_home");
            } else {
                CsBoletoClipboardChecker.postClipboardCheckerRunnable(fragmentActivity, "wallet_home");
            }
        } else if (keyFrom == 5) {//钱包侧边栏触发
            if (remove) {
                CsBoletoClipboardChecker.removeClipboardCheckerRunnable("wallet_sidebar");
            } else {
                CsBoletoClipboardChecker.postClipboardCheckerRunnable(fragmentActivity, "wallet_sidebar");
            }
        }
    }
}
