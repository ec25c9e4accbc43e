package com.didiglobal.driver.home.component.pelretra.left;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.didiglobal.driver.home.base.HomePresenterGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import driver.home.menu.IndexSettingEvent;

/**
 * Presenter of the side tools' left column: it holds the presenters of the components that the
 * column hosts (the safety tools) and refreshes the column's tool menu whenever the home page posts
 * the menu settings it fetched.
 */
public class LeftSidePresenter extends HomePresenterGroup<LeftSideView> {

    public LeftSidePresenter(Context context) {
        super(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onIndexSettingAction(IndexSettingEvent event) {
        // The menu reads the settings that the home page kept in SettingInfoHolder.
        view.updateTools();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy(owner);
    }
}
