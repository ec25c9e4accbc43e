package com.didichuxing.security.challenge.js;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClgWebViewExecutorTest {

    @Test
    public void scriptIsCalledWithItsArgument() throws Exception {
        Field instance = ClgWebViewExecutor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ClgWebViewExecutor executor = ClgWebViewExecutor.getInstance(RuntimeEnvironment.getApplication());
        executor.init();
        shadowOf(Looper.getMainLooper()).idle();
        Field webViewField = ClgWebViewExecutor.class.getDeclaredField("webView");
        webViewField.setAccessible(true);
        WebView webView = (WebView) webViewField.get(executor);

        executor.execute("function(x, d){ return x; }", "'challenge'", "false", new ClgJsExecutorCallback() {
            @Override
            public void onResult(String result) {
            }

            @Override
            public void onMessage(String info) {
            }
        });
        // The script is posted to the main thread from a pool thread.
        for (int i = 0; i < 1500 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("a=function(x, d){ return x; }\na('challenge',false)", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
