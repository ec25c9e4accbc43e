/*
 * Builds the delete target shown while the float ball is dragged. It is a non-clickable layout
 * holding one round close icon, whose pixel size callers set later through setSize and which they
 * reach through getImageView.
 */
package com.didiglobal.driverfloatingwindows.floatview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.didiglobal.driverfloatingwindows.R;

/**
 * 删除区域浮窗
 */

public class DeleteFloatView extends RelativeLayout {
    private Context context;

    private ImageView imageView;

    public DeleteFloatView(Context context) {
        super(context);

        setClickable(false);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_high_parking_poi_close_white_24dp);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setBackgroundResource(R.drawable.bg_exit_circle);

        // The icon starts at 1x1 px, so it is effectively invisible until setSize gives it real
        // dimensions.
        LayoutParams imageViewParams = new LayoutParams(1, 1);
        imageView.setLayoutParams(imageViewParams);
        addView(imageView);
    }

    /**
     * 输入按钮的宽高
     */
    public void setSize(int width, int height) {
        if (imageView != null) {
            // This replaces the params outright, so any layout rules set earlier are dropped.
            imageView.setLayoutParams(new LayoutParams(width, height));
        }
    }

    /**
     * 获取删除区域浮窗的按钮
     */
    public ImageView getImageView() {
        return imageView;
    }
}
