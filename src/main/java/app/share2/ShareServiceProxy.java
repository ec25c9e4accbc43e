/*
 * Singleton `ShareService` that forwards each call to the implementation found in
 * `ComponentRegistry`. Before forwarding, it asks the registry whether the call is intercepted for
 * this component's alias; if so, it shows a component error and drops the call. Most methods are
 * checked by option name alone, while the two channel methods also check the platform value. The
 * target and alias are resolved once, when the singleton is created.
 */
package app.share2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.api.share.ShareModel;

import app.jsbridge2.JsCallback;

import app.intercept.ComponentRegistry;

import app.alias.Alias;

import org.json.JSONObject;

/**
 * 代理组件
 */
public final class ShareServiceProxy implements ShareService {
    /**
     * May be null if the registry has no implementation, in which case calls that are not
     * intercepted do nothing.
     */
    private final ShareService target;
    private final String alias;

    /**
     * 代理分享接口
     * @param activity activity
     * @param model 分享模型
     */
    @Override
    public final void share(FragmentActivity activity, ShareModel model) {
        // `share` and `shareWithListener` both check "showSharePopupMenu", so one interception
        // rule blocks both.
        boolean intercepted = hasOption("showSharePopupMenu");
        if (intercepted) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }

        if (target != null && !intercepted) {
            target.share(activity, model);
        }
    }

    /**
     * 代理渠道分享
     * @param activity activity
     * @param channel 渠道名称
     * @param shareTo 分享副本名称
     * @param coverUrl cover 图地址
     * @param qrUrl 二维码地址
     * @param platform 平台
     */
    @Override
    public final void shareChannel(
        FragmentActivity activity,
        String channel,
        String shareTo,
        String coverUrl,
        String qrUrl,
        String platform
    ) {
        // Intercepting depends on the "platform" argument; `shareToPlatform` uses the same
        // "shareChannel" rule, so blocking a platform blocks both methods.
        boolean intercepted = hasChannelOption("shareChannel", "platform", platform);
        if (intercepted) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }

        if (target != null && !intercepted) {
            target.shareChannel(activity, channel, shareTo, coverUrl, qrUrl, platform);
        }
    }

    /**
     * 代理分享回调
     * @param activity activity
     * @param model 参数
     * @param callback 回调
     */
    @Override
    public final void shareWithListener(FragmentActivity activity, ShareModel model, JsCallback callback) {
        boolean intercepted = hasOption("showSharePopupMenu");
        if (intercepted) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }

        if (target != null && !intercepted) {
            target.shareWithListener(activity, model, callback);
        }
    }

    /**
     * 代理短信分享
     * @param activity activity
     * @param content 内容
     * @param phone 电话号码
     */
    @Override
    public final void shareSms(FragmentActivity activity, String content, String phone) {
        // Short message sharing has its own option name, separate from the popup-menu rule.
        boolean intercepted = hasOption("shareSms");
        if (intercepted) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }

        if (target != null && !intercepted) {
            target.shareSms(activity, content, phone);
        }
    }

    /**
     * 代理分享到指定渠道
     * @param context context
     * @param param 参数
     * @param platform 平台
     */
    @Override
    public final void shareToPlatform(Context context, JSONObject param, String platform) {
        // Uses the same rule as `shareChannel`, so the `param` contents play no part in the
        // decision.
        boolean intercepted = hasChannelOption("shareChannel", "platform", platform);
        if (intercepted) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }

        if (target != null && !intercepted) {
            target.shareToPlatform(context, param, platform);
        }
    }

    /**
     * Runs once, when the holder class is first initialized, so an implementation registered after
     * that is never picked up.
     */
    private ShareServiceProxy() {
        ShareService service = ComponentRegistry.INSTANCE.getService(ShareService.class);
        target = service;
        alias = ShareService.class.getAnnotation(Alias.class).alias();
    }

    /**
     * JVM class initialization creates the instance lazily and only once, without explicit
     * locking.
     */
    private static final class InstanceHolder {
        static final ShareServiceProxy INSTANCE = new ShareServiceProxy();
    }

    /**
     * 获取单例对象
     * @return 单例
     */
    public static final ShareServiceProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private boolean hasOption(String name) {
        return ComponentRegistry.INSTANCE.shouldInterceptMethod(alias, name);
    }

    /**
     * The registry gets the option name plus one key and value, so interception can be limited to
     * particular argument values.
     */
    private boolean hasChannelOption(String name, String key, Object value) {
        return ComponentRegistry.INSTANCE.shouldInterceptParam(alias, name, key, value);
    }
}
