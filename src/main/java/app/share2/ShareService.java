package app.share2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.api.share.ShareModel;

import app.jsbridge2.JsCallback;

import app.alias.Alias;

import org.json.JSONObject;

/**
 * 组件代理接口
 */
@Alias(alias = "comp_share")
public interface ShareService {
    /**
     * 分享接口
     * @param activity activity
     * @param model 分享模型
     */
    void share(FragmentActivity activity, ShareModel model);

    /**
     * 渠道分享
     * @param activity activity
     * @param channel 渠道名称
     * @param shareTo 分享副本名称
     * @param coverUrl cover 图地址
     * @param qrUrl 二维码地址
     * @param platform 平台
     */
    void shareChannel(FragmentActivity activity, String channel, String shareTo, String coverUrl, String qrUrl, String platform);

    /**
     * 分享回调通知
     * @param activity activity
     * @param model 参数
     * @param callback 回调
     */
    void shareWithListener(FragmentActivity activity, ShareModel model, JsCallback callback);

    /**
     * 短信分享
     * @param activity activity
     * @param content 内容
     * @param phone 电话号码
     */
    void shareSms(FragmentActivity activity, String content, String phone);

    /**
     * 分享到指定渠道
     * @param context context
     * @param param 参数
     * @param platform 平台
     */
    void shareToPlatform(Context context, JSONObject param, String platform);
}
