/*
 * A text view that works as a play/stop toggle. Each click switches its background between an
 * animation, started when playing, and an idle drawable, and tells an optional SpeakerListener
 * through onStart or onStop. Both drawables come from styled attributes or from defaults, and the
 * playing flag is the only state the click handler flips.
 */
package com.didiglobal.driver.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.didi.ui.DidiTextView;
import com.didiglobal.R;

public class Speaker extends DidiTextView {
    private SpeakerListener listener;
    private AnimationDrawable animationDrawable = null;
    private Drawable idleDrawable;
    private boolean playing = false;
    /**
     * The first click starts the animation and calls onStart; the next click stops it, restores
     * the idle background and calls onStop. The listener may be null.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!playing) {
                playing = true;
                setBackgroundDrawable(animationDrawable);
                animationDrawable.start();
                if (listener != null) {
                    listener.onStart();
                }
            } else {
                playing = false;
                animationDrawable.stop();
                setBackgroundDrawable(idleDrawable);
                if (listener != null) {
                    listener.onStop();
                }
            }
        }
    };

    public interface SpeakerListener {
        void onStart();
        void onStop();
    }

    /**
     * Only this two-argument constructor exists, so the view is built from a layout. Attribute 0
     * supplies the animation, or else a built-in drawable resource, and the cast requires it to be
     * an AnimationDrawable.
     */
    public Speaker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(clickListener);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Speaker);

        if (typedArray.hasValue(0)){
            animationDrawable = (AnimationDrawable) typedArray.getDrawable(0);
        } else {
            animationDrawable = (AnimationDrawable) getResources().getDrawable(2131233684);
        }
        if(animationDrawable != null) {
            // SRC_ATOP recolors the animation's visible pixels with the fixed color and keeps its
            // transparency.
            animationDrawable.setColorFilter(0xFFFF7226, PorterDuff.Mode.SRC_ATOP);
        }

        // Without attribute 1, the idle drawable is the animation's first frame.
        if (typedArray.hasValue(1)){
            idleDrawable = typedArray.getDrawable(1);
        } else {
            idleDrawable = animationDrawable.getFrame(0);
        }

        typedArray.recycle();

        setBackgroundDrawable(idleDrawable);
        playing = false;
    }


    /**
     * Replaces the listener. Passing null stops the notifications.
     */
    public void setSpeaker(SpeakerListener listener) {
        this.listener = listener;
    }
}
