package com.fenrano.navigation.utils;

import android.content.Context;

public class AppContextHolder {

    private static Context appContext;


    /**
     * 保存应用的 application context
     *
     * @param context 任意 context，取其 application context
     */
    public static void init(Context context) {
        // Keeps the application context instead of the one passed in, so an Activity is not held
        // by this static field.
        appContext = context.getApplicationContext();
    }
}
