/*
 * Builds a small badge: a tip label with an icon beside it, and a bold ratio text centred below
 * them. The normal flag picks one of two colour palettes, and updateColors applies it to all three
 * children. The constructor reads the flag and the first tip text from the RefuseView styled
 * attributes, builds the children, then colours them. The label and icon start GONE and appear
 * only through showTip or the String overload of setTipText.
 */
package com.didi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.image.DimensionUtil;

import app.image.RtlUtils;
import com.didiglobal.R;
import com.didiglobal.ui.text.GlobalTextView;

public class ReduceView extends RelativeLayout {

    private ImageView tipIcon;

    private GlobalTextView tipView;

    private GlobalTextView ratioView;

    /**
     * The true default does not last: init overwrites it with the attribute value, which is false
     * when the attribute is absent.
     */
    private boolean normal = true;

    private String tipText;

    public ReduceView(Context context) {
        this(context, null);
    }

    /**
     * Sets backgrounds and text colours on all three children, so it can only run after initViews.
     * Both init and setNormal call it.
     */
    private void updateColors() {
        if (normal) {
            tipView.setBackground(getResources().getDrawable(R.drawable.bg_refuse_view_normal));
            tipView.setTextColor(getResources().getColor(R.color.color_EC413F));
            tipIcon.setBackground(getResources().getDrawable(R.drawable.icon_normal_rs));
            ratioView.setTextColor(getResources().getColor(R.color.color_EF3C3B));
        } else {
            tipView.setBackground(getResources().getDrawable(R.drawable.bg_refuse_view_credit));
            tipView.setTextColor(getResources().getColor(R.color.color_0CB671));
            tipIcon.setBackground(getResources().getDrawable(R.drawable.icon_credit_rs));
            ratioView.setTextColor(getResources().getColor(R.color.color_refuse_accent));
        }
    }


    private void initViews(Context context) {
        tipView = new GlobalTextView(context);
        tipView.setId(R.id.v_text);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The padding is mirrored so the 1dp side always faces the icon and the 3.5dp side faces
        // away from it.
        if (RtlUtils.isRtl()) {
            tipView.setPadding(DimensionUtil.dpToPx(getContext(), 1), 0, DimensionUtil.dpToPx(getContext(), 3.5f), 0);
        } else {
            tipView.setPadding(DimensionUtil.dpToPx(getContext(), 3.5f), 0, DimensionUtil.dpToPx(getContext(), 1), 0);
        }
        tipView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, DimensionUtil.dpToPx(getContext(), 18f)));
        tipView.setText(tipText);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(GONE);
        addView(tipView);

        tipIcon = new ImageView(context);
        tipIcon.setId(R.id.v_mark);

        // The icon is 16 by 18dp, the same 18dp height as the tip label, and sits on whichever
        // side the layout direction puts it.
        LayoutParams lp3 = new LayoutParams(DimensionUtil.dpToPx(getContext(), 16f), DimensionUtil.dpToPx(getContext(), 18f));

        if (RtlUtils.isRtl()) {
            lp3.addRule(RelativeLayout.LEFT_OF, R.id.v_text);
        } else {
            lp3.addRule(RelativeLayout.RIGHT_OF, R.id.v_text);
        }
        tipIcon.setLayoutParams(lp3);
        tipIcon.setVisibility(GONE);
        addView(tipIcon);

        ratioView = new GlobalTextView(context);
        ratioView.setId(R.id.v_ratio);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Placed below the label, whose id is the anchor, and centred within the badge's width.
        rlp2.addRule(RelativeLayout.BELOW, R.id.v_text);
        ratioView.setLayoutParams(rlp2);
        ratioView.setTypeface(Typeface.DEFAULT_BOLD);
        // A negative 3dp top padding pulls the ratio text up closer to the label.
        ratioView.setPadding(0, -DimensionUtil.dpToPx(getContext(), 3), 0, 0);
        ratioView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(ratioView);
    }

    private void init(Context context,AttributeSet attrs) {
        // Values are read by index, so entries 0 and 1 of the RefuseView styleable must stay the
        // boolean flag and the string. The TypedArray is recycled right after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefuseView);
        normal = typedArray.getBoolean(0, false);
        tipText = typedArray.getString(1);
        typedArray.recycle();

        setPadding(0, DimensionUtil.dpToPx(getContext(), 3), 0, 0);

        // The views must exist before updateColors runs, so this call comes first.
        initViews(context);

        updateColors();
    }

    public void showTip() {
        tipView.setVisibility(VISIBLE);
        tipIcon.setVisibility(VISIBLE);
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
        updateColors();
    }

    /**
     * Unlike the int overload, this one also makes the label and icon visible.
     */
    public void setTipText(String text) {
        showTip();
        tipView.setText(text);
    }

    public ReduceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReduceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);

    }

    /**
     * Only sets the text. The label and icon stay hidden until showTip is called.
     */
    public void setTipText(int textId) {
        tipView.setText(textId);
    }

    public void setRatioText(CharSequence charSequence) {
        ratioView.setText(charSequence);
    }


    public void setRatioTextSize(int sp){
        ratioView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

}
