/*
 * Renders a bubble's text with styled ranges onto a TextView, where the text and its range list
 * come from JSON through Gson's field names. bindTextView shows plain text when there is no text
 * or no range, or when styling throws. Otherwise it passes the text, ranges and current click
 * listener to an ISpannableString, by default DefaultSpannable. That class adds colour, bold,
 * italic, strikethrough, size and click spans for each range. The listener must be set with
 * setOnClickListener before bindTextView, because the built spans keep the listener they were
 * given.
 */
package com.didi.payment.wallet_ui.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：气泡文本的富文本显示
 */
public class BubbleEvleDex implements Serializable {

    @SerializedName("text")
    public String text;

    @SerializedName("info")
    public List<EvleDex> infoList;

    private EvleDexClickListener listener;

    public void bindTextView(TextView textView, ISpannableString spannableString) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text) || infoList == null || infoList.size() == 0) {
            textView.setText(text);
            return;
        }
        // Color.parseColor throws on an unparseable colour, and setSpan throws on a bad index;
        // either leaves the TextView showing the unstyled text.
        try {
            if (spannableString == null) {
                spannableString = new DefaultSpannable();
            }
            // A null builder makes DefaultSpannable build a fresh one from text.
            SpannableStringBuilder ssb = spannableString.parseEvleDex(textView.getContext(), null, text, infoList, listener);
            textView.setText(ssb);
        } catch (Exception e) {
            textView.setText(text);
            e.printStackTrace();
        }
    }

    public String getContent() {
        return text;
    }

    private static int getTextSize(int baseSize, Context context) {
        // Integer halving before the dp-to-px step, e.g. font_size 28 gives 14dp, which is 42px at
        // density 3.0; an odd 27 also gives 13dp.
        int textSize = baseSize / 2;
        return dip2px(context, textSize);
    }

    private static int dip2px(Context context, float paramFloat) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel.
        return (int) (paramFloat * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Returns this so the call can be chained before bindTextView.
     */
    public BubbleEvleDex setOnClickListener(EvleDexClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * start and length are char offsets into text; bold, italic and through turn on only when
     * equal to 1.
     */
    public static class EvleDex implements Serializable {
        public int start;
        public int length;
        public String link;

        String color;

        @SerializedName("font_size")
        int fontSize;

        public int bold;

        int italic;

        int through;
    }

    public interface ISpannableString {
        SpannableStringBuilder parseEvleDex(Context context, SpannableStringBuilder ssb, String text, List<EvleDex> infos, EvleDexClickListener listener);
    }

    public interface EvleDexClickListener {
        void onClick(String link);
    }

    public static class DefaultSpannable implements ISpannableString {

        @Override
        public SpannableStringBuilder parseEvleDex(Context context, SpannableStringBuilder ssb, final String text, final List<EvleDex> infos, final EvleDexClickListener listener) {
            if (ssb == null) {
                ssb = new SpannableStringBuilder(text);
            }

            for (final EvleDex info : infos) {
                // A range ending exactly at the text end is kept, e.g. length 10 with start 6 and
                // length 4; length 5 would be skipped.
                if (info == null || info.start + info.length > text.length()) {
                    continue;
                }
                int end = info.start + info.length;

                if (!TextUtils.isEmpty(info.color)) {
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(info.color)), info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if (info.bold == 1) {
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if (info.italic == 1) {
                    ssb.setSpan(new StyleSpan(Typeface.ITALIC), info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if (info.through == 1) {
                    ssb.setSpan(new StrikethroughSpan(), info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // A font_size of 0, as when absent from JSON, keeps the TextView's own size.
                if (info.fontSize > 0) {
                    ssb.setSpan(new AbsoluteSizeSpan(getTextSize(info.fontSize, context)), info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if (!TextUtils.isEmpty(info.link)) {
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // With no listener a tap on the link does nothing.
                            if (listener != null) {
                                listener.onClick(info.link);
                            }
                        }
                    }, info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            return ssb;
        }
    }


}
