package com.android.didi.safetoolkit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * The safety toolkit's screen base: on create it reads the extras, sets the screen's objects and
 * data up, shows its layout, finds its views and sets their listeners, in that order. Back leaves
 * the screen unless onBackPressedCall answers false; a result goes to the four-argument
 * onActivityResult. The default loading shows the screen's fallback view while it runs.
 */
public abstract class BaseActivityWithUIStuff extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseBundle(getIntent().getExtras());
        initObjects();
        initData();
        setContentView(getBasicContentLayoutResId());
        findViews();
        setListener();
    }

    protected void parseBundle(@Nullable Bundle bundle) {
    }

    protected void initObjects() {
    }

    protected void initData() {
    }

    protected abstract int getBasicContentLayoutResId();

    protected void findViews() {
    }

    protected void setListener() {
    }

    public Context getContext() {
        return this;
    }

    /** The view shown while the default loading runs, or null for none. */
    public View getFallbackView() {
        return null;
    }

    public void showPDialog() {
        View fallback = getFallbackView();
        if (fallback != null) {
            fallback.setVisibility(View.VISIBLE);
        }
    }

    public void closePDialog() {
        View fallback = getFallbackView();
        if (fallback != null) {
            fallback.setVisibility(View.GONE);
        }
    }

    /** True lets back leave the screen. */
    protected boolean onBackPressedCall() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (onBackPressedCall()) {
            super.onBackPressed();
        }
    }

    /** A result for this screen; the answer is not read further. */
    protected boolean onActivityResult(int requestCode, int resultCode, Intent intent, boolean inverse) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResult(requestCode, resultCode, data, false);
    }
}
