package com.didi.payment.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.payment.wallet_ui.text.CenterImageSpan;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A server-given rich text of the payment pages: the text and its styled ranges (colour, bold,
 * italic, strike-through, size, link), shown on a TextView by bindTextView.
 */
public class PayEvleDex implements Serializable {

    @SerializedName("text")
    public String text;

    @SerializedName("info")
    public List<EvleDex> infoList;

    private EvleDexClickListener listener;

    /**
     * Shows the text on the view, styled by the given spannable (DefaultSpannable when null). With
     * no styled ranges the default styling shows the plain text; a range that cannot be styled (a bad colour)
     * leaves the plain text as well.
     */
    public void bindTextView(TextView textView, ISpannableString spannableString) {
        if (textView == null) {
            return;
        }
        if (spannableString == null) {
            spannableString = new DefaultSpannable();
        }
        if (TextUtils.isEmpty(text) || ((infoList == null || infoList.isEmpty()) && spannableString.getClass() == DefaultSpannable.class)) {
            textView.setText(text);
            return;
        }
        try {
            SpannableStringBuilder ssb = spannableString.parseEvleDex(textView.getContext(), null, text, infoList, listener);
            textView.setText(ssb);
            if (listener != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    /**
     * The text as the view would show it, styled by DefaultSpannable; the plain text when there is
     * no context, no styled range, or a range that cannot be styled.
     */
    public CharSequence getCharSequenceText(android.content.Context context) {
        if (context == null || TextUtils.isEmpty(text) || infoList == null || infoList.isEmpty()) {
            return text;
        }
        try {
            return new DefaultSpannable().parseEvleDex(context, null, text, infoList, listener);
        } catch (Exception e) {
            return text;
        }
    }

    public String getContent() {
        return text;
    }

    public PayEvleDex setOnClickListener(EvleDexClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** The default styling followed by an image at the end of the text, leftMargin pixels after it. */
    public static ISpannableString withTailImage(final Drawable drawable, final int leftMargin) {
        return new DefaultSpannable() {
            @Override
            public SpannableStringBuilder parseEvleDex(Context context, SpannableStringBuilder ssb, String text, List<EvleDex> infos, EvleDexClickListener listener) {
                SpannableStringBuilder result = super.parseEvleDex(context, ssb, text, infos, listener);
                if (drawable != null) {
                    int start = result.length();
                    result.append(" ");
                    result.setSpan(new CenterImageSpan(drawable, leftMargin), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return result;
            }
        };
    }

    /** One styled range of the text. Flags (bold, italic, through) are on when 1. */
    public static class EvleDex implements Serializable {
        public int start;
        public int length;
        public String link;
        public String color;
        @SerializedName("font_size")
        public int fontSize;
        public int bold;
        public int italic;
        public int through;
    }

    public interface ISpannableString {
        SpannableStringBuilder parseEvleDex(Context context, SpannableStringBuilder ssb, String text, List<EvleDex> infos, EvleDexClickListener listener);
    }

    public interface EvleDexClickListener {
        void onClick(String link);
    }

    public static class DefaultSpannable implements ISpannableString {

        @Override
        public SpannableStringBuilder parseEvleDex(Context context, SpannableStringBuilder ssb, String text, List<EvleDex> infos, final EvleDexClickListener listener) {
            if (ssb == null) {
                ssb = new SpannableStringBuilder(text);
            }
            if (infos == null) {
                return ssb;
            }
            for (final EvleDex info : infos) {
                if (info == null || info.start < 0 || info.length < 0 || info.start + info.length > text.length()) {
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
                if (info.fontSize > 0) {
                    // Sizes are given on a 2x design canvas: half of it, in dp.
                    float density = context.getResources().getDisplayMetrics().density;
                    ssb.setSpan(new AbsoluteSizeSpan((int) (info.fontSize / 2f * density + 0.5f)), info.start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(info.link)) {
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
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
