package com.didiglobal.driver.home.component.guide;

import android.text.TextUtils;
import android.view.View;

import com.didi.sdk.util.HandlerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.tracking2.SharedPrefs;
import popup.TipsPopupWindow;

/**
 * Keeps the state of the home page's tips: the guide reports state 0 once its chain is over (shown,
 * skipped or closed), after which the home tips may follow. Components add their tips by type and
 * ask for a type to be shown once their view stands.
 */
public class HomeTipsManager {

    private static final HomeTipsManager INSTANCE = new HomeTipsManager();

    private int tipsState = -1;

    private final List<TipInfo> tips = new ArrayList<>();

    private final List<TipsPopupWindow> shown = new ArrayList<>();

    public static HomeTipsManager getInstance() {
        return INSTANCE;
    }

    public void notifyTipsState(int state) {
        tipsState = state;
    }

    public void addTip(TipInfo tip) {
        tips.add(tip);
    }

    /**
     * Once the guide chain is over, shows each kept tip of the type below its view, each tag once
     * (kept as SettingTipsManager keeps its tips), for 5 seconds; before that the tips wait.
     */
    public void showTips(int type) {
        if (tipsState != 0) {
            return;
        }
        Iterator<TipInfo> it = tips.iterator();
        while (it.hasNext()) {
            TipInfo tip = it.next();
            if (tip.type != type) {
                continue;
            }
            it.remove();
            View anchor = tip.view.get();
            if (anchor == null || TextUtils.isEmpty(tip.text)
                    || SharedPrefs.getBoolean("app_visit_info", "tips_" + tip.tag, false)) {
                continue;
            }
            SharedPrefs.putBoolean("app_visit_info", "tips_" + tip.tag, true);
            TipsPopupWindow popup = new TipsPopupWindow(anchor.getContext());
            popup.setTipsText(tip.text);
            popup.showBelow(anchor, 0, 0);
            shown.add(popup);
            HandlerUtils.postDelayed(() -> {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }, 5000L);
        }
    }

    /** Closes the tips on screen and drops those still waiting (a broadcast order covers the home page). */
    public void dismiss() {
        tips.clear();
        for (TipsPopupWindow popup : shown) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
        shown.clear();
    }

    public static class TipInfo {
        final int type;
        final String tag;
        final WeakReference<View> view;
        final String text;
        final int textType;

        public TipInfo(int type, String tag, WeakReference<View> view, String text) {
            this(type, tag, view, text, 0);
        }

        /**
         * textType is the style that the server gives the bubble's text (0 plain); it is kept with
         * the tip.
         */
        public TipInfo(int type, String tag, WeakReference<View> view, String text, int textType) {
            this.type = type;
            this.tag = tag;
            this.view = view;
            this.text = text;
            this.textType = textType;
        }
    }
}
