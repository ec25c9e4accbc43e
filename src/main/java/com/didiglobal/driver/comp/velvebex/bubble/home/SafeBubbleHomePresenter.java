/*
 * Drives a SafeBubbleHomeView from events on the default EventBus, which dispatches each event by
 * type to the matching onDataChange overload. An SFDetailBean is bound to the view. OptionalText
 * and EmptyState events ask SafetyToolkitCenter to fetch detail, by the text's value or by null.
 * onCreate clears SafetyToolkitCenter, then registers this presenter and its voice listener, and
 * onDestroy undoes both registrations, so every create needs a matching destroy.
 */
package com.didiglobal.driver.comp.velvebex.bubble.home;

import android.os.Bundle;

import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import textutil.EmptyState;
import textutil.OptionalText;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.BasePresenter;

public class SafeBubbleHomePresenter extends BasePresenter<SafeBubbleHomeView> {

    /**
     * Added to VoiceFacade in onCreate and removed in onDestroy; both calls pass this same field.
     */
    private VoiceApi.Listener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafetyToolkitCenter.clear();

        EventBus.getDefault().register(this);
        VoiceFacade.getInstance().addListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        VoiceFacade.getInstance().removeListener(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (view != null && view.getView() != null) {
            view.getView().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null && view.getView() != null) {
            view.getView().onResume();
        }
    }

    @Subscribe
    public void onDataChange(SFDetailBean bean) {
        // A null detail is dropped, leaving whatever the view last bound.
        if (bean == null) {
            return;
        }
        if (view != null) {
            view.bindData(bean);
        }
    }

    @Subscribe
    public void onDataChange(OptionalText bean) {
        SafetyToolkitCenter.fetchDetailById(bean.getValue());
    }

    @Subscribe
    public void onDataChange(EmptyState state) {
        SafetyToolkitCenter.fetchDetailById(null);
    }

    protected SafeBubbleHomePresenter() {
        super(null);
    }
}
