// Stand-in for the sign-in SDK's (com.didi.unifylogin) holder of the sign-in service's host. The
// sign-in service is not rebuilt: the host is the address in the login settings (g_2), which
// stays empty, so no call reaches a server.
package com.didi.unifylogin.base.net;

public class PickUpTipsHandler {

    private static final PickUpTipsHandler INSTANCE = new PickUpTipsHandler();

    public static PickUpTipsHandler getInstance() {
        return INSTANCE;
    }

    public String getHostUrl() {
        return g_2.b().c();
    }
}
