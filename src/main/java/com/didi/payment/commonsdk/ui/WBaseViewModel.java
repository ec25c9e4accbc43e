package com.didi.payment.commonsdk.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Base of the wallet pages' view models: whether a request is under way (the page shows its
 * loading while it is) and whether the last one failed on the network.
 */
public class WBaseViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isNetError = new MutableLiveData<>();

    public WBaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> isNetError() {
        return isNetError;
    }

    /** Loads the page's data; pages call it when they open. */
    public void loadData() {
    }
}
