/*
 * Hosts a map inside a screen. onCreate inflates a layout whose fl_map container takes fragments
 * through addMapFragment, and such a fragment hands its QuaroVanView and presenter back through
 * attachQuaroVanView and setPresenter. Once that view's map finishes loading asynchronously,
 * subclasses receive it in onMapEvent. On each resume the status bar text is made dark by day and
 * light at night.
 */
package com.didiglobal.driver.component.teltevex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.didi.common.map.CommonMap;
import com.didi.common.map.OnMapReadyCallback;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;
import com.didiglobal.driver.core.app.base.RawActivity;

import trace.TraceLogger;

import driver.support.StatusBarUtil;

/**
 * 包裹地图的Activity
 */
public abstract class BaseMapActivity extends RawActivity {

    private QuaroVanView quaroVanView;
    private View contentView;
    private View mapContainer;
    private IQuaroVanContract$IPresenter presenter;

    /**
     * The view must be non-null because getMapView is called on it at once; onMapEvent runs only
     * later, when the asynchronous map load reports ready.
     */
    public void attachQuaroVanView(QuaroVanView view) {
        quaroVanView = view;
        quaroVanView.getMapView().getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(CommonMap map) {
                onMapEvent(map);
            }
        });
    }

    /**
     * Receives the map instance once the map attached through attachQuaroVanView is ready.
     */
    public abstract void onMapEvent(CommonMap map);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.enter("com.didiglobal.driver.component.teltevex.BaseMapActivity", "onCreate");
        super.onCreate(savedInstanceState);
        // Turns off the base class's default styling (its title bar) so this layout and the
        // transparent status bar apply.
        hasTitleBar = false;

        // Inflated with a null root, so the layout file's root layout params are not resolved
        // against a parent; setContentView then attaches the view.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_staying_map, null);
        mapContainer = contentView.findViewById(R.id.fl_map);
        setContentView(contentView);
        TraceLogger.exit("com.didiglobal.driver.component.teltevex.BaseMapActivity", "onCreate");
    }

    @Override
    protected void onResume() {
        TraceLogger.enter("com.didiglobal.driver.component.teltevex.BaseMapActivity", "onResume");
        super.onResume();
        //初始化白天用黑色字样的状态栏
        StatusBarUtil.setLightStatusBar(this, !NightModeHelper.isNightModeActive(this));
        TraceLogger.exit("com.didiglobal.driver.component.teltevex.BaseMapActivity", "onResume");
    }

    /**
     * Fragments added here go into fl_map; commitAllowingStateLoss lets the commit run even after
     * state is saved, and the transaction is then not restored with the activity.
     */
    public void addMapFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_map, fragment)
                .commitAllowingStateLoss();
    }

    public QuaroVanView getQuaroVanView() {
        return quaroVanView;
    }

    /**
     * Always true for these map screens; subclasses may override it.
     */
    protected boolean useTransparentStatusBar() {
        return true;
    }

    /**
     * Called by BaseMapFragment with the presenter of the QuaroVanView it has just created.
     */
    public void setPresenter(IQuaroVanContract$IPresenter presenter) {
        this.presenter = presenter;
    }
}
