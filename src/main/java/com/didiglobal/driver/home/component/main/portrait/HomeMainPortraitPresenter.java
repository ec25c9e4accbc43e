/*
 * Presenter group for the portrait drawer view. When its lifecycle owner is destroyed, it releases
 * the view, which unregisters the view from EventBus and drops its container.
 */
package com.didiglobal.driver.home.component.main.portrait;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.didiglobal.driver.home.base.HomePresenterGroup;

public class HomeMainPortraitPresenter extends HomePresenterGroup<HomeMainPortraitView> {

    public HomeMainPortraitPresenter(Context context) {
        super(context);
    }
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        view.release();
    }

}
