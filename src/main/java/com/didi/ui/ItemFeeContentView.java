package com.didi.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.didiglobal.driver.core.support.util.WebUtils;

/**
 * The cancel list's fee row: the rate row's content (icon, title, description, amount on the
 * end), with the carefree acceptance banner (icon, title, text, link) under it.
 */
public class ItemFeeContentView extends ItemRateContentView {

    private final LinearLayout noWorryLayout;
    private final ImageView noWorryIconView;
    private final TextView noWorryTitleView;
    private final TextView noWorryTextView;

    public ItemFeeContentView(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int icon = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        noWorryLayout = new LinearLayout(context);
        noWorryLayout.setOrientation(HORIZONTAL);
        noWorryLayout.setGravity(Gravity.CENTER_VERTICAL);
        noWorryLayout.setPadding(padding, 0, padding, padding / 2);
        noWorryIconView = new ImageView(context);
        noWorryLayout.addView(noWorryIconView, new LinearLayout.LayoutParams(icon, icon));
        noWorryTitleView = new TextView(context);
        noWorryTitleView.setPadding(icon / 2, 0, 0, 0);
        noWorryLayout.addView(noWorryTitleView);
        noWorryTextView = new TextView(context);
        noWorryTextView.setPadding(icon / 2, 0, 0, 0);
        noWorryLayout.addView(noWorryTextView);
        noWorryLayout.setVisibility(GONE);
        addView(noWorryLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the banner; a tap opens its link. A colour that does not parse keeps the banner's
     * orange.
     */
    public void setNoWorry(String icon, String title, String color, String text, final String link) {
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(getContext()).load(icon).into(noWorryIconView);
        }
        int textColor;
        try {
            textColor = Color.parseColor(color);
        } catch (Exception e) {
            textColor = Color.parseColor("#E88800");
        }
        noWorryTitleView.setText(title);
        noWorryTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        noWorryTitleView.setTextColor(textColor);
        noWorryTextView.setText(text);
        noWorryTextView.setTextColor(textColor);
        if (TextUtils.isEmpty(link)) {
            noWorryLayout.setOnClickListener(null);
        } else {
            noWorryLayout.setOnClickListener(v -> WebUtils.openWebView(v.getContext(), link, false));
        }
    }

    /** The banner shows under the title and its description. */
    public void showNoWorryBelowDesc() {
        noWorryLayout.setVisibility(VISIBLE);
    }

    /** The banner shows under a title that has no description, which is centred in its row. */
    public void showNoWorryCentered() {
        noWorryLayout.setVisibility(VISIBLE);
        setGravityCenter();
    }
}
