/*
 * Compound view that inflates a layout holding two text views, one for an ETA string and one for
 * an EDA string. Every constructor inflates and finds both views, so setEdaAndEta works as soon as
 * the view exists.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.navview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.darkmode.DarkModeManager;

import app.view.state.TextColorState;

import java.util.Arrays;

public class EtaEdaMsgView extends LinearLayout {

    private TextView etaView;
    private TextView edaView;

    public EtaEdaMsgView(Context context) {
        super(context);
        initView(context);
    }

    public EtaEdaMsgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EtaEdaMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.global_flow_statusbar_neweta_edamsgbox_layout, this);
        etaView = findViewById(R.id.tv_eta);
        edaView = findViewById(R.id.tv_eda);
        // Registers both text views with the dark-mode manager under one combined action, each
        // paired with the same color resource.
        DarkModeManager.INSTANCE.bindView(this, DarkModeManager.combineActions(Arrays.asList(new TextColorState(etaView, getContext().getResources().getColor(R.color.one_sdk_global_flow_color_FFFFFFEE)), new TextColorState(edaView, getContext().getResources().getColor(R.color.one_sdk_global_flow_color_FFFFFFEE)))));
    }

    /**
     * Arguments come in EDA-then-ETA order; swapping them puts each string in the other view.
     */
    public void setEdaAndEta(String eda, String eta) {
        edaView.setText(eda);
        etaView.setText(eta);
    }

    /**
     * Checks only this view's own flag, so it can return true while a parent is hidden.
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
}
