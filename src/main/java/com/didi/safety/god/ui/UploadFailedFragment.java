/*
 * Upload-failure card configured through chained setters for message, button text and button
 * background before it is added. Tapping the button removes the card through EventParamsFactory
 * and posts RestartDetectionEvent on EventBus2. The values live in plain fields rather than the
 * arguments bundle, and the back key is consumed while the view has focus.
 */
package com.didi.safety.god.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.safety.god.event.RestartDetectionEvent;

import eventbus.EventBus2;

import utils.EventParamsFactory;

public class UploadFailedFragment extends Fragment {

    /**
     * Set through the setters below, which return this so calls can be chained after newInstance;
     * they must run before onCreateView reads them, and a null leaves the text view empty.
     */
    private String message = null;
    private String buttonText = null;
    @DrawableRes
    private int buttonBackground = R.drawable.g_sg_btn_blue_bg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g_sg_upload_error_prop_card, container, false);
        TextView msgView = view.findViewById(R.id.err_msg);
        msgView.setText(message);
        TextView buttonView = view.findViewById(R.id.iknow_tag);
        buttonView.setText(buttonText);
        buttonView.setBackgroundResource(buttonBackground);
        buttonView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap both removes the card and posts the restart; this card has no other
                // outcome.
                EventParamsFactory.removeFragment(UploadFailedFragment.this);
                EventBus2.post(new RestartDetectionEvent());
            }
        });
        // Focus is requested so the key listener below receives the back key and consumes it.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return view;
    }

    public static UploadFailedFragment newInstance() {
        return new UploadFailedFragment();
    }

    public UploadFailedFragment setButtonBackground(int buttonBackground) {
        this.buttonBackground = buttonBackground;
        return this;
    }

    public UploadFailedFragment setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public UploadFailedFragment setMessage(String message) {
        this.message = message;
        return this;
    }
}
