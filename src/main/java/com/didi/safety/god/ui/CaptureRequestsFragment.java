/*
 * Card that shows a capture requirement: an image loaded from a URL or a drawable resource, a
 * title and HTML-formatted requirement text, all read from the argument keys set by newInstance.
 * When the host activity implements Lifecycle2, the card calls onRequestsShown once the activity
 * is created and onRequestsDismissed when its view is destroyed, so the host can track when the
 * card is on screen. The got-it button removes the card through EventParamsFactory, and the view
 * consumes the back key, so that button is the way to close it.
 */
package com.didi.safety.god.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.drawable.Lifecycle2;

import imageloader.ImageLoader;

import utils.EventParamsFactory;

public class CaptureRequestsFragment extends Fragment {

    private Lifecycle2 callback;

    public CaptureRequestsFragment() {
    }

    /**
     * A gif value of 0 means no drawable resource, and onCreateView then loads the image from
     * imgUrl instead.
     */
    public static CaptureRequestsFragment newInstance(String imgUrl, String title, String req, int gif) {
        Bundle bundle = new Bundle();
        bundle.putString("img", imgUrl);
        bundle.putString("title", title);
        bundle.putString("req", req);
        bundle.putInt("gif", gif);
        CaptureRequestsFragment captureRequestsFragment = new CaptureRequestsFragment();
        captureRequestsFragment.setArguments(bundle);
        return captureRequestsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Hosts that do not implement Lifecycle2 get neither callback, because callback stays
        // null.
        if (activity instanceof Lifecycle2) {
            callback = (Lifecycle2) activity;
            callback.onRequestsShown();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g_sg_upload_success_prop_card, container, false);

        Bundle budle = getArguments();
        ImageView imgView = view.findViewById(R.id.big_img);
        String imgUrl = budle.getString("img");
        int gifId = budle.getInt("gif");
        if (gifId == 0) {
            ImageLoader.with(getActivity()).loadUrl(imgUrl).into(imgView);
        } else {
            ImageLoader.with(getActivity()).loadResource(gifId).into(imgView);
        }
        TextView titleView = view.findViewById(R.id.sg_dialog_title);
        titleView.setText(budle.getString("title"));

        TextView reqView = view.findViewById(R.id.sg_dialog_req_text);
        // The req string is parsed as HTML, so markup in it is rendered rather than shown
        // literally.
        reqView.setText(Html.fromHtml(budle.getString("req")));

        view.findViewById(R.id.got_it_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventParamsFactory.removeFragment(CaptureRequestsFragment.this);
            }
        });
        // Focus is requested so the key listener below receives key events; returning true for
        // KEYCODE_BACK consumes both its down and up events.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callback != null) {
            callback.onRequestsDismissed();
        }
    }
}
