/*
 * Shows a title-less dialog where the driver picks a normal call or a protected call for the
 * order. onCreate reads the NumProtectParams from the fragment arguments. onCreateView inflates
 * the layout and binds both buttons to one shared listener. The listener logs the choice, asks
 * NumProtectManager to place the call with the protected flag set to match, and then closes the
 * dialog.
 */
package com.didichuxing.driver.orderflow.orderrunning.phoneselection;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.order.phoneprotect.DriverTracker;
import app.driver.proxy.NumProtectManager;

import com.didichuxing.driver.model.NumProtectParams;

public class OrderPhoneChooseFragment extends DialogFragment {

    NumProtectParams protectParams;

    View protectedCallButton;
    View normalCallButton;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without params from the arguments a tap does nothing and the dialog stays open.
            if (protectParams == null) {
                return;
            }
            int vId = view.getId();
            if (vId == R.id.layout_normal_call) {
                DriverTracker.trackNormalCall();
                NumProtectManager.getInstance().call(getActivity(), protectParams, false);
            } else if (vId == R.id.layout_protected_call) {
                DriverTracker.trackProtectedCall();
                NumProtectManager.getInstance().call(getActivity(), protectParams, true);
            }
            // Dismissing with state loss allowed lets a tap that arrives after the host saved its
            // state still close the dialog without an IllegalStateException.
            dismissAllowingStateLoss();
        }
    };


    private View bindViews(View view) {
        normalCallButton = view.findViewById(R.id.layout_normal_call);
        protectedCallButton = view.findViewById(R.id.layout_protected_call);
        protectedCallButton.setOnClickListener(clickListener);
        normalCallButton.setOnClickListener(clickListener);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The arguments Bundle must be set before the fragment is created, or this line throws. If
        // the key is missing, protectParams stays null and every tap is ignored.
        protectParams = (NumProtectParams) getArguments().getSerializable("num_protect_params");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        return bindViews(inflater.inflate(R.layout.layout_orderphonechoose, container));
    }
}
