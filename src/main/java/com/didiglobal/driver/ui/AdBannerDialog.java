package com.didiglobal.driver.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.nmodel.NBannerResponse;

/**
 * The home page's full-screen ad banner: the banner's picture, which opens its page, and a close
 * button.
 */
public class AdBannerDialog extends DialogFragment {

    public interface AdItemClickListener {
        void onItemClick(int position);
    }

    public interface AdCloseListener {
        void onClose();
    }

    private NBannerResponse banner;
    private AdItemClickListener itemClickListener;
    private AdCloseListener closeListener;

    public AdBannerDialog() {
    }

    public AdBannerDialog(Context context) {
        this();
    }

    public void setBanner(NBannerResponse banner) {
        this.banner = banner;
    }

    public AdBannerDialog setOnItemClickListener(AdItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public AdBannerDialog setOnCloseListener(AdCloseListener listener) {
        this.closeListener = listener;
        return this;
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.home_ad_banner_dialog, container, false);
        ImageView picture = root.findViewById(R.id.ad_banner_picture);
        if (banner != null && banner.pic_url != null) {
            Glide.with(this).load(banner.pic_url).into(picture);
        }
        picture.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0);
            }
        });
        root.findViewById(R.id.ad_banner_close).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
