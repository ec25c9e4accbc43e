// Stand-in for the sign-in SDK's (com.didi.unifylogin) login settings: the flags and the country
// code that the app hands it, and the address of the sign-in service. The sign-in service is not
// rebuilt; its address stays empty until set, so no request reaches a server by itself.
package com.didi.unifylogin.base.net;

public class g_2 {

    private static final g_2 INSTANCE = new g_2();

    private static boolean autoLogin;
    private static boolean silentMode;
    private static boolean forceRefresh;
    private static String countryCode = "";

    private volatile String serviceUrl = "";

    public static g_2 b() {
        return INSTANCE;
    }

    /** The sign-in service's address. */
    public String c() {
        return serviceUrl;
    }

    public static void d(String code) {
        countryCode = code;
    }

    public static void e(boolean value) {
        autoLogin = value;
    }

    public static void f(boolean value) {
        silentMode = value;
    }

    public static void g(boolean value) {
        forceRefresh = value;
    }
}
