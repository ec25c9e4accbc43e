/*
 * Fragment that hosts a hummer page: onCreate builds a GDHmDelegate from the fragment arguments
 * and prepares it, and onCreateContentView later attaches an event listener and returns the
 * delegate's view as the content. Both onCreateContentView and registerBridgeHandler use the
 * delegate from onCreate, so they must not run before it.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.hummer.load.Invokable;
import hmevents.HmEventListener;
import com.didichuxing.driver.sdk.mvp.BaseBizFragment;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;

public class GDHmFragment<P extends PresenterGroup> extends BaseBizFragment {

    private IGHmDelegate delegate;

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes the context from container, so this expects a non-null parent view.
        delegate.setListener(new HmEventListener(container.getContext()));
        return delegate.getView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        delegate = new GDHmDelegate(this, args);
        delegate.prepare();
    }

    @Override
    protected PresenterGroup createPresenterGroup() {
        // A plain presenter group built with the host activity and no bundle.
        return new FragmentPresenterGroup(getActivity(), null);
    }

    /**
     * 注册桥接 API BridgeHandler
     */
    protected void registerBridgeHandler(String api, Invokable bridgeHandler) {
        delegate.addCallback(api, bridgeHandler);
    }

    class FragmentPresenterGroup extends PresenterGroup {
        public FragmentPresenterGroup(Context base, Bundle bundle) {
            super(base, bundle);
        }
    }
}
