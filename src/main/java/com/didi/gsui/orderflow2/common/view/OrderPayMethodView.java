/*
 * Shows the current order's payment method as an icon, a main text, an optional description and a
 * rounded colored background. Every constructor runs init, which inflates the layout and caches
 * the four child views that refresh and applyBackground use later. refresh reads payment_view from
 * OrderRepository, decides visibility, fills texts and colors through applyTextColor, then passes
 * the same payment data to applyBackground. Server colors are strings parsed on each call, and a
 * bad one falls back to a default instead of stopping the update.
 */
package com.didi.gsui.orderflow2.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.darkmode.DarkModeManager;

import com.bumptech.glide.Glide;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.ui.util.ScreenUtil;

import app.view.state.TextColorState;

import order.serving2.OrderRepository;

public class OrderPayMethodView extends LinearLayout {

    private TextView payText;
    private TextView payDesc;
    private ImageView payIcon;
    private LinearLayout container;

    public OrderPayMethodView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.pay_method_layout, this);
        container = findViewById(R.id.container);
        payIcon = findViewById(R.id.pay_icon);
        payText = findViewById(R.id.pay_text);
        payDesc = findViewById(R.id.pay_desc);
    }

    public OrderPayMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderPayMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Rereads the current order on each call. Any exception is caught and printed, and the view
     * is then hidden rather than left half updated.
     */
    public void refresh() {

        try {

            // If there is no current order, this dereference throws, and the catch below turns
            // that into a hidden view.
            NOrderInfo.PaymentView paymentView = OrderRepository.getCurrentOrder().payment_view;

            // An empty pay_text hides the whole view, even when an icon or description is present.
            if (null == paymentView || TextUtils.isEmpty(paymentView.pay_text)) {
                this.setVisibility(GONE);
                return;
            }
            this.setVisibility(VISIBLE);
            // The image request is bound to the application context, not to this view's activity.
            Glide.with(DriverApplication.getInstance().getApplicationContext()).load(paymentView.pay_icon).into(payIcon);
            payText.setText(paymentView.pay_text);
            applyTextColor(payText, paymentView.font_color);

            // The description row is hidden on its own, so a text without a description still
            // shows.
            if (TextUtils.isEmpty(paymentView.pay_desc)){
                payDesc.setVisibility(GONE);
            } else {
                payDesc.setVisibility(VISIBLE);
                payDesc.setText(paymentView.pay_desc);
                applyTextColor(payDesc, paymentView.pay_desc_color);
            }

            // These bindings run after the parsed colors are set, and on every refresh they
            // register the fixed color resource rather than the server color.
            DarkModeManager.INSTANCE.bindView(payText, new TextColorState(payText, ContextCompat.getColor(getContext(), R.color.one_sdk_anycar_color_333333)));
            DarkModeManager.INSTANCE.bindView(payDesc, new TextColorState(payDesc, ContextCompat.getColor(getContext(), R.color.one_sdk_anycar_color_333333)));
            applyBackground(paymentView);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.setVisibility(GONE);
        }
    }

    /**
     * A missing or malformed color gives the layout's text color, so the rest of the view is still
     * updated.
     */
    private void applyTextColor(TextView view, String color) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". For example,
            // "#FF5500" parses, while null or "orange-ish" throws and reaches the fallback.
            view.setTextColor(Color.parseColor(color));
        } catch (Exception ignore) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.one_sdk_anycar_color_333333));
        }
    }

    private void applyBackground(NOrderInfo.PaymentView paymentView) {

        // A GradientDrawable already on the container is reused so its other shape settings stay;
        // any other background type is replaced by a new drawable.
        Drawable background = container.getBackground();
        GradientDrawable gradientDrawable = null;
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        }

        if (null == gradientDrawable) {
            gradientDrawable = new GradientDrawable();
        }
        gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(6.0F));

        if (paymentView != null) {
            try {
                // A null or unparsable background_color is skipped, leaving the color the drawable
                // already had.
                AssitHookUtil.setColor(gradientDrawable, Color.parseColor(paymentView.background_color));
            } catch (Exception ignore) {

            }
        }
        container.setBackground(gradientDrawable);
    }
}
