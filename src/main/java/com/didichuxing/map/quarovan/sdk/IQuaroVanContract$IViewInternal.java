package com.didichuxing.map.quarovan.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;

import nav.skin.NavSkinView;
import session.MapSession;

/**
 * View operations the presenter needs; the view is also cast to QuaroVanView when attached to the
 * map skin.
 */
public interface IQuaroVanContract$IViewInternal extends IQuaroVanContract$IView {

    void startNavigation();

    //地图
    MapView getMapView();

    MapVendor getMapVendor();

    MapSession getXData();

    View getNavSafeTool();

    View getNavTelephonyBtn();

    //导航
    NavSkinView getNavSkin();
    /**
     * Route start is retried every 100 ms until this returns true.
     */
    boolean isNavStarted();

    Context getApplicationContext();

    Activity getOwnerActivity();

    void setNavVisible(boolean v);

    void setNavSafeTool(View view);
    void setNavTelephonyBtn(View view);

    @Nullable
    View getNavBottomButton();

    void dismissNav();

    void refreshNavView();

    MapSkin getMapSkin();

}
