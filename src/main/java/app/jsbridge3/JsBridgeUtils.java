/*
 * Reads script files from the app's assets and injects them into a WebView as `javascript:` URLs,
 * and turns a bridge request URL into a `JsRequest` built from its query parameters. `readAsset`
 * opens the asset and passes the stream to `readStream`. A stream that could not be opened arrives
 * there as null and yields an empty string.
 */
package app.jsbridge3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import strings.StringResources;

/**
 * 工具类
 */
public class JsBridgeUtils {
    /**
     * 读取 assets 下面的 js 文件
     *
     * @param context 上下文
     * @param fileName js 文件路径名称
     * @return 文件内容，文件打不开时返回空字符串
     */
    public static String readAsset(Context context, String fileName) {
        // If `open` throws, this stays null, so `readStream` returns an empty string instead of
        // the exception reaching the caller.
        InputStream stream = null;

        try {
            stream = context.getAssets().open(fileName);
        } catch (IOException err) {
            err.printStackTrace();
        }

        return readStream(stream);
    }

    /**
     * 读取输入流
     *
     * @param stream 文件流
     * @return 流内容，读取出错时返回 null
     */
    private static String readStream(InputStream stream) {
        // A null stream means the asset could not be opened, so the result is empty rather than
        // null.
        if (stream == null) {
            return "";
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;

            // Lines are rejoined with "\n" after each one, so "a\r\nb" becomes "a\nb\n" and the
            // last line always gains a newline.
            do {
                line = reader.readLine();
                if (line != null) {
                    builder.append(line);
                    builder.append("\n");
                }
            } while(line != null);

            reader.close();
            stream.close();

            return builder.toString();
        } catch (Exception err) {
            err.printStackTrace();
            return null;
        } finally {
            // Runs on every path, so the stream is closed even when reading throws; close errors
            // are ignored.
            try {
                stream.close();
            } catch (IOException err) {}
        }
    }

    /**
     * 解析请求
     *
     * @param href 字符串数据
     * @return 请求对象，href 为空时返回 null
     */
    public static JsRequest parseRequest(String href) {
        // Null or empty input gives null, so callers must check the result.
        if (TextUtils.isEmpty(href)) {
            return null;
        }

        Uri uri = Uri.parse(href);
        JsRequest request = new JsRequest();
        request.setName(StringResources.getString(11));
        request.setModule(uri.getQueryParameter("module"));
        request.setMethod(uri.getQueryParameter("method"));
        request.setArguments(uri.getQueryParameter("arguments"));
        request.setUrl(href);

        return request;
    }

    /**
     * Loads the asset text as a `javascript:` URL, so the script runs in the page that is
     * currently loaded.
     */
    public static void loadScript(WebView webView, String fileName) {
        final String script = readAsset(webView.getContext(), fileName);
        webView.loadUrl("javascript:" + script);
    }
}
