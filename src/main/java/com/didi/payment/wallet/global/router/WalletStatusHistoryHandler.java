/*
 * Router handler bound to the "one" host and "/boleto_history" path for any scheme. It opens the
 * boleto history screen with the request's context.
 */
package com.didi.payment.wallet.global.router;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.activities.WalletBoletoHistoryActivity;

@Router(scheme = ".*", host = "one", path = "/boleto_history")
public class WalletStatusHistoryHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request router, @NonNull Result callback) {
        Uri uri = router.getUri();
        // Without a context no activity can be launched, so the handler returns early and leaves
        // the result callback untouched.
        if (router.getContext() == null) {
            return;
        }
        int productLine = 0;
        // A missing or non-numeric product_line makes parseInt throw. The exception is caught and
        // printed, so the launch below still happens.
        try {
            String productLineStr = uri.getQueryParameter("product_line");

            productLine = Integer.parseInt(productLineStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        WalletBoletoHistoryActivity.launch(router.getContext());
    }
}
