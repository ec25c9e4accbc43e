package host.api;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callback.ActionCallback;

/**
 * @description: 分享 ，二维码，文件等
 */
public interface FileShareHost {

    /**
     * 统一分享弹窗
     *
     * @param activity   activity
     * @param title      分享标题
     * @param content    分享内容－描述
     * @param shareUrl   跳转url
     * @param image      分享图标
     * @param qrShare    二维码分享接口
     * @param imageShare 图片分享接口
     * @param saveImg    保存图片接口
     */
    void showCommonShareWindow(@Nullable Activity activity, @Nullable String title, @Nullable String content, @Nullable String shareUrl, @Nullable String image, @Nullable ActionCallback qrShare, @Nullable ActionCallback imageShare, @Nullable ActionCallback saveImg);

    /**
     * 删除文件
     *
     * @param path 对应文件
     */
    void deleteFile(@NotNull String path);

    /**
     * 二进制转成文件，返回对应文件
     *
     * @param binary byte
     * @param name   文件名
     * @return 对应文件
     */
    @Nullable
    String byteToFile(@NotNull byte[] binary, @NotNull String name);

}
