/*
 * Extends PopupWindow so that closing plays a slide-out animation on a target view, and the window
 * itself closes 250 ms later on the main thread. The overridden dismiss() does nothing unless
 * animateOnDismiss was set. animateDismiss() closes the window through the superclass dismiss and
 * then notifies the DismissCallback.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

public class AnimatedPopupWindow extends PopupWindow {

    private View contentView;
    private Context context;
    private boolean animateOnDismiss;
    private DismissCallback listener;

    public AnimatedPopupWindow(View contentView, int width, int height, View
            animateTarget, Context context, boolean animateOnDismiss, DismissCallback listener) {
        super(contentView, width, height);
        // Holds the animation target rather than the window content passed to super; when null, no
        // animation runs, but the delayed close still does.
        this.contentView = animateTarget;
        this.context = context;
        this.animateOnDismiss = animateOnDismiss;
        this.listener = listener;
    }

    public void animateDismiss() {
        if(contentView != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.didi_translate_bottom);
            contentView.startAnimation(animation);
            contentView.requestLayout();
        }
        // The 250 ms delay lets the slide-out animation play before the window is removed.
        Handler handler = new Handler(Looper.getMainLooper()) ;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    Activity activity = null;
                    if(context instanceof Activity)
                        activity = (Activity)context;
                    // The window stays open, and the callback is not called, when the context is
                    // not an Activity or the Activity is finishing.
                    if(activity == null || activity.isFinishing())
                        return;
                    // Goes to the superclass directly because this class's dismiss() would start
                    // another animation instead of closing.
                    AnimatedPopupWindow.super.dismiss();
                    if(listener != null)
                        listener.onDismiss();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 250);

    }

    @Override
    public void dismiss() {
        // With animateOnDismiss false this is a no-op, so the window can then be closed only
        // through animateDismiss().
        if(animateOnDismiss) {
            animateDismiss();
        }

    }


    /**
     * Replaces the callback passed to the constructor; it takes effect for any delayed close that
     * has not yet run.
     */
    public void setDismissListener(DismissCallback listener) {
        this.listener = listener;
    }
}
