/*
 * Maps the running app's package name to a numeric client ID. obtainClientId reads the package
 * from the Context and checks it against fixed package names through isBelongToPackage. The checks
 * run in order: passenger, driver, soda, then 99pay. The class is a singleton with a private
 * constructor, and its instance holds no state.
 */
package com.didi.payment.marketing.args;

import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 不同产品线对应的客户端 ID
 * <p>
 * 1：乘客端
 * 2：司机端
 * 4：soda
 * 6：99pay
 * 其余为 0
 */
public final class MarketingClient {
    @NotNull
    public final static MarketingClient INSTANCE = new MarketingClient();

    @NotNull
    private final static String BRAZIL_PASSENGER = "com.taxis99";
    @NotNull
    private final static String BRAZIL_DRIVER = "com.app99.driver";
    @NotNull
    private final static String BRAZIL_99PAY = "com.pribeno.wallet";
    @NotNull
    private final static String GLOBAL_PASSENGER = "com.didiglobal.passenger";
    @NotNull
    private final static String GLOBAL_DRIVER = "com.didiglobal.driver";
    @NotNull
    private final static String GLOBAL_SODA = "com.xiaojukeji.didi.global.customer";


    /**
     * Exact-match test that returns true only when current equals one of sources. Equal strings
     * also pass the contains check. A null or empty current gives false, and so does an empty
     * sources list.
     */
    private boolean isBelongToPackage(String current, String... sources) {
        if (current == null || current.isEmpty()) {
            return false;
        }
        for (String str : sources) {
            if (TextUtils.equals(current, str) && str.contains(current)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for the three global package names; a null context or package name gives false.
     */
    private boolean isGlobalClient(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        if (packageName == null) {
            return false;
        }
        return isBelongToPackage(packageName, GLOBAL_PASSENGER, GLOBAL_DRIVER, GLOBAL_SODA);
    }

    /**
     * True only for the three Brazil package names; a null context or package name gives false.
     */
    private boolean isBrazilClient(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        if (packageName == null) {
            return false;
        }
        return isBelongToPackage(packageName, BRAZIL_PASSENGER, BRAZIL_DRIVER, BRAZIL_99PAY);
    }

    /**
     * Returns null when there is no context or package name. Otherwise it returns 1, 2, 4 or 6 for
     * the first match, or 0 for any other package. Example: "com.app99.driver" fails the passenger
     * test and matches the driver test, giving 2.
     */
    @Nullable
    public static Integer obtainClientId(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        String packageName = context.getPackageName();
        if (packageName == null) {
            return null;
        }
        MarketingClient instance = INSTANCE;
        return instance.isBelongToPackage(packageName, BRAZIL_PASSENGER, GLOBAL_PASSENGER) ? 1
                : instance.isBelongToPackage(packageName, BRAZIL_DRIVER, GLOBAL_DRIVER) ? 2
                : instance.isBelongToPackage(packageName, GLOBAL_SODA) ? 4
                : instance.isBelongToPackage(packageName, BRAZIL_99PAY) ? 6
                : 0;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private MarketingClient() {
    }
}
