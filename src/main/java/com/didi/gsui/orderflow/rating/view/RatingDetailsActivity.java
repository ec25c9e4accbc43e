/*
 * Hosts a RatingFragment under a title bar whose left button closes the screen. The evaluateData
 * extra is forwarded as the fragment's argument under the same key. All setup happens in onCreate,
 * and loadContentView is left empty.
 */
package com.didi.gsui.orderflow.rating.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.base.view.BaseActivity;

/**
 * 乘客评价详情界面
 */
public class RatingDetailsActivity extends BaseActivity {

    private BaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(2131825172));
        setContentView(2131493031);
        titleBar = findViewById(2131301880);
        titleBar.setTitleCenterText(getString(2131825172));
        titleBar.setTitleLeftImage(2131234482);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Forwarded as is; RatingFragment reads it through getRatingData.
        RatingData mRatingData = (RatingData)getIntent().getSerializableExtra("evaluateData");
        Fragment fragment = new RatingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluateData", mRatingData);
        fragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        // The replace is skipped if the manager is already destroyed. commitAllowingStateLoss lets
        // it go ahead even after state has been saved.
        if (!manager.isDestroyed()) {
            manager.beginTransaction().replace(2131297266, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void loadContentView(Bundle savedInstanceState) {

    }
}
