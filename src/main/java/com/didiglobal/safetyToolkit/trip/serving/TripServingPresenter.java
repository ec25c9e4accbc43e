/*
 * On monitor model events, the presenter sets the serving view's title text and visibility, then
 * forces a status-7 update.
 */
package com.didiglobal.safetyToolkit.trip.serving;

import android.view.View;

import com.didiglobal.driver.comp.velvebex.model.DriverMonitorModel;

import mvp.BasePresenter;

import app.holder.MonitorModelHolder;

import org.greenrobot.eventbus.Subscribe;

public class TripServingPresenter extends BasePresenter<SFTripServingView> {

    @Subscribe
    public void onMonitorStatusChanged(MonitorModelHolder holder) {
        DriverMonitorModel model = holder.monitorModel;
        if (model != null) {
            view.updateTitle(model.text_bubble);
            view.setTitleVisibility(View.VISIBLE);
        } else {
            view.setTitleVisibility(View.GONE);
        }
        // Status 7 is the only status whose update applies titleVisibility, so the setters above
        // must run before this call.
        view.updateBubbleStatus(7);
    }

    protected TripServingPresenter() {
        super(null);
    }
}
