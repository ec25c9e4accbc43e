package com.didiglobal.api.hybrid;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The extra query a caller hands the web page reaches the page with the values it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridModelTest {

    @Test
    public void anEncodedParamReachesThePageOnce() {
        Bundle bundle = new Bundle();
        bundle.putString("webview_url", "https://help.example/faq");
        bundle.putString("webview_param", "name=a%20b");
        bundle.putBoolean("webview_extraparam", false);

        Uri url = Uri.parse(new HybridModel.Builder(bundle).build().getUrl());
        assertEquals("a b", url.getQueryParameter("name"));
    }
}
