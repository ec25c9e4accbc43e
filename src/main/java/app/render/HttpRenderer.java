/*
 * Renders remote pages by passing the URL unchanged to the Hummer object. accepts matches any URL
 * that starts with "http", ignoring case, which also covers "https".
 */
package app.render;

import com.didi.hummer.HummerRender;

import app.hummer.load.HummerLoadListener;

public class HttpRenderer implements Renderer {

    @Override
    public void render(HummerRender hummer, String url, HummerLoadListener listener) {
        if (listener != null) listener.onRenderStart(url);
        if (hummer != null) hummer.H(url);
    }

    @Override
    public boolean accepts(String url) {
        return url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https");
    }

}
