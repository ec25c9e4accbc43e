package com.didi.beatles.im.views.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.didi.beatles.im.access.style.custom.IMTitleCusView;
import com.didi.beatles.im.access.utils.IMBusinessConfig;

/**
 * The chat page's title bar: the pages' common bar (back, title) with a line under the title, a
 * business's own title view, and a right area of an image with a word under it.
 */
public class CommonTitleBar extends com.didi.sdk.view.titlebar.CommonTitleBar {

    private final TextView subTitleView;
    private final LinearLayout rightArea;
    private ImageView rightImg;
    private TextView rightTextView;
    private IMTitleCusView titleCusView;
    private final TextView tagView;
    private IMBusinessConfig titleConfig;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleView.setSingleLine(true);
        subTitleView.setVisibility(GONE);
        addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView.setVisibility(GONE);
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        rightArea = new LinearLayout(context);
        rightArea.setOrientation(LinearLayout.VERTICAL);
        rightArea.setGravity(Gravity.CENTER);
        addView(rightArea, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        useDefaultRightLayout();
    }

    /** A business's own title view in place of the plain title; null keeps the plain one. */
    public void setTitleCusView(IMTitleCusView cusView) {
        titleCusView = cusView;
        if (cusView == null) {
            return;
        }
        View view = cusView.onCreateView(LayoutInflater.from(getContext()), this);
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            super.setTitle(null);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleCusView != null) {
            titleCusView.setTitle(title == null ? null : title.toString());
        } else {
            super.setTitle(title);
        }
    }

    /** A tag over the title; none when it is empty. */
    public void setTitleTag(String tag) {
        tagView.setText(tag);
        tagView.setVisibility(TextUtils.isEmpty(tag) ? GONE : VISIBLE);
    }

    /** The business whose chat the bar heads. */
    public void setTitleConfig(IMBusinessConfig config) {
        titleConfig = config;
    }

    /** The line under the title; none when it is empty. */
    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    public void setTitleBackground(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The right area of an image over a word. */
    public void useDefaultRightLayout() {
        rightArea.removeAllViews();
        rightImg = new ImageView(getContext());
        rightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightArea.addView(rightImg);
        rightTextView = new TextView(getContext());
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        rightArea.addView(rightTextView);
        resetRight();
    }

    /** The right area drawn by this layout; its first image and first text take the right calls. */
    public void inflateRightLayout(int layoutId) {
        rightArea.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutId, rightArea, false);
        rightArea.addView(view);
        rightImg = find(view, ImageView.class);
        rightTextView = find(view, TextView.class);
        resetRight();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hides the right image and word and drops their taps. */
    public void resetRight() {
        rightArea.setOnClickListener(null);
        rightArea.setClickable(false);
        if (rightImg != null) {
            rightImg.setImageDrawable(null);
            rightImg.setOnClickListener(null);
            rightImg.setVisibility(GONE);
        }
        if (rightTextView != null) {
            rightTextView.setText(null);
            rightTextView.setVisibility(GONE);
        }
    }

    public void setRightImg(int resId) {
        if (rightImg != null) {
            rightImg.setImageResource(resId);
            rightImg.setVisibility(VISIBLE);
        }
    }

    public void setRightImgWidth(int width) {
        if (rightImg != null) {
            rightImg.getLayoutParams().width = width;
            rightImg.requestLayout();
        }
    }

    public void setRightImgHeight(int height) {
        if (rightImg != null) {
            rightImg.getLayoutParams().height = height;
            rightImg.requestLayout();
        }
    }

    /** The word under the right image. */
    public void setRightImgBottomText(String text) {
        if (rightTextView != null) {
            rightTextView.setText(text);
            rightTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    /** A tap on the right image. */
    public void setRightClickListener(View.OnClickListener listener) {
        if (rightImg != null) {
            rightImg.setOnClickListener(listener);
        }
    }

    /** A tap anywhere on the right area. */
    public void setRightRlClickListener(View.OnClickListener listener) {
        rightArea.setOnClickListener(listener);
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
