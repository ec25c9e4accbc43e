/*
 * Holds two LiveData values, a chosen PixChannelResp.ChannelEntry and an integer type id, for
 * observers to read; the view model sets neither and both start with no value.
 */
package com.didi.payment.pix.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.payment.pix.home.PixChannelResp;

public class ChannelEntryClickVM extends AndroidViewModel {

    public MutableLiveData<PixChannelResp.ChannelEntry> pixChannel = new MutableLiveData<PixChannelResp.ChannelEntry>();
    public MutableLiveData<Integer> typeId = new MutableLiveData<Integer>();

    public ChannelEntryClickVM(@NonNull Application application) {
        super(application);
    }
}
