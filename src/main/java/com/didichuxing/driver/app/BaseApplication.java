/*
 * Keeps one static ViewModelStore so a DriverAppViewModel can live outside any activity or
 * fragment. getViewModel creates the store owner and the model on first use, through the Android
 * factory bound to DriverApplication, and caches both statically. clearViewModel empties the store
 * and drops the cached model, so the next getViewModel call builds a fresh one.
 */
package com.didichuxing.driver.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didichuxing.driver.sdk.DriverApplication;

public class BaseApplication implements ViewModelStoreOwner {

    private static DriverAppViewModel driverViewModel;
    private static BaseApplication instance;

    private ViewModelStore viewModelStore;

    /**
     * Each construction replaces the static instance, so the newest object owns the store that
     * getViewModel and clearViewModel use.
     */
    public BaseApplication() {
        instance = this;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if (null == viewModelStore) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    protected static BaseApplication getInstance() {
        if (null == instance) {
            instance = new BaseApplication();
        }
        return instance;
    }

    public static DriverAppViewModel getViewModel() {
        if (null == driverViewModel) {
            ViewModelProvider.AndroidViewModelFactory factory =
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
            // The provider returns a model already held in the store for this class; the static
            // field only skips that lookup on later calls.
            driverViewModel = new ViewModelProvider(getInstance(), factory)
                    .get(DriverAppViewModel.class);
        }

        return driverViewModel;
    }

    @Deprecated
    public static Application getApplication() {
        return DriverApplication.getInstance();
    }

    public static void clearViewModel() {
        if (null != instance) {
            // ViewModelStore.clear calls onCleared on each stored model; nulling the cache
            // afterwards stops getViewModel from handing out the cleared model.
            instance.getViewModelStore().clear();
            driverViewModel = null;
        }
    }
}
