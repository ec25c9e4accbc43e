/*
 * Handles push messages for key 6001. Each message body is parsed as a URI and routed through
 * SchemeRouter with the application context and finish set to false; any exception is printed and
 * dropped.
 */
package com.didiglobal.driver.core.support.manager;

import android.content.Context;
import android.net.Uri;

import com.didichuxing.driver.sdk.DriverApplication;

import app.push2.MessageHandler;

import registry.AutoRegistered;

@AutoRegistered
public class SchemeHandler implements MessageHandler {

    @Override
    public void handle(String message) {
        try {
            Context context = DriverApplication.getInstance().getApplicationContext();
            SchemeRouter.getInstance().processSchemeUri(context, Uri.parse(message), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int key() {
        return 6001;
    }
}
