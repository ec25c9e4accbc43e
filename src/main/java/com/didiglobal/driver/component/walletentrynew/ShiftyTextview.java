package com.didiglobal.driver.component.walletentrynew;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.didiglobal.driver.core.support.manager.LocalizationManager;

/**
 * A text view that shows an amount between a prefix and a postfix text (a currency, say), in the
 * language's number format; setNumber counts the shown amount from one value to another.
 */
public class ShiftyTextview extends TextView {

    private static final long COUNT_DURATION = 600;

    private String prefix = "";
    private String postfix = "";
    private ValueAnimator counter;

    public ShiftyTextview(Context context) {
        super(context);
    }

    public ShiftyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix == null ? "" : postfix;
    }

    /** Shows the amount at once, ending a count still running. */
    public void setText(float amount) {
        if (counter != null) {
            counter.cancel();
        }
        show(amount);
    }

    /** Counts the shown amount from {@code from} to {@code to}. */
    public void setNumber(float from, float to) {
        if (counter != null) {
            counter.cancel();
        }
        counter = ValueAnimator.ofFloat(from, to).setDuration(COUNT_DURATION);
        counter.addUpdateListener(animation -> show((float) animation.getAnimatedValue()));
        counter.start();
    }

    private void show(float amount) {
        setText(prefix + LocalizationManager.Companion.getInstance().formatValue(amount) + postfix);
    }
}
