/*
 * Shows a custom toast with an optional icon. createToast inflates the view, sets the icon and
 * message, positions the toast and schedules a slide-and-fade entrance. The show* methods all lead
 * into showWithDuration, which shows the result only when creation succeeded. When the
 * lego_ui_toast_v2 experiment is on, the text view is also narrowed to its widest line after
 * layout.
 */
package app.toast4;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import ui.thread.NavigationBarUtil;

public class ToastHelper {
    /**
     * Overwritten by each successful createToast, so it refers to the most recently built toast
     * and is shared by all callers.
     */
    private static Toast currentToast;

    private static Toast createToast(Context context, String message, int iconId, int length) {
        if (context == null) {
            return null;
        }
        final Context appContext = context.getApplicationContext();
        View toastView = LayoutInflater.from(appContext).inflate(2131493887, null);
        // A missing root, or one that is not a FrameLayout, yields null, and showWithDuration then
        // shows nothing.
        if (toastView == null || !(toastView instanceof FrameLayout)) {
            return null;
        }
        final ConstraintLayout conLayoutToast = toastView.findViewById(R.id.llToast);
        ImageView imgToast = toastView.findViewById(R.id.ivToastIcon);
        // A positive id shows the icon and raises the minimum width to 178.5dp; zero or a negative
        // id hides the icon and uses 132dp.
        if (iconId > 0) {
            imgToast.setImageResource(iconId);
            imgToast.setVisibility(View.VISIBLE);
            conLayoutToast.setMinWidth(NavigationBarUtil.dp2px(appContext, 178.5f));
        } else {
            imgToast.setVisibility(View.GONE);
            conLayoutToast.setMinWidth(NavigationBarUtil.dp2px(appContext, 132.0f));
        }
        final TextView toastTextView = toastView.findViewById(R.id.tvToastMessage);
        toastTextView.setText(message);
        toastTextView.setMaxLines(2);
        toastTextView.setContentDescription(message);
        ExperimentResult experiment = ExperimentManager.getExperiment("lego_ui_toast_v2", true);
        if (experiment != null && experiment.isEnabled()) {
            // Shrink the text view to its widest line once it has been laid out
            conLayoutToast.post(new Runnable() {
                @Override
                public void run() {
                    // The layout stays null until the text view has been measured, which is why
                    // this runs in a posted Runnable; if it is still null, the width is left
                    // unchanged.
                    Layout layout = toastTextView.getLayout();
                    if (layout != null) {
                        int lineCount = layout.getLineCount();
                        float f = 0.0F;
                        for (int i = 0; i < lineCount; i++) {
                            float lineWidth = layout.getLineWidth(i);
                            if (lineWidth > f) {
                                f = lineWidth;
                            }
                        }
                        if (f > 0.0F) {
                            // Adding 1 makes up for the truncating cast: a widest line of 120.4px
                            // becomes 120 and then 121, so the text still fits.
                            toastTextView.setWidth((int)f + 1);
                        }
                    }
                }
            });
        }
        int yOffset = NavigationBarUtil.dp2px(appContext, 214.0f);
        currentToast = Toast.makeText(appContext, null, length);
        currentToast.setDuration(length);
        currentToast.setView(toastView);
        // With CENTER gravity, the 214dp y offset moves the toast below the middle of the screen.
        currentToast.setGravity(Gravity.CENTER, 0, yOffset);
        final float offset = NavigationBarUtil.dp2px(appContext, 25.0f);
        // new Handler() binds to the calling thread's Looper, so createToast must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                conLayoutToast.setVisibility(View.VISIBLE);
                // After 200ms the card slides up from 25dp below its place to 0 while it fades
                // from transparent to opaque, with both animations lasting 500ms.
                ObjectAnimator transAnim = ObjectAnimator.ofFloat(conLayoutToast, "translationY", new float[]{offset, 0.0f});
                ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(conLayoutToast, "alpha", new float[]{0.0f, 1.0f});
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(transAnim, fadeAnim);
                animSet.setDuration(500L);
                animSet.start();
            }
        }, 200L);
        return currentToast;
    }

    public static void showSuccess(Context context, String msg) {
        showWithIcon(context, msg, 2131233595);
    }

    public static void showFailure(Context context, String msg) {
        showWithIcon(context, msg, 2131233596);
    }

    public static void showWithIcon(Context context, String msg, int iconId) {
        // Duration 0 is Toast.LENGTH_SHORT.
        showWithDuration(context, msg, iconId, 0);
    }

    public static void showWithDuration(Context context, String msg, int iconId, int duration) {
        Toast toast = createToast(context, msg, iconId, duration);
        if (toast != null) {
            toast.show();
        }
    }
}
