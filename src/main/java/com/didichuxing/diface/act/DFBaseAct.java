package com.didichuxing.diface.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.diface.DiFaceResult;

import bus.BusProvider;

/**
 * Base screen of the face verification and appeal flow: a title bar with an optional back button
 * over the screen's own layout. Hooks run in onCreate in this order: theme, arguments, layout,
 * title, bus registration, views. The back key calls onExit before the screen closes.
 */
public abstract class DFBaseAct extends FragmentActivity {

    private TextView titleView;
    private boolean registered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        readArguments(getIntent());
        setContentView(R.layout.df_base_act);
        titleView = findViewById(R.id.df_title);
        View back = findViewById(R.id.df_back);
        back.setVisibility(hasBackButton() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> onNavigateBack());
        getLayoutInflater().inflate(getLayoutResId(), (ViewGroup) findViewById(R.id.df_content), true);
        if (getTitleResId() != 0) {
            setTitle(getTitleResId());
        }
        if (needRegisterEventBus()) {
            BusProvider.register(this);
            registered = true;
        }
        initView();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        if (registered) {
            BusProvider.unregister(this);
            registered = false;
        }
        super.onDestroy();
    }

    /** Sets the screen's theme; it runs before any view is made. */
    protected void applyTheme() {
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected void readArguments(Intent arguments) {
    }

    protected boolean hasBackButton() {
        return false;
    }

    /** The title bar's back button. */
    protected void onNavigateBack() {
        finish();
    }

    /** The back key leaves the flow as cancelled (102): the screen reports how it ends. */
    @Override
    public void onBackPressed() {
        onExit(new DiFaceResult(102));
        super.onBackPressed();
    }

    protected void onExit(DiFaceResult result) {
    }

    protected boolean needRegisterEventBus() {
        return true;
    }

    /** Takes the title bar, with its back button, off the screen. */
    protected void hideTitleBar() {
        findViewById(R.id.df_title_bar).setVisibility(View.GONE);
    }

    protected abstract int getTitleResId();

    protected abstract int getLayoutResId();

    protected abstract void initView();
}
