/*
 * Full-size preview card showing a bitmap that is either passed directly through setBitmap or
 * decoded from the file path that newInstance stores under the img argument. The got-it button
 * removes the card through EventParamsFactory, and the back key is consumed while the view has
 * focus.
 */
package com.didi.safety.god.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import utils.EventParamsFactory;

public class ZoomInImageFragment extends Fragment {

    /**
     * Kept across view recreation; once set or decoded, the file is not read again.
     */
    private Bitmap bitmap;

    public ZoomInImageFragment() {
    }

    public static ZoomInImageFragment newInstance(String img) {
        Bundle bundle = new Bundle();
        bundle.putString("img", img);
        ZoomInImageFragment zoomInImageFragment = new ZoomInImageFragment();
        zoomInImageFragment.setArguments(bundle);
        return zoomInImageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g_sg_preview_big_card, container, false);
        Bundle budle = getArguments();
        ImageView imgView = view.findViewById(R.id.imgView);
        // A bitmap given through setBitmap takes priority over the path; if decoding fails,
        // decodeFile returns null and the image view is left empty.
        if (bitmap == null && budle != null) {
            bitmap = BitmapFactory.decodeFile(budle.getString("img"));
        }
        imgView.setImageBitmap(bitmap);

        view.findViewById(R.id.got_it_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventParamsFactory.removeFragment(ZoomInImageFragment.this);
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
     * Must be called before onCreateView to take priority over the path argument.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
