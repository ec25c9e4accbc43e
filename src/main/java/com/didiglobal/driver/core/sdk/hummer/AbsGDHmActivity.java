package com.didiglobal.driver.core.sdk.hummer;

import android.os.Bundle;

import app.hummer.load.Invokable;
import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;

import hmevents.HmEventListener;

/**
 * setContentView 时通过 IGHmDelegate.getRootView() 获取根视图
 */
public abstract class AbsGDHmActivity extends AbsTitleBarGDHmActivity {

    private IGHmDelegate delegate;

    @Override
    public void onBackPressed() {
        // The delegate gets the back event first, before the super call begins finishing the
        // activity.
        delegate.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        // The delegate is built from the intent extras before setContentView, because its root
        // view becomes the content.
        delegate = new GDHmDelegate(this, bundle);
        delegate.setListener(new HmEventListener(this));
        delegate.prepare();

        // The overridden setContentView also wires the title bar back button.
        setContentView(delegate.getView());
        initContent();
    }

    protected abstract void initContent();

    /**
     * 注册桥接 API BridgeHandler
     */
    protected void registerBridgeHandler(String api, Invokable bridgeHandler) {
        // Only valid after onCreate; before then delegate is null.
        delegate.addCallback(api, bridgeHandler);
    }

}
