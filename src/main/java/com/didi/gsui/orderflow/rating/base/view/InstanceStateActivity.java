package com.didi.gsui.orderflow.rating.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The rating screens' activity base: like InstanceStateFragment, it keeps the fields marked with
 * FieldMarker across recreation.
 */
public class InstanceStateActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            TimeFormatter.restoreState(savedInstanceState, this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TimeFormatter.saveState(outState, this);
    }
}
