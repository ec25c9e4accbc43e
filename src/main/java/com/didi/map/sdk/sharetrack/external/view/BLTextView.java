/*
 * Draws one line of text glyph by glyph, using a bold Paint for digits, commas and dots and a
 * normal Paint for every other character, with one normal space added at each end. The constructor
 * reads text, sizes, colors and gravity from styled attributes before init builds both Paints from
 * them. onMeasure sizes the view under wrap_content from measureContentWidth and the bold font
 * height. onDraw moves the shared drawX cursor through drawSegment, starting from the left or
 * right edge.
 */
package com.didi.map.sdk.sharetrack.external.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.didiglobal.R;

import util.DensityUtils;

public class BLTextView extends View {

    /**
     * Only START or END is ever stored. An attribute or setter value of 2 gives END and any other
     * value gives START; the constructor's default is 1.
     */
    private int gravity = Gravity.START;

    @ColorInt
    private int boldColor = 0xff333333;
    @ColorInt
    private int normalColor = 0xcc333333;

    private String text;
    private int boldTextSize;
    private int normalTextSize;

    private Paint boldPaint;
    private Paint.FontMetrics boldFontMetrics;

    private Paint normalPaint;
    private Paint.FontMetrics normalFontMetrics;

    /**
     * Pen x position shared by onDraw and drawSegment. It is reset to a padding edge at the start
     * of every draw.
     */
    private float drawX;

    public BLTextView(Context context) {
        this(context, null);
    }

    public BLTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BLTextView);
        if (ta != null) {
            int gravity = ta.getInt(5, 1);
            this.gravity = gravity == 2 ? Gravity.END : Gravity.START;
            text = ta.getString(4);

            // Sizes of 22dp for bold and 16dp for normal apply when these attributes are absent.
            boldTextSize = ta.getDimensionPixelSize(1, DensityUtils.dpToPx(context, 22f));
            normalTextSize = ta.getDimensionPixelSize(3, DensityUtils.dpToPx(context, 16f));

            boldColor = ta.getColor(0, 0xff333333);
            normalColor = ta.getColor(2, 0xcc333333);

            ta.recycle();
        }
        // Runs after the attributes are read, because the Paints take their colors and sizes from
        // these fields.
        init();
    }

    /**
     * Adds each character's width, measured with the same Paint onDraw will use, plus two normal
     * spaces for the leading and trailing glyphs, plus horizontal padding. For "12 km" it adds the
     * bold widths of '1' and '2', the normal widths of ' ', 'k' and 'm', and two more spaces.
     * Empty text gives just the padding.
     */
    private int measureContentWidth() {
        int width = getPaddingLeft() + getPaddingRight();
        if (!TextUtils.isEmpty(text)) {
            float w = 0;
            float space = normalPaint.measureText(" ");
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                String s = String.valueOf(ch);
                if ((ch >= '0' && ch <= '9') || ch == ',' || ch == '.') {
                    w += boldPaint.measureText(s);
                } else {
                    w += normalPaint.measureText(s);
                }
            }
            w += space * 2;
            width += w;
        }
        return (int) width;
    }

    /**
     * Draws one glyph at drawX, using the fourth argument as the baseline y. It then moves drawX
     * by the measured width, rightwards for START and leftwards for END, so the next glyph starts
     * where this one ended.
     */
    private void drawSegment(Canvas canvas, Paint paint, String s, float x) {
        canvas.drawText(s, drawX, x, paint);
        float w = paint.measureText(s);
        if (gravity == Gravity.START) {
            drawX += w;
        } else {
            drawX -= w;
        }
    }

    private void init() {
        boldPaint = new Paint();
        boldPaint.setTypeface(Typeface.DEFAULT_BOLD);
        boldPaint.setColor(boldColor);
        boldPaint.setStyle(Paint.Style.FILL);
        boldPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        boldPaint.setTextSize(boldTextSize);

        normalPaint = new Paint();
        normalPaint.setTypeface(Typeface.DEFAULT);
        normalPaint.setColor(normalColor);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(normalTextSize);

        // Alignment follows the draw direction. With RIGHT alignment, drawX is a glyph's right
        // edge, which lets the END branch of onDraw lay characters leftwards from the right
        // padding.
        if (gravity == Gravity.START) {
            boldPaint.setTextAlign(Paint.Align.LEFT);
            normalPaint.setTextAlign(Paint.Align.LEFT);
        } else {
            boldPaint.setTextAlign(Paint.Align.RIGHT);
            normalPaint.setTextAlign(Paint.Align.RIGHT);
        }

        boldFontMetrics = boldPaint.getFontMetrics();
        normalFontMetrics = normalPaint.getFontMetrics();
    }

    private void refresh() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // compute baseline
        if (boldFontMetrics == null) {
            boldFontMetrics = boldPaint.getFontMetrics();
        }
        if (normalFontMetrics == null) {
            normalFontMetrics = normalPaint.getFontMetrics();
        }
        // Centres bold glyphs vertically: half the height plus half of (ascent magnitude minus
        // descent). With height 60, ascent -20 and descent 5, the baseline is 30 + 7.5 = 37.5.
        float boldTextY = (getHeight() >> 1) +
                (Math.abs(boldFontMetrics.ascent) - boldFontMetrics.descent) / 2f;
        // Normal glyphs use the bold baseline moved down by the normal font's bottom-minus-descent
        // gap.
        float normalTextY = boldTextY + normalFontMetrics.bottom - normalFontMetrics.descent;

        if (gravity == Gravity.START) {
            drawX = getPaddingLeft();
            drawSegment(canvas, normalPaint, " ", normalTextY);
            for (int i = 0; i < text.length(); ++i) {
                char ch = text.charAt(i);
                String s = String.valueOf(ch);
                if ((ch >= '0' && ch <= '9') || ch == ',' || ch == '.') {
                    drawSegment(canvas, boldPaint, s, boldTextY);
                } else {
                    drawSegment(canvas, normalPaint, s, normalTextY);
                }
            }
            drawSegment(canvas, normalPaint, " ", normalTextY);
        } else if (gravity == Gravity.END) {
            drawX = getWidth() - getPaddingRight();
            drawSegment(canvas, normalPaint, " ", normalTextY);
            // END walks the text from its last character, so the string still reads in order while
            // the cursor moves leftwards.
            for (int i = text.length() - 1; i >= 0; --i) {
                char ch = text.charAt(i);
                String s = String.valueOf(ch);
                if ((ch >= '0' && ch <= '9') || ch == ',' || ch == '.') {
                    drawSegment(canvas, boldPaint, s, boldTextY);
                } else {
                    drawSegment(canvas, normalPaint, s, normalTextY);
                }
            }
            drawSegment(canvas, normalPaint, " ", normalTextY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST, as from wrap_content, uses the content width and the bold font's top-to-bottom
        // height plus vertical padding. Any other mode takes the spec size as given.
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            Paint.FontMetricsInt fontMetrics = boldPaint.getFontMetricsInt();
            setMeasuredDimension(measureContentWidth(), fontMetrics.bottom - fontMetrics.top +
                    getPaddingTop() + getPaddingBottom());
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(measureContentWidth(), hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            Paint.FontMetricsInt fontMetrics = boldPaint.getFontMetricsInt();
            setMeasuredDimension(wSpecSize, fontMetrics.bottom - fontMetrics.top +
                    getPaddingTop() + getPaddingBottom());
        } else {
            setMeasuredDimension(wSpecSize, hSpecSize);
        }
    }

    public String getText() {
        return text;
    }

    public void setGravity(int grav) {
        gravity = grav == 2 ? Gravity.END : Gravity.START;
        if (gravity == Gravity.START) {
            boldPaint.setTextAlign(Paint.Align.LEFT);
            normalPaint.setTextAlign(Paint.Align.LEFT);
        } else {
            boldPaint.setTextAlign(Paint.Align.RIGHT);
            normalPaint.setTextAlign(Paint.Align.RIGHT);
        }
        refresh();
    }

    @UiThread
    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        // Equal text returns early, so repeated calls cause no relayout. Null becomes empty text,
        // which onDraw skips.
        if (text.equals(this.text)) {
            return;
        }
        this.text = text;
        // Uses requestLayout rather than refresh, because a new string can change the measured
        // width.
        requestLayout();
    }

    public void setTextColor(@ColorInt int boldColor, @ColorInt int normalColor) {
        this.boldTextSize = boldColor;
        this.normalColor = normalColor;
        boldPaint.setColor(boldColor);
        normalPaint.setColor(normalColor);
        refresh();
    }

    public void setTextSize(int boldTextSize, int normalTextSize) {
        this.boldTextSize = boldTextSize;
        this.normalTextSize = normalTextSize;
        boldPaint.setTextSize(this.boldTextSize);
        normalPaint.setTextSize(this.normalTextSize);
        refresh();
    }
}
