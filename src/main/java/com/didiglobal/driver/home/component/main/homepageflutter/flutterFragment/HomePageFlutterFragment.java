package com.didiglobal.driver.home.component.main.homepageflutter.flutterFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.didi.flutter.nacho.NachoFlutterFragment;
import com.didiglobal.driver.main.mvp.BaseFlutterFragment;

import java.util.HashMap;
import java.util.Map;

import app.flutter3.HomeRoute;

/**
 * The Flutter home page, shown in the home page's Flutter container (HomePageFlutterContainerView)
 * while the Flutter home is on: its page runs the home route on the main engine, and it is ready
 * once its view is attached to the engine's renderer.
 */
public class HomePageFlutterFragment extends BaseFlutterFragment<HomePageFlutterFragmentPresenter> {

    private boolean ready;

    public static HomePageFlutterFragment newInstance() {
        return NachoFlutterFragment.builder(HomePageFlutterFragment.class)
                .initialRoute(HomeRoute.Companion.getHomeRoute())
                .build();
    }

    @Override
    protected HomePageFlutterFragmentPresenter createPresenter() {
        return new HomePageFlutterFragmentPresenter(getContext(), getArguments());
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return superCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttachFlutterEngineRenderer() {
        super.onAttachFlutterEngineRenderer();
        ready = true;
    }

    @Override
    public void onDetachFlutterEngineRenderer() {
        super.onDetachFlutterEngineRenderer();
        ready = false;
    }

    /** Whether the page is attached to the engine and shows. */
    public boolean isReady() {
        return ready;
    }

    /** The parameters that the home's tracking reports with this page (route, page id, state). */
    public Map<String, Object> getTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("route", getInitialRoute());
        params.put("engine_id", getEngineId());
        params.put("ready", ready);
        params.put("added", isAdded());
        return params;
    }
}
