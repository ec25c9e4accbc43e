package app.driver.proxy;

import android.app.Activity;
import android.text.TextUtils;

import com.didichuxing.driver.model.NumProtectParams;

import driver.support.ActivityStateChecker;

/**
 * Places the driver's call to the passenger: the protected call goes to the order's protected
 * number, the normal call to the caller's own number. The dialer opens with the number filled in.
 */
public final class NumProtectManager {

    private static final NumProtectManager INSTANCE = new NumProtectManager();

    private NumProtectManager() {
    }

    public static NumProtectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is dialled without an activity or a number.
     */
    public void call(Activity activity, NumProtectParams params, boolean isProtected) {
        if (activity == null || params == null) {
            return;
        }
        String number = isProtected ? params.mPhone : params.mCallerPhone;
        if (TextUtils.isEmpty(number)) {
            return;
        }
        ActivityStateChecker.callPhone(activity, number);
    }

    /**
     * Called when an order is cancelled. The manager keeps no per-order binding (each call reads
     * its number from the params it is given), so there is nothing held for the order to free.
     */
    public void release(String orderId) {
    }
}
