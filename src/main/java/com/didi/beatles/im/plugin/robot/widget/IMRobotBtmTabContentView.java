/*
 * Builds a bottom tab with an icon and a label, picking one of two image sets by a theme flag
 * fixed at construction. While the tab is unselected, the icon loads an animated image from a
 * remote address and shows a local drawable until it arrives. Once the tab is selected, the icon
 * shows a static pressed drawable instead. setSelected switches between the two states, and the
 * loader's success callback reapplies the pressed drawable so a late load cannot override a
 * selection.
 */
package com.didi.beatles.im.plugin.robot.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.beatles.im.plugin.street.R;
import com.didi.beatles.im.protocol.host.IMTabInvokeEnv;

import imageloader.GenericNaviController;
import imageloader.ImageLoader;

/**
 * info: robotTab布局加载
 */
public class IMRobotBtmTabContentView extends RelativeLayout {

    private static final String TAG = IMRobotBtmTabContentView.class.getSimpleName();

    private ImageView ivIcon;
    private TextView tvText;

    /**
     * True only when an env is supplied and its plugin theme equals 1. Because it is final, the
     * image set stays fixed for the life of the view.
     */
    private final boolean isHelperTheme;



    public IMRobotBtmTabContentView(Context context, AttributeSet attrs) {
        // Layout inflation uses this constructor, which passes no env, so such views always use
        // the default image set.
        this(context, attrs, null);
    }

    public IMRobotBtmTabContentView(Context context, AttributeSet attrs, @Nullable IMTabInvokeEnv env) {
        super(context, attrs);
        this.isHelperTheme = env != null && env.getPluginTheme() == 1;
        inflate(context, R.layout.im_layout_bottom_robot_tab, this);
        ivIcon = findViewById(R.id.iv_icon);
        tvText = findViewById(R.id.tv_text);
        // Starts in the unselected look; a later setSelected(true) replaces the icon.
        initGif();
    }

    /**
     * super runs first so the child icon already carries the new selected state before the images
     * are chosen. Deselecting starts the remote load again.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selected) {
            initSelectRes();
        }else{
            initGif();
        }
    }

    private void initGif() {
        if(isHelperTheme){
            loadGif("https://static.didialift.com/pinche/gift/a28608abc76d94aa2ec351e380f8992d-6ecf5d0d49c09c3e337014806c4e9ba0", R.drawable.im_main_robot_tab_gift_nor_helper);
        }else{
            loadGif("https://static.didialift.com/pinche/gift/3c21c5b2a57e8850f665b7748b410fbe-ffdaf6f2219ac559bd75dd3e0866fe99",R.drawable.im_main_robot_tab_gift_nor);
        }
    }

    private void initSelectRes() {
        if(isHelperTheme){
            ivIcon.setImageResource(R.drawable.im_main_robot_tab_gift_pre_helper);
        }else{
            ivIcon.setImageResource(R.drawable.im_main_robot_tab_gift_pre);
        }
    }

    private void loadGif(@NonNull String url, @DrawableRes int resId){
        ImageLoader
                .getInstance()
                .load(url, ivIcon, resId, new GenericNaviController() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The load can finish after the tab was selected; without this check the
                        // animated image would cover the pressed drawable.
                        if(ivIcon !=null && ivIcon.isSelected()){
                            initSelectRes();
                        }
                    }

                    @Override
                    public void onStart() {}

                    @Override
                    public void onFailed() {
                        // Shows the local unselected drawable for the current theme.
                        ivIcon.setImageResource(resId);
                    }
                });
    }

}
