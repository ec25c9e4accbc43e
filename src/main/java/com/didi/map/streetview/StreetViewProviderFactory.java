/*
 * Builds the street-view panel for callers. createProvider tries to instantiate
 * StreetViewPanelImpl through its public no-argument constructor by reflection, and returns it
 * when it is a StreetViewPanel. If that throws, or the object has another type, it returns an
 * inline fallback whose methods all do nothing, so callers still get a non-null panel.
 */
package com.didi.map.streetview;

import android.content.Context;
import android.view.View;

import streetviewimpl.StreetViewPanelImpl;

/**
 * 全景图操作的Provider工厂函数
 */
public class StreetViewProviderFactory {
    public static StreetViewPanel createProvider(Context context) {
        try {
            // Any exception, such as a missing constructor, is printed and then falls through to
            // the fallback.
            Object realProvider = StreetViewPanelImpl.class.getConstructor().newInstance();
            if(realProvider instanceof StreetViewPanel){
                return (StreetViewPanel)realProvider;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 实例化失败时返回空实现
        return new StreetViewPanel() {
            @Override
            public int getLayoutId() {
                // 0 is not a valid Android resource id, so the fallback offers no layout.
                return 0;
            }

            @Override
            public void bindView(View view) {

            }

            @Override
            public void init(Context context, MapController mapController, boolean isIdleAddressEnable, StreetViewCallback callback) {

            }

            @Override
            public void onCreate() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResume() {

            }


            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }


        };
    }
}
