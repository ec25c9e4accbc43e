/*
 * A URL renderer: accepts tests whether it handles a URL, and render draws it through Hummer.
 */
package app.render;

import com.didi.hummer.HummerRender;

import app.hummer.load.HummerLoadListener;

public interface Renderer {
    void render(HummerRender hummer, String source, HummerLoadListener loadListener);

    boolean accepts(String url);
}
