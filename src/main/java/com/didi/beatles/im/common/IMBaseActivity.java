package com.didi.beatles.im.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the messaging screens: they set themselves up in onActivityCreate and release what
 * they hold in onActivityDestroy.
 */
public class IMBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        onActivityDestroy();
        super.onDestroy();
    }

    protected void onActivityCreate(Bundle savedInstanceState) {
    }

    protected void onActivityDestroy() {
    }
}
