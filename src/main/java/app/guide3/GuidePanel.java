/*
 * Guide panel view. attach inflates nothing itself: it looks up the panel's widgets, wires click
 * handling and keeps them in fields, so it must run before any setter that uses those fields.
 * Callers fill in the texts, image URLs, button gradient and sound-icon state. Clicks on the close
 * icon, the sound icon and the action button go to the GuideActionListener passed to attach.
 * Action-button clicks are limited to one every three seconds.
 */
package app.guide3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import app.util2.DrawableUtils;
import app.util2.TextFormatUtils;
import imageloader.ImageLoader;

/**
 * 描述：引导页
 */
public class GuidePanel extends GuideBaseView implements View.OnClickListener {

    private TextView title;
    private TextView subtitle;
    private TextView hintText;
    private ImageView soundIcon;
    private ImageView topImage;
    private ImageView bottomImage;
    private TextView actionButton;

    /**
     * Wall-clock time of the last action click that was passed on; starting at 0 lets the first
     * click through.
     */
    private long lastClickTime = 0;

    @Override
    public void attach(Activity activity, GuideActionListener listener) {
        super.attach(activity, listener);
        findView(R.id.iv_close).setOnClickListener(this);

        actionButton = (TextView) findView(R.id.tv_action);
        actionButton.setOnClickListener(this);

        soundIcon = (ImageView) findView(R.id.iv_sound_icon);
        soundIcon.setOnClickListener(this);

        title = (TextView) findView(R.id.tv_desc);
        subtitle = (TextView) findView(R.id.tv_sub_desc);
        hintText = (TextView) findView(R.id.tv_hint_desc);

        topImage = (ImageView) findView(R.id.iv_top_image);
        bottomImage = (ImageView) findView(R.id.iv_bottom_image);
    }

    @Override
    public void setTopImage(String url) {
        // The image is loaded into the bottom image view, and a null or empty URL leaves the view
        // unchanged.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(activity).load(url).into(bottomImage);
        }
    }

    @Override
    public void setPreviewImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The preview image goes into the top image view.
            ImageLoader.with(activity).load(url).into(topImage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close == id) {
            listener.onConfirm();
        } else if (R.id.iv_sound_icon == id) {
            listener.onToggleVoice();
        } else if (R.id.tv_action == id) {
            long nowTime = System.currentTimeMillis();
            // The gap must exceed 3000 ms: with the last click accepted at 10000, a click at 12500
            // is ignored and one at 13001 is passed on.
            if (nowTime - lastClickTime > 3 * 1000) {
                lastClickTime = nowTime;
                listener.onGuideClick();
            }
        }
    }

    @Override
    public void setButtonColor(GuideResponseResult.ViewColor viewColor) {
        actionButton.setBackground(DrawableUtils
                .gradientFromColors(viewColor.gradientStartColor, viewColor.gradientEndColor));
    }

    @Override
    public void setImageVisible(boolean visible) {
        soundIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setImageState(boolean mute) {
        // true selects icon_alert_sound and false selects icon_alert_mute_sound.
        int imageRes = mute ? R.mipmap.icon_alert_sound : R.mipmap.icon_alert_mute_sound;
        soundIcon.setImageResource(imageRes);
    }

    @Override
    public void setHintTitle(String text) {
        subtitle.setText(text);
    }

    @Override
    public int getLayout() {
        return R.layout.safeguard_guide_panel;
    }

    @Override
    public void setHintText(String title) {
        // Hint text goes through TextFormatUtils.format, while the title and subtitle are set as
        // given.
        hintText.setText(TextFormatUtils.format(title));
    }

    @Override
    public void setDescription(String title) {
        this.title.setText(title);
    }

    @Override
    public boolean isImageVisible() {
        // Visibility is read from the sound icon itself, so both GONE and INVISIBLE report false.
        return soundIcon.getVisibility() == View.VISIBLE;
    }
}
