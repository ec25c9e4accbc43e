package com.didiglobal.driver.home.component.pelretra;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.didiglobal.driver.home.base.HomePresenterGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import driver.home.menu.MessageHallEnterEvent;
import driver.home.menu.MessageHallExitEvent;

/**
 * Presenter of the side tools group (PelreTraComponent): it holds the left and right columns'
 * presenters, and the group stays hidden while the message hall, which covers the home page, is
 * open.
 */
public class PelreTraPresenter extends HomePresenterGroup<PelreTraView> {

    public PelreTraPresenter(Context context) {
        super(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEnterMessageHall(MessageHallEnterEvent event) {
        view.setVisibility(View.GONE);
    }

    @Subscribe
    public void onExitMessageHall(MessageHallExitEvent event) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
