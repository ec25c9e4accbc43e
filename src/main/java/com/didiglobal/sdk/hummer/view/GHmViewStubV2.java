/*
 * Placeholder that builds a GHmDelegateV2 on a given container and swaps itself in its parent for
 * the delegate's view. It relays load and render events to the BundleLoadCallback passed to load.
 * The delegate gets a HummerLoadTracker whose handlers run the tracker's own logic first and then
 * call the stored callback, if one is set. Until load succeeds, the stub measures to zero and its
 * getters return null or zero. After that, setVisibility acts on the inflated view, and destroy
 * releases the delegate.
 */
package com.didiglobal.sdk.hummer.view;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import hummer.factory.HummerContext;

import com.didi.hummer.HummerRender;
import com.didi.hummer.render.style.HummerLayout;
import com.didi.mait.sdk.bean.BundleResult;
import com.didiglobal.sdk.hummer.GHmNavPage;
import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;
import com.didiglobal.sdk.hummer.delegateV2.GHmDelegateV2;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.hummer.load.BundleLoadCallback;
import app.hummer.load.HummerLoadListener;
import app.hummer.load.HummerLoadTracker;

public class GHmViewStubV2 extends View {

    private String url;
    private Map<String, Object> params;
    private IGHmDelegate delegate;
    /**
     * Supplies the view context in the constructor and is passed to the delegate as its host
     * container.
     */
    private ViewGroup container;
    private WeakReference<View> viewRef;
    /**
     * The tracker reads this field each time an event fires, so a later load with another callback
     * redirects the events that follow.
     */
    private BundleLoadCallback listener;

    public GHmViewStubV2(ViewGroup container) {
        super(container.getContext());
        this.container = container;
    }

    private View inflateDelegateView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PAGE_DATA", new GHmNavPage(url, params));
        if (container != null) {
            delegate = createDelegate(container, bundle);
        }
        if (delegate == null) {
            return null;
        }
        delegate.setListener(getGHmRenderCallback());
        delegate.prepare();
        return delegate.getView();
    }

    protected IGHmDelegate createDelegate(ViewGroup container, Bundle bundle) {
        return new GHmDelegateV2(container, bundle);
    }

    protected HummerLoadListener getGHmRenderCallback() {
        // A new tracker is made on each inflation. A null listener only silences the relay; the
        // tracker's own handlers still run.
        return new HummerLoadTracker() {

            @Override
            public void onLoadFailed(String key, Exception e) {
                super.onLoadFailed(key, e);
                if (listener != null) {
                    listener.onLoadFailed(key, e);
                }
            }

            @Override
            public void onRenderFailed(@NonNull Exception e, BundleResult result) {
                super.onRenderFailed(e, result);
                if (listener != null) {
                    listener.onRenderFailed(e, result);
                }
            }

            @Override
            public void onLayoutCreated(HummerLayout layout, HummerContext context) {

            }

            @Override
            public void onLoadSuccess(BundleResult result) {
                super.onLoadSuccess(result);
                if (listener != null) {
                    listener.onLoadSuccess(result);
                }
            }

            @Override
            public void onRenderSuccess(BundleResult result) {
                super.onRenderSuccess(result);
                if (listener != null) {
                    listener.onRenderSuccess(result);
                }
            }

            @Override
            public void onLoadStart(String url, boolean downloadBySelf) {
                super.onLoadStart(url, downloadBySelf);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onRenderStart(String url) {
                super.onRenderStart(url);
                if (listener != null) {
                    listener.onPrepare();
                }
            }
        };
    }

    /**
     * Draws the view into the given {@link Canvas}.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero size keeps the stub from taking space before it is replaced.
        setMeasuredDimension(0, 0);
    }

    private void attachViewTo(View view, ViewGroup parent) {
        if (parent == null) return;
        // The new view takes the stub's index and layout params, so it appears where the stub was
        // placed.
        int index = parent.indexOfChild(this);
        parent.removeViewInLayout(this);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            parent.addView(view, index, layoutParams);
        } else {
            parent.addView(view, index);
        }
    }

    /**
     * Does nothing before load. After load it hands teardown to the delegate's release, which in
     * GHmDelegateV2 calls destroy.
     */
    public void destroy() {
        if (delegate != null) {
            delegate.release();
        }
    }

    public final View load(String url, Map<String, Object> params, BundleLoadCallback listener) {
        this.url = url;
        this.params = params;
        // All three values are kept before the checks. A load that throws for lack of a parent is
        // retried with the same url, params and callback when the stub is attached with a
        // non-empty url.
        this.listener = listener;
        ViewParent viewParent = getParent();

        if (viewParent == null || !(viewParent instanceof ViewGroup)) {
            throw new IllegalStateException("GHmViewStub must have a non-null ViewGroup viewParent");
        }
        if (TextUtils.isEmpty(this.url)) {
            throw new IllegalArgumentException("GHmViewStub must have a valid url");
        }
        final ViewGroup parent = (ViewGroup) viewParent;

        // inflateDelegateView also sets delegate, which the getters, destroy and setHeightWrap
        // read.
        final View view = inflateDelegateView();

        attachViewTo(view, parent);
        viewRef = new WeakReference<View>(view);
        return view;
    }

    public ViewGroup getHmContainer() {
        if (delegate != null) {
            return delegate.getHmContainer();
        }
        return null;
    }

    public HummerContext getHummerContext() {
        if (delegate != null) {
            return delegate.getHmContext();
        }
        return null;
    }

    public HummerRender getHummerRender() {
        if (delegate != null) {
            return delegate.getHummerRender();
        }
        return null;
    }

    public int getHummerContainerHeight() {
        if (delegate != null) {
            // Returns the last measured height, so it is zero until the container has been through
            // a measure pass.
            return delegate.getHmContainer().getMeasuredHeight();
        }
        return 0;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //parent view情况不同链接为空,view不需要显示
        if (TextUtils.isEmpty(url)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void setHeightWrap(int rules) {
        // Forwards to the delegate, which in GHmDelegateV2 switches the layout to wrap-content
        // height with the given gravity.
        if (delegate != null) {
            delegate.setContainerGravity(rules);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (viewRef != null) {
            View view = viewRef.get();
            // After load the stub has left its parent, so the visibility is applied to the
            // inflated view instead.
            if (view != null) {
                view.setVisibility(visibility);
            } else {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
        } else {
            super.setVisibility(visibility);
            // GONE only hides the stub. VISIBLE or INVISIBLE starts a load with the stored url,
            // params and callback, which throws if the url is empty or there is no ViewGroup
            // parent.
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
                load(url, params, listener);
            }
        }
    }

}
