/*
 * A zero-size, non-drawing placeholder that, once loaded, takes its own place in the parent for a
 * view built by a Hummer delegate. load stores the url and params. It then creates the delegate
 * from the fragment if one is set, otherwise from the activity, connects the render listener and
 * prepares it. The delegate's view goes in at the stub's index with the stub's layout params.
 * After that, visibility changes go to the inflated view through a weak reference; before it,
 * making the stub visible or invisible triggers load.
 */
package com.didiglobal.sdk.hummer.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didiglobal.sdk.hummer.GHmNavPage;
import com.didiglobal.sdk.hummer.delegate.GHmDelegate;
import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.hummer.load.HummerLoadListener;
import app.hummer.load.Invokable;

@SuppressLint("ViewConstructor")
public class GHmViewStub extends View {

    private String url;
    private Map<String, Object> params;
    /**
     * Set only by inflateDelegateView; setHeightWrap and bindCallback depend on it.
     */
    private IGHmDelegate delegate;
    private Fragment fragment;
    private FragmentActivity activity;
    /**
     * Null until load succeeds. Whether it is set decides if setVisibility forwards to the
     * inflated view or starts a load.
     */
    private WeakReference<View> viewRef;

    public GHmViewStub(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    private View inflateDelegateView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PAGE_DATA", new GHmNavPage(url, params));
        if (fragment != null) {
            // A fragment takes priority over the activity when both are present.
            delegate = createFragmentDelegate(fragment, bundle);
        } else if (activity != null) {
            delegate = createActivityDelegate(activity, bundle);
        }
        if (delegate == null) {
            return null;
        }
        delegate.setListener(getGHmRenderCallback());
        delegate.prepare();
        return delegate.getView();
    }

    protected IGHmDelegate createFragmentDelegate(Fragment fragmentFrom, Bundle bundle) {
        return new GHmDelegate(fragmentFrom, bundle);
    }

    protected IGHmDelegate createActivityDelegate(FragmentActivity activityFrom, Bundle bundle) {
        return new GHmDelegate(activityFrom, bundle);
    }

    /**
     * Subclasses override this to receive render events; the default hands null to setListener.
     */
    protected HummerLoadListener getGHmRenderCallback() {
        return null;
    }

    /**
     * 占位 view 不绘制任何内容
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    private void attachViewTo(View view, ViewGroup container) {
        // The index is read before removal so that the new view takes the stub's exact place;
        // removeViewInLayout removes the stub without requesting a layout pass.
        int index = container.indexOfChild(this);
        container.removeViewInLayout(this);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            container.addView(view, index, layoutParams);
        } else {
            container.addView(view, index);
        }
    }

    public final View load(String url, Map<String, Object> params) {
        // The url and params are stored before the checks. If load throws for lack of a parent, a
        // later attach with a non-empty url runs load again with these values.
        this.url = url;
        this.params = params;
        ViewParent viewParent = getParent();

        if (viewParent == null || !(viewParent instanceof ViewGroup)) {
            throw new IllegalStateException("GHmViewStub must have a non-null ViewGroup viewParent");
        }
        if (TextUtils.isEmpty(this.url)) {
            throw new IllegalArgumentException("GHmViewStub must have a valid url");
        }
        final ViewGroup parent = (ViewGroup) viewParent;

        final View view = inflateDelegateView();

        attachViewTo(view, parent);
        viewRef = new WeakReference<View>(view);
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // parent view情况不同链接为空,view不需要显示
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setHeightWrap(int rules) {
        if (delegate != null) {
            delegate.setContainerGravity(rules);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.setVisibility(visibility);
            } else {
                // Once loaded, the stub is no longer in the hierarchy, so a collected view raises
                // an error instead of falling back to the stub.
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
        } else {
            super.setVisibility(visibility);
            // GONE only hides the stub. VISIBLE or INVISIBLE loads with the stored values, which
            // throws if the url is empty or there is no ViewGroup parent.
            if (visibility == VISIBLE || visibility == INVISIBLE) {
                load(url, params);
            }
        }
    }

    public void bindCallback(String key, Invokable invokable) {
        // Throws NullPointerException if called before load has created a delegate.
        delegate.addCallback(key, invokable);

    }

}
