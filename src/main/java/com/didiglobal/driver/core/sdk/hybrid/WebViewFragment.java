/*
 * Gives HybridFragment its view and an error view. onCreateView inflates the layout and keeps its
 * page_error view; loadUrl2 hides that view and notifyJs shows it, each after calling the empty
 * base method.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WebViewFragment extends HybridFragment {

    protected boolean progressEnabled = true;
    /**
     * Null until onCreateView runs; both overrides use it without a check, so they must only be
     * called after the view exists.
     */
    protected View errorView;

    @Override
    public void loadUrl2(String url) {
        super.loadUrl2(url);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void notifyJs(String funName, int resumeCallbackId, String params) {
        super.notifyJs(funName, resumeCallbackId, params);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View result = inflater.inflate(R.layout.om_base_fragment_webview, container, false);
        errorView = result.findViewById(R.id.page_error);
        return result;
    }
}
