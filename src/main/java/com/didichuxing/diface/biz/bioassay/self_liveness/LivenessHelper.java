/*
 * Drives the liveness screen's action panel: one GIF per action is added to a `ViewFlipper` in the
 * order given, `showNextAction` advances it one child, and `reset` returns it to the first. As a
 * lifecycle observer it resets on resume and stops the video player on pause. For country "BR",
 * each advance also shows a tip and plays the action's video.
 */
package com.didichuxing.diface.biz.bioassay.self_liveness;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.didiglobal.R;

import com.bumptech.glide.Glide;

public class LivenessHelper implements LifecycleObserver {

    private final Context context;
    private final ViewFlipper actionFlipper;
    private final TextView brTipText;
    private final TextView tipText;
    private ToastManager videoPlayer;
    private String country;

    public LivenessHelper(Context context, View actionPanel, String country) {
        this.context = context;
        this.videoPlayer = new ToastManager(context);
        this.country = country;
        actionFlipper = actionPanel.findViewById(R.id.vf_dfac_liveness_action);
        brTipText = actionPanel.findViewById(R.id.dfac_vi_voice);
        tipText = actionPanel.findViewById(R.id.dfac_tv_liveness_hint);
    }

    public void addActionViews(int[] actionTypes) {
        // Null or empty input falls back to a single action of type 3.
        if (actionTypes == null || actionTypes.length == 0) {
            actionTypes = new int[]{3};
        }
        for (int type : actionTypes) {
            final ActionType actionType = ActionType.index(type);
            ImageView imageView = new ImageView(context);
            // Children are added in input order, so child index matches the action order the
            // activity also gives the manager.
            Glide.with(context).load(actionType.getGif()).into(imageView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            actionFlipper.addView(imageView, params);
        }
        // By name: aapt gives the numbers these had (type 0x7f01) to attributes.
        final Animation animationIn = AnimationUtils.loadAnimation(context,
                R.anim.df_liveness_action_in);
        final Animation animationOut = AnimationUtils.loadAnimation(context,
                R.anim.df_liveness_action_out);
        // These animations apply to every later `showNext` and `setDisplayedChild`.
        actionFlipper.setInAnimation(animationIn);
        actionFlipper.setOutAnimation(animationOut);
    }

    public void showNextAction(int lastAction, int step) {
        final ActionType actionType = ActionType.index(lastAction);
        // An unknown type leaves the panel where it is.
        if (actionType == null) {
            return;
        }
        // Moves exactly one child; `step` is not used here.
        actionFlipper.showNext();

        if ("BR".equals(country)) {
            brTipText.setVisibility(View.VISIBLE);
            videoPlayer.play(actionType.video);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void reset() {
        brTipText.setVisibility(View.INVISIBLE);
        tipText.setText(2131823337);
        if (actionFlipper.getDisplayedChild() != 0) {
            actionFlipper.setDisplayedChild(0);
        }
        videoPlayer.stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        videoPlayer.stop();
    }
}
