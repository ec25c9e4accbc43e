/*
 * Router handler bound to the "one" host and "/topup_amount" path for any scheme. It opens the
 * online top-up flow and forwards the optional extMetaData query parameter in a bundle.
 */
package com.didi.payment.wallet.global.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.payment.wallet.global.utils.WalletRouter;
import com.didi.sdk.util.StringUtils2;

@Router(scheme = ".*", host = "one", path = "/topup_amount")
public class WalletTopupAmountHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request router, @NonNull Result callback) {
        Uri uri = router.getUri();
        if (router.getContext() == null) {
            return;
        }
        // The bundle stays null unless extMetaData is present, so WalletRouter receives either
        // null or a bundle with both keys set.
        Bundle bundle = null;

        String extMetaDataStr = uri.getQueryParameter("extMetaData");
        // For example, "?extMetaData=abc" yields order_type 1 and bundle_key_ext_metadata "abc".
        // An absent or empty value skips the bundle entirely.
        if (!StringUtils2.isEmpty(extMetaDataStr)) {
            bundle = new Bundle();
            bundle.putInt("order_type", 1);
            bundle.putString("bundle_key_ext_metadata", extMetaDataStr);
        }

        WalletRouter.gotoTopupOnlinePay(router.getContext(), bundle, 1771);
    }
}
