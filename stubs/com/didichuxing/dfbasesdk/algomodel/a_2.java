/* Stand-in for the collection SDK's base library (dfbasesdk, not served by any registry): one algorithm model fetch (its business type, SDK version and callback). */
package com.didichuxing.dfbasesdk.algomodel;

import android.content.Context;

public class a_2 {

    /** The fetch's callback: a the model's path, b a step's state, onFail the fetch failed, c too little memory. */
    public interface c_2 {
        void a(int retCode, String path);

        void b(int jumpType, int pressStatus, String desc);

        void onFail(int jumpType);

        void c(int jumpType);
    }

    final Context context;
    final int bizType;
    final String sdkVersion;
    final int jumpType;
    final c_2 callback;

    public a_2(Context context, int bizType, String sdkVersion, int jumpType, c_2 callback) {
        this.context = context;
        this.bizType = bizType;
        this.sdkVersion = sdkVersion;
        this.jumpType = jumpType;
        this.callback = callback;
    }
}
