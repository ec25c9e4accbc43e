/*
 * Owns one QuaroVanView per view creation. onCreateView tears down any earlier map, builds and
 * creates a new one, and passes the view and its presenter to a BaseMapActivity host if there is
 * one. Each forwarding method checks mapState and moves it along, so the accepted path is created,
 * started, resumed, paused, stopped and started again. Destroy is accepted from any created state,
 * and calls that arrive in the wrong state are skipped.
 */
package com.didiglobal.driver.component.teltevex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;

/**
 * Forwards fragment lifecycle events to its QuaroVanView, guarded by mapState so each map call
 * runs only from a valid previous state.
 */
public class BaseMapFragment extends Fragment {

    /**
     * 主要记录地图的一部分生命周期事件
     */
    private static final int MAP_STATE_NOT_CREATED = 0;
    private static final int MAP_STATE_STARTED = 1;
    private static final int MAP_STATE_RESUMED = 2;
    private static final int MAP_STATE_PAUSED = 3;
    private static final int MAP_STATE_STOPPED = 4;
    private static final int MAP_STATE_CREATED = 5;

    private QuaroVanView quaroVanView;
    private IQuaroVanContract$IPresenter presenter;
    /**
     * Starts at NOT_CREATED; every map call below is gated on this value and updates it.
     */
    private int mapState = MAP_STATE_NOT_CREATED;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Releases the view left by an earlier onCreateView, when the fragment's view is
        // recreated, before the field is replaced.
        destroyMap();
        // Built with the application context rather than the activity.
        quaroVanView = new QuaroVanView(DriverApplication.getInstance(), true);
        // Passes a null bundle, so the map never restores state saved by the fragment.
        createMap(null);
        presenter = quaroVanView.getPresenter();
        if (getActivity() instanceof BaseMapActivity) {
            BaseMapActivity mapActivity = (BaseMapActivity) getActivity();
            mapActivity.attachQuaroVanView(quaroVanView);
            mapActivity.setPresenter(presenter);
        }

        // createMap has already set CREATED; setting it again keeps startMap in onStart finding
        // CREATED.
        mapState = MAP_STATE_CREATED;

        return quaroVanView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed in onDestroy, so it outlives a destroyed view until the fragment
        // goes away or the next onCreateView tears it down.
        destroyMap();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        onMapLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMap();
    }

    @Override
    public void onStart() {
        super.onStart();
        startMap();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopMap();
    }

    /**
     * 执行地图的onCreate事件
     */
    private void createMap(Bundle bundle) {
        // Only from NOT_CREATED, so a second create without a destroy in between does nothing.
        if (mapState == MAP_STATE_NOT_CREATED) {
            quaroVanView.onCreate(bundle);
            mapState = MAP_STATE_CREATED;
        } else {
            new StringBuilder().append("Map state is ").append(mapState);
        }
    }

    /**
     * 执行地图的onDestroy事件
     */
    private void destroyMap() {
        // Any state but NOT_CREATED counts as created, so destroy also works from the started,
        // resumed, paused or stopped states.
        if (mapState != MAP_STATE_NOT_CREATED) {
            quaroVanView.onDestroy();
            mapState = MAP_STATE_NOT_CREATED;
        } else {
            new StringBuilder().append("Map state is ").append(mapState);
        }
    }

    /**
     * 执行地图的onLowMemory事件
     */
    private void onMapLowMemory() {
        try {
            if (quaroVanView != null && quaroVanView.getMapView() != null) {
                // On low memory the map is told to release memory; any failure is caught so the
                // callback cannot crash the host.
                quaroVanView.getMapView().onLowMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行地图的pause事件
     */
    private void pauseMap() {
        // Only a resumed map is paused; a pause that reaches a map that was started but never
        // resumed leaves it STARTED.
        if (mapState == MAP_STATE_RESUMED) {
            quaroVanView.onPause();
            mapState = MAP_STATE_PAUSED;
        } else {
            new StringBuilder().append("Map state is ").append(mapState);
        }
    }

    /**
     * 执行地图的resume事件
     */
    private void resumeMap() {
        // Resumes from STARTED the first time or from PAUSED on return; a stopped map must be
        // started first, which onStart does before onResume.
        if (mapState == MAP_STATE_STARTED || mapState == MAP_STATE_PAUSED) {
            quaroVanView.onResume();
            mapState = MAP_STATE_RESUMED;
        } else {
            new StringBuilder().append("Map state is ").append(mapState);
        }
    }

    /**
     * 执行地图的start事件
     */
    private void startMap() {
        // CREATED for the first start, STOPPED for a restart. Example: create gives 5, start 1,
        // resume 2, pause 3, stop 4, start 1 again.
        if (mapState == MAP_STATE_CREATED || mapState == MAP_STATE_STOPPED) {
            quaroVanView.onStart();
            mapState = MAP_STATE_STARTED;
        } else {
            new StringBuilder().append("Map state is ").append(mapState);
        }
    }

    /**
     * 执行地图的stop事件
     */
    private void stopMap() {
        // STARTED is accepted too, so a stop that arrives without a resume in between still
        // reaches the map.
        if (mapState == MAP_STATE_PAUSED || mapState == MAP_STATE_STARTED) {
            quaroVanView.onStop();
            mapState = MAP_STATE_STOPPED;
        } else {
            new StringBuilder().append("Map state is ").append(mapState);
        }
    }
}
