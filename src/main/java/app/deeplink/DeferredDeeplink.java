/*
 * On the lifecycle's deferred check, and only on first open, asks VelviVoManager for a deferred
 * deeplink. It then schedules a landing jump to the returned page link, or passes null when no
 * bean came back.
 */
package app.deeplink;

import lifecycle.AppLifecycle;

import velvivo.VelviVoManager;

import driver.pagelink.PageLinkCallback;

public final class DeferredDeeplink implements AppLifecycle.Listener {

    @Override
    public void onDeferredCheck() {
        if (VelviVoManager.firstOpen) {
            VelviVoManager.requestDeferredDeeplinkWithUrl("Deferred Deeplink", null, null, null, null, DeferredDeeplink::reportDeeplink);
        }
    }

    private static final void reportDeeplink(PageLinkCallback.PageLinkBean bean) {
        VelviVoManager.INSTANCE.scheduleLandingJump(bean != null ? bean.getPageLink() : null);
    }
}
