/*
 * Error card showing a message and a single acknowledge button whose label is also passed in as an
 * argument. Tapping the button removes the card through EventParamsFactory and then runs the
 * optional onKnow callback. The back key is consumed while the view has focus, so the button is
 * the way out.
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

import utils.EventParamsFactory;

public class DetectBadFrameFragment extends Fragment {

    /**
     * Optional and read at click time, so it can be set any time before the tap; null means
     * nothing runs after removal.
     */
    private Runnable onKnow;

    public DetectBadFrameFragment() {
    }

    public static DetectBadFrameFragment newInstance(String msg, String iknowText) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("iknowText", iknowText);
        DetectBadFrameFragment detectErrorFragment = new DetectBadFrameFragment();
        detectErrorFragment.setArguments(bundle);
        return detectErrorFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g_sg_take_photo_error_prop_card, container, false);

        Bundle budle = getArguments();
        budle.getString("msg");
        TextView errMsg = view.findViewById(R.id.err_msg);
        errMsg.setText(budle.getString("msg"));
        TextView iknownTag = view.findViewById(R.id.iknow_tag);
        iknownTag.setText(budle.getString("iknowText"));
        // The same view found as iknownTag above is looked up again here to attach the click
        // handler.
        view.findViewById(R.id.iknow_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventParamsFactory.removeFragment(DetectBadFrameFragment.this);
                if (onKnow != null) {
                    onKnow.run();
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

    /**
     * Replaces any earlier callback; passing null turns the callback off.
     */
    public void setOnKnowListener(Runnable onKnow) {
        this.onKnow = onKnow;
    }
}
