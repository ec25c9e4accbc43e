package com.didiglobal.api.hybrid;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * 文件选择器拉起器
 *
 */
public interface ChooserLauncher {

    /**
     * 拉起器
     *
     * @param webView  WebView 实例
     * @param callback 结果回调通道
     * @param action   文件选择 action
     */
    void launch(WebView webView, ValueCallback<Uri[]> callback, FileChooserAction action);
}
