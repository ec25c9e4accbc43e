/*
 * Contract for opening a web page by page id with JSON input.
 */
package com.didi.payment.commonsdk.utils;

import androidx.fragment.app.FragmentActivity;

public interface IWebViewStart {
    public static final String WEB_DRIVER_ALIAS = "99Driver";
    public static final String WEB_99PAY_ALIAS = "99Pay";
    void open(FragmentActivity context, String pageId, String inputJson);
}
