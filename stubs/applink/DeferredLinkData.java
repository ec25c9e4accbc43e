/*
 * Stand-in for the deferred app link of the Facebook SDK's app links module (facebook-applinks,
 * not served by the registry reachable here). A deferred link is an ad network's answer for the
 * install that its ad brought, and the ad service is not rebuilt: no ad brings an install here, so
 * every fetch answers no deferred link. Called members only.
 */
package applink;

import android.content.Context;
import android.net.Uri;

public final class DeferredLinkData {

    /** Hears the answer of a fetch: the install's deferred link, or null when it has none. */
    public interface CompletionHandler {
        void onDeferredLinkDataFetched(DeferredLinkData data);
    }

    private DeferredLinkData() {
    }

    /** Answers the install's deferred link: none, as no ad brought this install. */
    public static void fetch(Context context, CompletionHandler handler) {
        handler.onDeferredLinkDataFetched(null);
    }

    /** The page that the link opens; no link is ever made here. */
    public Uri getTargetUri() {
        return null;
    }
}
