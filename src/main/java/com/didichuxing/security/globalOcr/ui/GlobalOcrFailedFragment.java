/*
 * Fragment for a failure screen with a title, a message and two buttons that cannot be left with
 * the back key. newInstance packs the strings, and an optional ViewColor serialized to JSON, into
 * the arguments Bundle; onCreateView reads them back, styles the buttons when a color is present
 * and forwards clicks to the public listener.
 */
package com.didichuxing.security.globalOcr.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import json.JsonUtils;

import util.HawaiiYawHandler;
import app.util2.DrawableUtils;

public class GlobalOcrFailedFragment extends Fragment {
    public FailedListener listener;
    private Button primaryButton;
    private Button secondaryButton;

    public static GlobalOcrFailedFragment newInstance(String msg, String buttonText, GuideResponseResult.ViewColor viewColor) {
        Bundle bundle = new Bundle();

        // The msg parameter is stored under "title" and buttonText under "msg", so onCreateView
        // shows msg as the title and buttonText as the message text.
        bundle.putString("title", msg);
        bundle.putString("msg", buttonText);
        if (viewColor != null) {
            // ViewColor travels as a JSON string in the Bundle; when it is null no key is written
            // and the buttons keep their layout styling.
            String buttonJson = JsonUtils.toJson(viewColor);
            bundle.putString("viewColor", buttonJson);
        }

        GlobalOcrFailedFragment fragment = new GlobalOcrFailedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.global_ocr_fragment_failed, container, false);
        Bundle args = getArguments();
        // Assumes the fragment came from newInstance; without arguments args is null and this
        // dereference throws.
        String title = args.getString("title");
        String msg = args.getString("msg");
        String viewColorJson = args.getString("viewColor");
        GuideResponseResult.ViewColor viewColor = null;
        if (!TextUtils.isEmpty(viewColorJson)) {
            viewColor = JsonUtils.fromJson(viewColorJson, GuideResponseResult.ViewColor.class);
        }

        TextView titleView = mainView.findViewById(R.id.globalocr_failed_tv_title);
        titleView.setText(title);

        TextView messageView = mainView.findViewById(R.id.globalocr_failed_tv_message);
        messageView.setText(HawaiiYawHandler.unescapeLineBreaks(msg));

        primaryButton = mainView.findViewById(R.id.globalocr_failed_btn_primary);
        if (viewColor != null) {
            // The same themeColor feeds both the rounded background and the text color of the
            // primary button.
            primaryButton.setBackground(DrawableUtils.roundedDrawableFromString(viewColor.themeColor));
            primaryButton.setTextColor(DrawableUtils.colorFromString(viewColor.themeColor));
        }


        primaryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is a public field that may be set after creation; clicks before
                // that, or with it null, do nothing.
                if (listener != null) {
                    listener.onPrimaryClick();
                }
            }
        });
        secondaryButton = mainView.findViewById(R.id.globalocr_failed_btn_secondary);
        if (viewColor != null) {
            secondaryButton.setBackground(DrawableUtils.gradientFromColors(viewColor.gradientStartColor, viewColor.gradientEndColor));
        }
        secondaryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondaryClick();
                }
            }
        });
        //拦截返回事件

        mainView.requestFocus();
        // Key events reach this listener only while mainView holds focus, hence the requestFocus
        // call above. Returning true for KEYCODE_BACK consumes both press and release, and every
        // other key returns false and passes on.
        mainView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //表示拦截按键事件，页面不能返回
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        return mainView;
    }

    /**
     * Click callbacks the host implements to react to the two buttons.
     */
    public interface FailedListener {
        void onPrimaryClick();
        void onSecondaryClick();
    }
}
