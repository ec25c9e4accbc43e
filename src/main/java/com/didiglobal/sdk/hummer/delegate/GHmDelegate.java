/*
 * Picks the loader for a Hummer page from its URL and sets up how the page's container is laid
 * out. Both constructors turn a Bundle into a NavPage with NavPageParser, then install three
 * renderers in a fixed order. C hands the page URL, together with b1 and this, to the first
 * renderer that accepts it. w adds a diagnose tracking event that is gated by an experiment toggle
 * and whose errors are swallowed. setContainerGravity makes the container wrap its content and
 * aligns it.
 */
package com.didiglobal.sdk.hummer.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.HummerRender;
import com.facebook.yoga.YogaNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import hummer.core.NavPageParser;
import hummer.core.AppInfo2;
import valrotra.ValroTra;
import experiment.ExperimentManager;
import hummer.factory.HummerContext;

import app.render.AssetRenderer;
import app.render.HttpRenderer;
import app.render.MaitRenderer;
import app.render.Renderer;

/**
 * Hummer 加载渲染工具类
 */
public class GHmDelegate extends AbsGHmDelegate {
    /**
     * Order matters: C stops at the first renderer whose accepts returns true, so the Mait, then
     * Http, then Asset order decides which one wins when several match.
     */
    private ArrayList<Renderer> urlHandlers = new ArrayList<>();

    public GHmDelegate(FragmentActivity activity, Bundle bundle) {
        super(activity, NavPageParser.parse(bundle));
        initHandlers();
    }

    public GHmDelegate(Fragment fragment, Bundle bundle) {
        super(fragment, NavPageParser.parse(bundle));
        initHandlers();
    }

    private void initHandlers() {
        urlHandlers.add(new MaitRenderer());
        urlHandlers.add(new HttpRenderer());
        urlHandlers.add(new AssetRenderer());
    }

    private void trackDiagnose(String url, Map<String, Object> params) {
        // The toggle defaults to false, so tracking is off unless the experiment enables it.
        if(!ExperimentManager.getToggle("tech_driver_hummer_open_diagnose_track", false).isEnabled()){
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Example: url "u" with params {a=1} yields "url=u,params={ a=1 }", and null params yield
        // "url=u,params={ }".
        sb.append("url=").append(url).append(",");
        sb.append("params=").append("{ ");
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                sb.append(param.getKey()).append("=").append(param.getValue()).append(" ");
            }
        }
        sb.append("}");

        Map<String, Object> ext = new HashMap<>();
        ext.put("append_log_msg", sb.toString());
        ValroTra.getMapModule(AppInfo2.getNameSpace()).trackEvent(
                "gd_omega_diagnose_track_event", ext);
    }

    @Override
    protected void w(NavPage page) {
        super.w(page);
        try {
            // Tracking runs after super.w, and any exception it throws is dropped so that it
            // cannot interrupt w.
            trackDiagnose(page.url, page.params);
        } catch (Exception e) {
            // no op
        }
    }

    @Override
    protected void C() {
        final String url = navPage.url;

        // A null or empty URL renders nothing, and no renderer is asked.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // If no renderer accepts the URL, the method returns without rendering and without calling
        // any listener.
        for (Renderer renderer : urlHandlers) {
            if (renderer.accepts(url)) {
                renderer.render(b1, url, this);
                // Returning here keeps a later matching renderer from handling the same URL again.
                return;
            }
        }
    }

    @Override
    public HummerContext getHmContext() {
        return b1.j();
    }

    @Override
    public ViewGroup getHmContainer() {
        return f1;
    }

    @Override
    public HummerRender getHummerRender() {
        return b1;
    }

    @Override
    public void setContainerGravity(int gravity) {
        if (f1 != null) {
            // The cast expects f1's layout params to be FrameLayout.LayoutParams or null; any
            // other type throws ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) f1.getLayoutParams();
            if (lp == null) {
                // When no params exist yet, the width becomes match_parent.
                lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                // Existing params keep their width and margins; only the height changes to
                // wrap_content.
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            lp.gravity = gravity;

            f1.setLayoutParams(lp);
        }

        // This step runs on its own, even when f1 is null.
        if (b1 != null && b1.j() != null) {
            // The container must exist once b1.j() does. The first child's height, if there is
            // one yet, is made auto to match the wrap-content container.
            YogaNode root = b1.j().getContainer().getYogaNode();
            YogaNode node = root.getChildCount() > 0 ? root.getChildAt(0) : null;
            if (node != null) {
                node.setHeightAuto();
            }
        }
    }

    @Override
    public void release() {

    }
}
