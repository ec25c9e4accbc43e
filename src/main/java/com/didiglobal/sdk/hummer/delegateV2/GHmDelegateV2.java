/*
 * Concrete V2 delegate that builds its page from a Bundle and hands the page url to the first of
 * three renderers that accepts it. It passes itself as the load listener, so renderer events flow
 * back through the parent class's forwarding. It also sends an optional diagnostic event when a
 * page is bound and can switch the container to wrap-content height with a gravity. For callers
 * such as the view stub, it exposes the layout, the render and the context. The renderer list is
 * filled in the constructor, before any dispatch.
 */
package com.didiglobal.sdk.hummer.delegateV2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import hummer.factory.HummerContext;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.HummerRender;
import com.facebook.yoga.YogaNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import hummer.core.AppInfo2;
import hummer.core.NavPageParser;

import app.render.AssetRenderer;
import app.render.HttpRenderer;
import app.render.MaitRenderer;
import app.render.Renderer;

import experiment.ExperimentManager;
import valrotra.ValroTra;

public class GHmDelegateV2 extends AbsGHmDelegateV2 {


    /**
     * Order matters: dispatchUrl stops at the first renderer whose accepts returns true.
     */
    private ArrayList<Renderer> delegates = new ArrayList<>();

    public GHmDelegateV2(ViewGroup container, Bundle bundle) {
        super(container, NavPageParser.parse(bundle));
        initDelegates();
    }


    private void initDelegates() {
        delegates.add(new MaitRenderer());
        delegates.add(new HttpRenderer());
        delegates.add(new AssetRenderer());
    }

    private void trackDiagnose(String url, Map<String, Object> params) {
        // Runs only when the experiment toggle is on; the fallback passed for a missing toggle is
        // off.
        boolean openDiagnose = ExperimentManager.getToggle("tech_driver_hummer_open_diagnose_track", false).isEnabled();
        if (openDiagnose) {
            // Builds one flat message. For url x and params {a=1} it gives url=x,params={ a=1 },
            // with a space after each entry; null params give url=x,params={ }.
            StringBuilder sb = new StringBuilder();
            sb.append("url=");
            sb.append(url);
            sb.append(",params=");
            sb.append("{ ");
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    sb.append(entry.getKey()).append("=").append(entry.getValue()).append(" ");
                }
            }
            sb.append("}");
            Map<String, Object> map = new HashMap<>();
            map.put("append_log_msg", sb.toString());
            ValroTra.getMapModule(AppInfo2.getNameSpace()).trackEvent("gd_omega_diagnose_track_event", map);
        }
    }

    /**
     * 交给第一个能处理该 url 的渲染器，优先级是 Mait 大于 Http 大于 Asset
     */
    @Override
    protected void dispatchUrl() {

        String url = page.url;
        // An empty or null url reaches no renderer, so no load or render events are raised.
        if (TextUtils.isEmpty(url)) return;
        // If no renderer accepts the url, nothing renders and the listener hears nothing.
        for (Renderer delegate : delegates) {
            if (delegate.accepts(url)) {
                delegate.render(hummerRender, url, this);
                break;
            }
        }
    }

    @Override
    public HummerContext getHmContext() {
        if (hummerRender == null) {
            return null;
        }
        return hummerRender.j();
    }

    @Override
    public void setContainerGravity(int rule) {
        if (hummerLayout != null) {
            FrameLayout.LayoutParams wrapLayoutParams;
            // The cast expects the layout's current params to be FrameLayout.LayoutParams.
            // Existing params keep their width; new ones fill the width.
            wrapLayoutParams = (FrameLayout.LayoutParams) hummerLayout.getLayoutParams();
            if (wrapLayoutParams == null) {
                wrapLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                wrapLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            wrapLayoutParams.gravity = rule;
            hummerLayout.setLayoutParams(wrapLayoutParams);
        }
        if (hummerRender != null && hummerRender.j() != null) {
            // The root view must exist once the render's context does; the Yoga step is skipped
            // when there is no context or no first child yet.
            YogaNode rootNode = hummerRender.j().getContainer().getYogaNode();
            YogaNode firstChild = rootNode.getChildCount() > 0 ? rootNode.getChildAt(0) : null;
            if (firstChild != null) {
                // An auto height on the first Yoga child lets the wrap-content container follow
                // the content height.
                firstChild.setHeightAuto();
            }
        }
    }

    @Override
    protected void bindPage(NavPage data) {
        super.bindPage(data);
        // Tracking errors are swallowed so that diagnostics cannot break binding, which super has
        // already done.
        try {
            trackDiagnose(data.url, data.params);
        } catch (Exception e) {
        }
    }

    @Override
    public void release() {
        destroy();
    }


    @Override
    public ViewGroup getHmContainer() {
        return hummerLayout;
    }

    @Override
    public HummerRender getHummerRender() {
        return hummerRender;
    }
}
