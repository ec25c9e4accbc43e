/*
 * Builds OneKeyShareInfo records and hands them to ShareLauncher, either as one record for a
 * single platform or as a list of records for a chooser. shareJson, shareInfo and shareSms launch
 * one platform directly and ignore the outcome. shareWithCallback first turns a ShareModel's
 * channel entries into records through addChannels, which dispatches each entry to addChannelInfo
 * or addSmsInfo. It then reports every complete, error or cancel event to the JsCallback as a
 * small JSON object built by notifyResult. Besides the three result codes, no state is shared
 * between calls.
 */
package app.share.bridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.jsbridge2.JsCallback;

import com.didi.onekeyshare.ShareLauncher;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didiglobal.api.share.ShareModel;
import com.didiglobal.api.share.ShareModel.ChannelData;
import com.didiglobal.api.share.ShareModel.ChannelModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareCallbacks;

final class ShareHelper {
    /**
     * These are the result codes put in "share_result": complete is 0 by default, error is 1 and
     * cancel is 2.
     */
    public static int RESULT_COMPLETE;
    public static int RESULT_ERROR = 1;
    public static int RESULT_CANCEL = 2;

    /**
     * Stops silently on null JSON or a null platform. Missing keys become empty strings through
     * optString, and the JSON key "icon" feeds imageUrl.
     */
    public static void shareJson(final Context context, final JSONObject shareJson, SharePlatform shareChannel) {
        if (shareJson == null || shareChannel == null) {
            return;
        }
        OneKeyShareInfo info = new OneKeyShareInfo();
        info.title = shareJson.optString("title");
        info.content = shareJson.optString("content");
        info.url = shareJson.optString("url");
        info.imageUrl = shareJson.optString("icon");
        info.platform = shareChannel;
        // The listener's methods are empty, so refresh, error, cancel and complete events from
        // this share are dropped.
        ShareLauncher.share(context, info, new ShareCallbacks.RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onError(SharePlatform shareChannel) {

            }

            @Override
            public void onCancel(SharePlatform shareChannel) {

            }

            @Override
            public void onComplete(SharePlatform shareChannel) {

            }
        });

    }

    /**
     * Copies the arguments as given, with no null checks, and passes no listener, so the caller
     * never learns the outcome.
     */
    public static void shareInfo(final FragmentActivity context, final String title,
                                 final String content, final String url,
                                 final String icon, final SharePlatform platform) {
        final OneKeyShareInfo info = new OneKeyShareInfo();

        info.title = title;
        info.content = content;
        info.url = url;
        info.imageUrl = icon;
        info.platform = platform;
        ShareLauncher.share(context, info, null);
    }


    /**
     * An absent model or an empty channel list still opens the chooser, just with an empty list.
     */
    public static void shareWithCallback(final FragmentActivity context, final ShareModel model, final JsCallback callback) {
        ArrayList<OneKeyShareInfo> shareList = new ArrayList<>();
        if (model != null && model.channelModels != null && model.channelModels.size() > 0) {
            addChannels(model, shareList);
        }
        final JSONObject json = new JSONObject();

        ShareLauncher.showShareList(context, shareList,
                new ShareCallbacks.ShareResultListener() {
                    @Override
                    public void onComplete(SharePlatform shareChannel) {
                        // Each event is tagged with the library's platform name for the channel it
                        // came from.
                        notifyResult(shareChannel.platformName(), RESULT_COMPLETE, callback);
                    }

                    @Override
                    public void onError(SharePlatform shareChannel) {
                        notifyResult(shareChannel.platformName(), RESULT_ERROR, callback);
                    }

                    @Override
                    public void onCancel(SharePlatform shareChannel) {
                        notifyResult(shareChannel.platformName(), RESULT_CANCEL, callback);
                    }
                });
    }

    public static void shareSms(final FragmentActivity context,
                                final String phone, final String content) {
        final OneKeyShareInfo info = new OneKeyShareInfo();
        info.phone = phone;
        info.smsMessage = content;
        info.platform = SharePlatform.SYSTEM_MESSAGE;
        ShareLauncher.share(context, info, null);
    }

    /**
     * Sends {"share_result": code, "channel": name} to the callback; for example, cancelling on
     * WhatsApp gives share_result 2. A JSONException leaves the object partly filled, and a null
     * callback means nothing is sent.
     */
    private static void notifyResult(String channel, int result, JsCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_result", result);
            json.put("channel", channel);
        } catch (JSONException e) {

        }

        if (callback != null) {
            callback.callback(json);
        }
    }

    private static void addChannels(ShareModel model, ArrayList<OneKeyShareInfo> shareList) {
        if (shareList == null || model == null
                || model.channelModels == null || model.channelModels.size() <= 0) {
            return;
        }

        // Keeps the model's order. Entries with an empty type or null data are skipped, unknown
        // types fall through the default case, and a repeated type adds one record each time.
        for (ChannelModel channelModel : model.channelModels) {
            if (TextUtils.isEmpty(channelModel.type) || channelModel.data == null) {
                continue;
            }
            switch (channelModel.type) {
                case "shareSMS":
                case "shareMessage":
                    addSmsInfo(channelModel.data, shareList);
                    break;
                case "shareWhatsApp":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.WHATSAPP_PLATFORM);
                    break;
                case "shareTwitter":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.TWITTER_PLATFORM);
                    break;
                case "shareFacebook":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.FACEBOOK_PLATFORM);
                    break;
                case "shareLine":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.LINE_PLATFORM);
                    break;
                case "shareEmail":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.EMAIL_PLATFORM);
                    break;
                case "copyLink":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.COPY_LINK_PLATFORM);
                    break;
                case "shareVK":
                    addChannelInfo(channelModel.data, shareList, SharePlatform.VK_PLATFORM);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills a record from the channel's title, URL, icon and content, tags it with the given
     * platform and appends it to the list.
     */
    private static void addChannelInfo(ChannelData data, ArrayList<OneKeyShareInfo> shareList,
                                       SharePlatform platform) {
        if (data == null) {
            return;
        }
        OneKeyShareInfo info = new OneKeyShareInfo();
        info.title = data.share_title;
        info.url = data.share_url;
        info.imageUrl = data.icon;
        info.content = data.share_content;
        info.platform = platform;
        // For copy-link, the URL is also placed in smsMessage.
        if (platform == SharePlatform.COPY_LINK_PLATFORM) {
            info.smsMessage = info.url;
        }
        shareList.add(info);
    }

    /**
     * Only the phone and the content are carried over; the title, URL and icon in the channel data
     * are not used for SMS.
     */
    private static void addSmsInfo(@NonNull ChannelData data, ArrayList<OneKeyShareInfo> shareList) {
        if (data == null) {
            return;
        }
        OneKeyShareInfo info = new OneKeyShareInfo();
        info.phone = data.phone;
        info.smsMessage = data.share_content;
        info.platform = SharePlatform.SYSTEM_MESSAGE;
        shareList.add(info);
    }


}
