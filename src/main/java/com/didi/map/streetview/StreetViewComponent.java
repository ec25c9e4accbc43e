package com.didi.map.streetview;

import android.content.Context;
import android.view.View;

/**
 * A street view panel that MapStreetView hosts: it gives its layout, binds to the inflated view,
 * follows the view's lifecycle and loads the panorama for a param, answering the callback.
 */
public interface StreetViewComponent {
    void attach(Context context, MapStreetViewParam param, boolean useConfigKey, StreetViewCallback callback);

    int getLayoutId();

    void bindView(View view);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
