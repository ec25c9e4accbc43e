/*
 * Card view that shows a car's plate and brand together with an animated loading icon and a status
 * label. It inflates its layout and caches the child views once, at construction. setEmgInfo fills
 * in the car text. playEntryAnimation resets the title, sets the icon moving and recolours the
 * status text. Both public methods rely on the views found in initViews.
 */
package com.didi.velvebex.business.emergency.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.velvebex.business.emergency.model.SfEmgInfo;
import com.didiglobal.R;

import resources.ResourceStrings;

public class SfEmergencyInfoCardView extends FrameLayout {
    private ImageView iconView;

    private TextView titleView;
    private TextView statusView;

    private TextView licenseView;
    private TextView brandView;

    public SfEmergencyInfoCardView(Context context) {
        super(context);
        initViews(context);
    }

    public SfEmergencyInfoCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Both constructors call this. inflate attaches the layout to this view, so findViewById below
     * finds its children.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.sf_emergency_info_card, this);

        titleView = (TextView) findViewById(R.id.sf_card_title);
        titleView.setText(ResourceStrings.getString(R.string.sf_emergency_call_page_card_title_requesting));

        iconView = (ImageView) findViewById(R.id.loading_icon);
        statusView = (TextView) findViewById(R.id.status_text);
        statusView.setBackground(getResources().getDrawable(R.drawable.sf_bg_emergency_status_label));

        licenseView = (TextView) findViewById(R.id.car_lic_no);
        brandView = (TextView) findViewById(R.id.car_brand);
    }

    public void playEntryAnimation() {
        titleView.setText(ResourceStrings.getString(R.string.sf_emergency_call_page_card_title_requesting));

        // This inflated animator runs on the icon. It is started from the translate animation's
        // start callback, so it runs alongside the icon's movement.
        final Animator endAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.sf_animator_emergency_layout_play_end);
        endAnimator.setTarget(iconView);

        // Moves the icon up by 20% of its own height. With the half-sine interpolator over 2000
        // ms, it rises and comes back within the first 1000 ms, then stays still for the rest.
        Animation transAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.2f);

        transAnimation.setDuration(2000);
        transAnimation.setStartOffset(100);
        transAnimation.setInterpolator(new HalfSineInterpolator(0.5f));
        transAnimation.setAnimationListener(new EmptyAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                endAnimator.start();
            }
        });

        iconView.startAnimation(transAnimation);
        statusView.setTextColor(getResources().getColor(R.color.sf_emergency_play_card_title_text_color));
    }

    /**
     * info.data must be non-null. The plate and brand strings are shown as given.
     */
    public void setEmgInfo(SfEmgInfo info) {
        licenseView.setText(info.data.carLicense);
        brandView.setText(info.data.carBrand);
    }
}
