package app.span;

import android.text.SpannableString;

import com.didi.global.globaluikit.richinfo.LEGORichInfo;

/**
 * consumeEvleDex returns whether the listener handled the rich info itself.
 */
public interface EvleDexListener {
    void onRichText(SpannableString string);

    boolean consumeEvleDex(LEGORichInfo evleDex);
}
