/*
 * Shows Hummer page content for the secondary trip-end screen and adds a bridge handler that turns
 * a page request into a compensation confirm on the activity-scoped TripEndViewModel. The handler
 * merges the page's map into the view model's submit parameters, sets the UI state to idle, then
 * starts the confirm call.
 */
package com.didi.gsui.orderflow.tripendv2.cashback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.core.log.DriverLogger;
import app.hummer.load.Invokable;
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult;
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel;
import com.didiglobal.driver.core.sdk.hummer.GDHmFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TripEndSecondaryHummerFragment extends GDHmFragment {

    @Override
    @Nullable
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // Runs on every content-view creation, so a recreated view registers the handler again
        // under the same name.
        registerCompensationSheet();
        return view;
    }

    private void registerCompensationSheet() {
        registerBridgeHandler("requestCompDetailDialog", new Invokable() {
            @Override
            public Object call(Object... objects) {
                DriverLogger.getInstance().logWithDefaultTag( "$tag: showCompensationSheet" );

                // Scoped to the activity, so other fragments of the same activity share this
                // instance and its submit params; requireActivity throws if the fragment is
                // detached.
                TripEndViewModel viewModel = new ViewModelProvider(requireActivity()).get(TripEndViewModel.class);

                // Expects a Map with String keys as the first argument; a null map makes the call
                // do nothing and return null.
                Map map = (Map) objects[0];
                if(map != null) {
                    Set set = map.keySet();
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        // put replaces any earlier value under the same key, so values from the
                        // page override existing params.
                        viewModel.getSubmitParams().put(key, map.get(key));
                    }
                    viewModel.getUiStateLiveData().setValue(new RequestResult.Idle());
                    viewModel.confirmCashBackComp();
                }
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
