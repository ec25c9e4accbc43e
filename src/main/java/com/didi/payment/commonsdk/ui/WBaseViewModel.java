package com.didi.payment.commonsdk.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.payment.commonsdk.net.WBaseResp;

/**
 * Base of the wallet pages' view models: whether a request is under way (the page shows its
 * loading while it is), whether the last one failed on the network, and the server's answer when
 * it refused one (its errmsg is shown).
 */
public class WBaseViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isNetError = new MutableLiveData<>();

    public final MutableLiveData<WBaseResp> errObj = new MutableLiveData<>();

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
