package app.driver.proxy;

import app.services.ServiceLocator;

/**
 * The signed-in driver's ids at outside services: the attribution id that AppsFlyer gave this
 * install, from the AppsFlyerHost bound in ServiceLocator ("" with none bound).
 */
public final class UserSession2 {
    private static final UserSession2 INSTANCE = new UserSession2();

    private UserSession2() {
    }

    public static UserSession2 getInstance() {
        return INSTANCE;
    }

    public String getAppsFlyerUid() {
        AppsFlyerHost host = ServiceLocator.of(AppsFlyerHost.class).getFirst();
        return host != null ? host.getUid() : "";
    }
}
