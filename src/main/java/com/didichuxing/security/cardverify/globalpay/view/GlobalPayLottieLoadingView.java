/*
 * Turns a Lottie animation view into a loading indicator that can be shown, hidden and loaded from
 * a raw JSON resource. show() calls X() at once if the view is already on screen, and otherwise
 * posts hideRunnable so that X() runs on a later pass of the message loop. The overridden M() and
 * W() cancel that pending Runnable, and so does detaching, so it cannot fire after a stop or once
 * the view has left its window.
 */
package com.didichuxing.security.cardverify.globalpay.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GlobalPayLottieLoadingView extends LottieAnimationView {

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any other queued post of this Runnable before X() runs, so one call to X()
            // happens per wait.
            removeCallbacks(this);
            X();
        }
    };

    public GlobalPayLottieLoadingView(Context context) {
        super(context);
    }

    @Override
    public void M() {
        super.M();
        removeCallbacks(hideRunnable);
    }

    @Override
    public void W() {
        super.W();
        removeCallbacks(hideRunnable);
    }

    public void show() {
        // This runs before setVisibility, so on a hidden view isShown() is still false and the X()
        // call waits for the posted Runnable, which runs after the view has become visible.
        playWhenVisible();
        setVisibility(View.VISIBLE);
    }

    public void playWhenVisible() {
        removeCallbacks(hideRunnable);
        // isShown() is true only when this view and every ancestor are visible and attached to a
        // window.
        if (isShown()) {
            X();
        } else {
            post(hideRunnable);
        }
    }

    public void stop() {
        M();
    }

    public void hide() {
        stop();
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    public void setLoadingRes(@RawRes int rawRes) {
        // stop() runs only when the view is both visible and animating, as isLoadingShowing
        // requires.
        if (isLoadingShowing()) {
            stop();
        }
        // Try-with-resources closes the reader and the stream even when reading throws.
        try (InputStream is = getResources().openRawResource(rawRes);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops the line breaks, so the lines are joined with nothing between
                // them, which leaves JSON text parseable.
                stringBuilder.append(line);
            }
            String res = stringBuilder.toString();
            // The null argument passes no cache key for this JSON.
            setAnimationFromJson(res, null);
        } catch (Resources.NotFoundException | IOException e) {
        }
    }

    public GlobalPayLottieLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalPayLottieLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLoadingShowing() {
        return getVisibility() == View.VISIBLE
                && isAnimating();
    }
}
