/*
 * Adapts the ShareService interface to ShareHelper. Each method forwards its arguments unchanged,
 * except that string channel names are first turned into SharePlatform values by toPlatform. share
 * is shareWithListener with no callback, so only shareWithListener can report a result back to a
 * JsCallback. The class keeps no state, so calls may come in any order.
 */
package app.share.bridge;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.onekeyshare.entity.SharePlatform;
import com.didiglobal.api.share.ShareModel;

import app.jsbridge2.JsCallback;
import app.share2.ShareService;

import registry.AutoRegistered;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@AutoRegistered
public final class ShareBridge implements ShareService {

    @Override
    public void shareSms(@Nullable FragmentActivity context, @Nullable final String phone,
                         @Nullable final String content) {
        ShareHelper.shareSms(context, phone, content);
    }

    @Override
    public void shareToPlatform(@Nullable final Context context, @Nullable final JSONObject shareJson,
                                @Nullable final String platform) {
        // An unknown or null name yields UNKNOWN. shareJson still passes that on to the launcher,
        // because it only stops on a null platform.
        SharePlatform p = toPlatform(platform);
        ShareHelper.shareJson(context, shareJson, p);
    }

    @Override
    public void share(@Nullable final FragmentActivity context, @Nullable final ShareModel model) {
        // Passing null means notifyResult still builds each result, but delivers it nowhere.
        shareWithListener(context, model, null);
    }

    @Override
    public void shareWithListener(@Nullable final FragmentActivity context,
                                  @Nullable final ShareModel model,
                                  @Nullable final JsCallback callback) {
        ShareHelper.shareWithCallback(context, model, callback);
    }


    @Override
    public void shareChannel(@Nullable final FragmentActivity context, @Nullable final String title,
                             @Nullable final String content, @Nullable final String url,
                             @Nullable final String icon, @Nullable final String channel) {
        SharePlatform platform = toPlatform(channel);
        ShareHelper.shareInfo(context, title, content, url, icon, platform);
    }

    /**
     * Matches the exact channel names, case-sensitively. Both "shareSMS" and "shareMessage" give
     * SYSTEM_MESSAGE. Null or any other string, e.g. "ShareVK", gives UNKNOWN rather than null.
     */
    private SharePlatform toPlatform(String platform) {
        if (platform != null) {
            switch (platform) {
                case "shareEmail":
                    return SharePlatform.EMAIL_PLATFORM;
                case "shareLine":
                    return SharePlatform.LINE_PLATFORM;
                case "shareTwitter":
                    return SharePlatform.TWITTER_PLATFORM;
                case "shareSMS":
                case "shareMessage":
                    return SharePlatform.SYSTEM_MESSAGE;
                case "copyLink":
                    return SharePlatform.COPY_LINK_PLATFORM;
                case "shareFacebook":
                    return SharePlatform.FACEBOOK_PLATFORM;
                case "shareWhatsApp":
                    return SharePlatform.WHATSAPP_PLATFORM;
                case "shareVK":
                    return SharePlatform.VK_PLATFORM;
            }
        }
        return SharePlatform.UNKNOWN;
    }
}
