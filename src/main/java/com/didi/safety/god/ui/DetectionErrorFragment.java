/*
 * Error card whose message, button label and localAlbum flag come from its arguments bundle under
 * the keys msg, iknowText and localAlbum. Tapping the button removes the card through
 * EventParamsFactory and posts a restart event on EventBus2, choosing which event by that flag.
 * The back key is consumed while the view has focus.
 */
package com.didi.safety.god.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.safety.god.event.RestartDetectionEvent;
import com.didi.safety.god.event.RestartFromBeginningEvent;

import eventbus.EventBus2;

import utils.EventParamsFactory;

public class DetectionErrorFragment extends Fragment {

    public DetectionErrorFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g_sg_take_photo_error_prop_card, container, false);

        Bundle budle = getArguments();
        TextView err_msg = view.findViewById(R.id.err_msg);
        err_msg.setText(budle.getString("msg"));
        // Captured as final for the click listener; an absent key reads as false, so the default
        // outcome is RestartDetectionEvent rather than RestartFromBeginningEvent.
        final boolean localAlbum = budle.getBoolean("localAlbum");
        TextView iknowTag = view.findViewById(R.id.iknow_tag);
        iknowTag.setText(budle.getString("iknowText"));
        view.findViewById(R.id.iknow_tag).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventParamsFactory.removeFragment(DetectionErrorFragment.this);
                if (!localAlbum) {
                    EventBus2.post(new RestartDetectionEvent());
                } else {
                    EventBus2.post(new RestartFromBeginningEvent());
                }
            }
        });
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return view;
    }
}
