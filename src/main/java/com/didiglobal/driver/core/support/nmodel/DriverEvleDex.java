/*
 * Turns a plain string and a list of styling ranges into a styled CharSequence for display.
 * getDisplayText decides whether styling can be applied, and buildSpannedText lays one span per
 * style attribute over each range. Ranges that carry a link forward clicks to the listener in
 * linkListener. Font sizes are treated as dp and converted to pixels.
 */
package com.didiglobal.driver.core.support.nmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.ui.util.ScreenUtil;

import java.io.Serializable;
import java.util.List;

import dialog.DialogManagerProxy;

public class DriverEvleDex {

    @SerializedName("text")
    public String text;

    @SerializedName("info")
    public List<EvleDex> infoList;

    /**
     * One styling range that covers characters from start up to start + length. bold, italic and
     * through take effect only when equal to 1, and fontSize only when it is positive.
     */
    public static class EvleDex implements Serializable {
        int start;
        int length;
        @SerializedName("font_size")
        int fontSize;
        String color;
        int bold;
        int italic;
        int through;
        String link;
    }

    /**
     * The span reads this field when it is clicked, not when it is built, so a listener set after
     * getDisplayText still receives link clicks.
     */
    private LinkClickListener linkListener;

    /**
     * Returns the raw text when it is empty, when there are no ranges, or when no Context is
     * available. Any exception while spans are built, such as Color.parseColor rejecting a
     * malformed color, also falls back to the raw text.
     */
    public CharSequence getDisplayText() {
        if (TextUtils.isEmpty(text) || infoList == null || infoList.size() == 0) {
            return text;
        }
        Context context = DialogManagerProxy.getInstance().getContext();
        if (context != null) {
            try {
                return buildSpannedText(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    private SpannableString buildSpannedText(Context context) {
        SpannableString spannableString = new SpannableString(text);
        for (EvleDex info : infoList) {
            // Ranges that run past the text are skipped. For "Hello world" (length 11), start 6
            // with length 5 ends at 11 and is styled, while start 7 with length 5 ends at 12 and
            // is dropped.
            if (info == null || (info.start + info.length) > text.length()) {
                continue;
            }
            int end = info.start + info.length;
            if (!TextUtils.isEmpty(info.color)) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(info.color)),
                        info.start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (info.bold == 1) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), info.start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (info.italic == 1) {
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), info.start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (info.through == 1) {
                spannableString.setSpan(new StrikethroughSpan(), info.start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (info.fontSize > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(toPixelSize(info.fontSize, context)),
                        info.start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(info.link)) {
                // The anonymous span captures this range, so a click passes this range's own link
                // string to the listener.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (linkListener != null) {
                            linkListener.onClick(info.link);
                        }
                    }
                }, info.start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * The context argument is unused; conversion goes through ScreenUtil.
     */
    private int toPixelSize(int size, Context context) {
        return ScreenUtil.dpToPx(size);
    }

    public interface LinkClickListener {
        void onClick(String link);
    }
}
