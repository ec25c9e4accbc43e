package com.didi.beatles.im.api.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import span.SpanClickListener;

/**
 * A text in one colour whose parts (beans, from startPosition to endPosition, both included) take
 * their own colour and may carry a link; a tap on a linked part goes to the click listener.
 */
public class IMEvleDex implements Serializable {

    public String content;
    public String contentColor;
    public List<Bean> beans;

    private transient SpanClickListener clickSpanListener;

    public void setClickSpanListener(SpanClickListener listener) {
        clickSpanListener = listener;
    }

    /** Shows the text in the view; with clickable, its linked parts take taps. */
    public void bindView(TextView view, boolean clickable) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        Integer color = parse(contentColor);
        if (color != null) {
            view.setTextColor(color);
        }
        if (beans != null) {
            for (Bean bean : beans) {
                if (bean == null || bean.startPosition < 0 || bean.endPosition < bean.startPosition
                        || bean.endPosition >= text.length()) {
                    continue;
                }
                int end = bean.endPosition + 1;
                Integer beanColor = parse(bean.colorString);
                if (beanColor != null) {
                    text.setSpan(new ForegroundColorSpan(beanColor), bean.startPosition, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (clickable && bean.link != null) {
                    final String link = bean.link;
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (clickSpanListener != null) {
                                clickSpanListener.spanClicked(widget, link);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            // the part keeps its own colour, with no underline
                        }
                    }, bean.startPosition, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (clickable) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        view.setText(text);
    }

    private static Integer parse(String color) {
        try {
            return color == null ? null : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A part of the text: its range, colour and link. */
    public static class Bean implements Serializable {
        public int startPosition;
        public int endPosition;
        public String colorString;
        public String link;
    }
}
