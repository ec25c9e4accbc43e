/*
 * Dialog that shows a title, detail text and an optional icon taken from its arguments, records a
 * view event with the order id, and closes itself after five seconds. onCreateView creates a
 * main-thread Handler, and onViewCreated posts the delayed close to it. onDismiss clears every
 * pending callback on that Handler, so neither the close nor its event runs once the dialog is
 * gone.
 */
package com.didi.gsui.orderflow.orderrunning.modifytravel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didiglobal.driver.R;
import androidx.fragment.app.DialogFragment;

import com.didiglobal.driver.core.support.util.FragmentHelper;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

public class ModifyTravelDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no title bar; the second argument is the theme resource.
        setStyle(STYLE_NO_TITLE, 2131887127);
    }

    private Handler handler;
    private String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Created here, before onViewCreated posts to it and onDismiss clears it.
        handler = new Handler(Looper.getMainLooper());
        return inflater.inflate(2131494064, container);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            TextView mTitleView = view.findViewById(R.id.title);
            TextView mDetailContentView = view.findViewById(2131297491);
            mTitleView.setText(bundle.getString("params_title"));
            mDetailContentView.setText(bundle.getString("params_detail"));

            // 0 means no icon was given, so the layout's own image stays.
            int resId = bundle.getInt("params_icon_resource_id", 0);
            if (resId != 0) {
                ImageView mIconView = view.findViewById(R.id.icon);
                mIconView.setImageResource(resId);
            }

            // Stays null when there are no arguments, and both events then carry a null order id.
            orderId = bundle.getString("params_oid");

            Map<String, Object> params = new HashMap<>();
            params.put("order_id", orderId);
            OmegaSDKAdapter.trackEvent("ibt_gd_routeupdate_view_sw", params);
        }


        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // The close event below is tracked even when closeIfActive returns without
                // removing anything.
                closeIfActive();

                Map<String, Object> params = new HashMap<>();
                params.put("order_id", orderId);
                OmegaSDKAdapter.trackEvent("ibt_gd_routeupdate_close_ck", params);
            }
        };

        // The dialog removes itself 5000 ms after its view is created unless it is dismissed
        // first.
        handler.postDelayed(runnable, 5000);
    }


    private void closeIfActive() {
        // Skips removal when there is no host activity, the activity is finishing, or this
        // fragment is detached or already being removed.
        if (getActivity() == null
                || getActivity().isFinishing()
                || isDetached()
                || isRemoving()) {
            return;
        }

        FragmentHelper.getInstance().removeFragment(getActivity(), this);

    }
}
