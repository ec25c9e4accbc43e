/*
 * Turns a URL into a bare asset route and hands it to the Hummer render object. convertUrl keeps
 * only the scheme, host and path and drops any query or fragment. render notifies the listener
 * with the original URL before rendering. accepts returns true for every URL, so this renderer
 * matches anything.
 */
package app.render;

import android.net.Uri;
import android.text.TextUtils;

import com.didi.hummer.HummerRender;

import log.util.LogUtil;

import app.hummer.load.HummerLoadListener;

public class AssetRenderer implements Renderer {
    private String convertUrl(String url) {
        LogUtil.debug("GHmAssetRender", "convertUrl url=" + url);
        Uri uri = Uri.parse(url);
        String scheme = TextUtils.isEmpty(uri.getScheme()) ? "" : String.format("%s://", uri.getScheme());
        String host = TextUtils.isEmpty(uri.getHost()) ? "" : String.format("%s/", uri.getHost());
        String path = TextUtils.isEmpty(uri.getPath()) ? "" : (!TextUtils.isEmpty(host) && uri.getPath().startsWith("/") ? uri.getPath().substring(1) : uri.getPath());
        LogUtil.debug("GHmAssetRender", String.format("convertUrl scheme=%1s,host=%2s,path=%3s", scheme, host, path));
        String pureRouter = String.format("%1s%2s%3s", scheme, host, path);
        if (pureRouter != null) {
            pureRouter = pureRouter.trim();
        }
        LogUtil.debug("GHmAssetRender", "convertUrl pureRouter=" + pureRouter);
        return pureRouter;
    }

    @Override
    public void render(HummerRender hummer, String url, HummerLoadListener listener) {
        String pureAssetPath = convertUrl(url);
        if (listener != null) {
            listener.onRenderStart(url);
        }
        if (hummer != null) {
            hummer.F(pureAssetPath);
        }
    }

    @Override
    public boolean accepts(String url) {
        return true;
    }
}
