/*
 * Concrete guide page view. attach binds the layout's views by id and registers this object as
 * click listener for the cancel view, the background, the voice icon and the action button. The
 * setters then fill those views from card data. Clicks are mapped by view id to
 * GuideActionListener calls, with background taps throttled. attach must run before the setters,
 * since several of them use the bound views without a null check.
 */
package app.guide3;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import app.util2.DrawableUtils;
import guideutil.TextFormatter;

import imageloader.ImageLoader;

public class GuideView extends GuideBaseView implements View.OnClickListener {

    private View rootView;
    private ImageView imageView;
    private TextView hintTitleView;
    private TextView hintView;
    private Button actionButton;
    private TextView subtitleView;
    private ImageView previewImage;
    private ImageView bottomImage;
    private View statusView;

    /**
     * Time in ms of the last accepted background tap. Starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    @Override
    public int getLayout() {
        return R.layout.guide_sf_landmark_activity;
    }

    /**
     * Needs attach first, since rootView is used without a check. The button gets a rounded
     * background and a text color, both from the same theme color string.
     */
    @Override
    public void setViewColor(GuideResponseResult.ViewColor unsafeCard) {
        rootView.setBackground(DrawableUtils.gradientFromColors(unsafeCard.gradientStartColor, unsafeCard.gradientEndColor));

        if (null != actionButton) {
            actionButton.setBackground(DrawableUtils.roundedDrawableFromString(unsafeCard.themeColor));
            actionButton.setTextColor(DrawableUtils.colorFromString(unsafeCard.themeColor));
        }
    }

    @Override
    public void attach(Activity context, GuideActionListener listener) {
        super.attach(context, listener);

        // The cancel view only gets a listener and is not stored. The status bar and the root are
        // forced visible.
        findView(R.id.onesdk_guide_cancel).setOnClickListener(this);
        rootView = findView(R.id.main_bg_layout);
        statusView = findView(R.id.status_tips_bar);
        statusView.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(this);
        rootView.setVisibility(View.VISIBLE);

        // The voice icon and the action button are clickable. The text and image views bound below
        // are only written to.
        actionButton = findView(R.id.sst_guide_action);
        actionButton.setOnClickListener(this);

        imageView = findView(R.id.sst_guide_voice_open_icon);
        imageView.setOnClickListener(this);

        subtitleView = (TextView) findView(R.id.safe_landscape_sub_title);
        hintTitleView = (TextView) findView(R.id.sst_guide_hint_title);
        hintView = (TextView) findView(R.id.sst_guide_hint);
        previewImage = (ImageView) findView(R.id.sst_guide_example);
        bottomImage = (ImageView) findView(R.id.example_bottom_img);
    }

    @Override
    public void setImageVisible(boolean show) {
        if (imageView != null) {
            imageView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns false before attach, while imageView is still null. The presenter reads this to
     * compute its stage value.
     */
    @Override
    public boolean isImageVisible() {
        return imageView != null && imageView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setImageState(boolean voiceOpen) {
        if (null != imageView) {
            imageView.setImageResource(voiceOpen ? R.drawable.sst_guide_btn_open : R.drawable.sst_guide_btn_close);
        }
    }

    /**
     * Loads into bottomImage, the example_bottom_img view. A null or empty URL leaves that view
     * unchanged.
     */
    @Override
    public void setTopImage(String topUrl) {
        if (!TextUtils.isEmpty(topUrl)) {
            ImageLoader.with(activity)
                    .load(topUrl)
                    .into(bottomImage);
        }
    }

    @Override
    public void setPreviewImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.with(activity)
                    .load(imgUrl)
                    .into(previewImage);
        }
    }

    /**
     * Cancel maps to onConfirm, which opens the cancel dialog, and the action button maps to
     * onPickPhoto. Ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.onesdk_guide_cancel == id) {
            listener.onConfirm();
        } else if (R.id.sst_guide_voice_open_icon == id) {
            listener.onToggleVoice();
        } else if (R.id.main_bg_layout == id) {
            // 3 秒内忽略重复点击
            long current = System.currentTimeMillis();
            // Accepts a tap only when strictly more than 3000 ms have passed since the last
            // accepted one. For example, after a tap at 10000, a tap at 12000 (gap 2000) is
            // dropped, a tap at 13000 (gap 3000) is dropped, and a tap at 13500 passes. Dropped
            // taps do not move lastClickTime.
            if (3000 < (current - lastClickTime)) {
                lastClickTime = current;

                listener.onGuideClick();
            }
        } else if (R.id.sst_guide_action == id) {
            listener.onPickPhoto(activity);
        }
    }

    /**
     * Forwards the album result to the listener, which checks resultCode itself.
     */
    @Override
    public void onImageResult(Uri photoUri, int resultCode) {
        listener.onPhotoResult(photoUri, resultCode);

    }

    /**
     * cardImgDesc reaches the screen here. setDescription and setLinkText are not overridden, so
     * they stay as the base class's empty methods.
     */
    @Override
    public void setTitle(String title) {
        subtitleView.setText(title);
    }

    @Override
    public void setHintTitle(String hintTitle) {
        hintTitleView.setText(hintTitle);
    }

    /**
     * The hint text is passed through TextFormatter before display.
     */
    @Override
    public void setHintText(String hintText) {
        hintView.setText(TextFormatter.format(hintText));
    }

    /**
     * The presenter calls this with the album upload switch.
     */
    @Override
    public void setButtonVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
