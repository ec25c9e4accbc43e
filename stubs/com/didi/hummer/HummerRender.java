package com.didi.hummer;

import com.didi.hummer.render.style.HummerLayout;

import java.util.function.Consumer;

import hummer.factory.HummerContext;

/**
 * Stand-in for the Hummer JavaScript engine's renderer (the engine is not rebuilt here): it runs no
 * script, so every render request (an asset, a url or a script) is reported as failed and the
 * container stays empty.
 */
public class HummerRender {
    private final HummerContext context;
    private final Consumer<Exception> failure;

    public HummerRender(HummerLayout container, Consumer<Exception> failure) {
        this.context = new HummerContext(container);
        this.failure = failure;
    }

    public HummerContext j() {
        return context;
    }

    /** Renders a page from the app's assets. */
    public void F(String assetPath) {
        notLoaded(assetPath);
    }

    /** Renders a page from a url. */
    public void H(String url) {
        notLoaded(url);
    }

    /** Renders a script read from a file. */
    public void E(String script, String sourcePath) {
        notLoaded(sourcePath);
    }

    private void notLoaded(String source) {
        failure.accept(new IllegalStateException("no Hummer engine in this build: " + source + " not loaded"));
    }
}
