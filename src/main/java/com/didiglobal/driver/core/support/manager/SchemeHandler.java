package com.didiglobal.driver.core.support.manager;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import messaging.SchemeMessageDispatcher;

import app.push2.MessageHandler;

import registry.AutoRegistered;

@AutoRegistered
public class SchemeHandler implements MessageHandler {

    @Override
    public void handle(String message) {
        try {
            Context context = DriverApplication.getInstance().getApplicationContext();
            SchemeMessageDispatcher.getInstance().dispatch(context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int key() {
        return 6001;
    }
}
