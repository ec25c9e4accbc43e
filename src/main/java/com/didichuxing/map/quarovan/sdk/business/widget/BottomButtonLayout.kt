/*
 * Builds a vertical, centered stack of three floating map buttons and sets their margins from two
 * flags: whether a zoom feature exists and whether auto zoom is on. Both constructors create the
 * buttons first and only then apply margins, because applyMargins reads and rewrites each button's
 * layoutParams. One constructor reads the flags from ScreenHelper and the other takes them from
 * the caller. After that, onChanged from EngineCallback repeats the margin pass whenever the flags
 * change, and the buttons themselves are never rebuilt.
 */
package com.didichuxing.map.quarovan.sdk.business.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.device.DensityUtil
import app.screen.EngineCallback
import app.screen.ScreenHelper
import com.didi.map.sdk.sharetrack.external.view.NavFloatButton

class BottomButtonLayout : LinearLayout, EngineCallback {

    /**
     * initView assigns all three buttons in both constructors, so they are set before any other
     * member can run.
     */
    lateinit var navModeBtn: NavFloatButton
    lateinit var zoomBtn: ZoomFloatButton
    lateinit var navigateBtn: NavFloatButton

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // This must come before applyMargins, since reading a lateinit button before it is
        // assigned throws.
        initView()

        // Here the flags come from ScreenHelper, while the second constructor lets the caller pass
        // them in.
        val hasZoom = ScreenHelper.isFeatureAvailable(context)
        val autoZoom = ScreenHelper.isEnabled(context)
        applyMargins(hasZoom, autoZoom)
    }

    constructor(context: Context, hasZoom: Boolean, autoZoom: Boolean) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        initView()
        applyMargins(hasZoom, autoZoom)
    }

    private fun initView() {
        navModeBtn = NavFloatButton(context).apply {
            id = R.id.nav_btn_route_overview
            landSrcResId = R.drawable.nav_float_viewport_bg
            landSrcNightResId = R.drawable.nav_float_viewport_bg_night
            portSrcResId = R.drawable.nav_float_front_normal_new
            portSrcNightResId = R.drawable.nav_float_front_normal_night_new
            portSrcType = 0
            text = resources.getString(R.string.tmp_didimap_sdk_route_overview_bt_text)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        zoomBtn = ZoomFloatButton(context).apply {
            id = R.id.nav_zoom_btn
            // The button starts hidden, and a GONE child takes no space in the stack, so at first
            // only the overview button is laid out.
            visibility = GONE
            landSrcResId = R.drawable.rs_nav_zoom_btn
            landSrcNightResId = R.drawable.rs_nav_zoom_btn_night
            portSrcResId = R.drawable.nav_float_zoom_normal_new
            portSrcNightResId = R.drawable.nav_float_zoom_normal_night_new
            portSrcType = 0
            text = resources.getString(R.string.tmp_didimap_sdk_zoom_bt_text)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        navigateBtn = NavFloatButton(context).apply {
            id = R.id.nav_btn_navi
            visibility = GONE
            landSrcResId = R.drawable.global_map_nav_route_icon
            landSrcNightResId = R.drawable.global_map_nav_route_icon_night
            text = resources.getString(R.string.didimap_sdk_navigate_bt_text)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The add order fixes the stack from top to bottom as navigate, zoom, then overview.
        addView(navigateBtn)
        addView(zoomBtn)
        addView(navModeBtn)
    }

    fun applyMargins(hasZoom: Boolean, autoZoom: Boolean) {
        // This is the compact case, with small end and bottom gaps. For example, hasZoom=false
        // lands here whatever autoZoom is, and hasZoom=true with autoZoom=false takes the wide
        // else branch.
        if (autoZoom || !hasZoom) {
            // The params object is edited in place and then assigned back, so the button picks up
            // the new margins. The as? cast skips the edit when the params are not LinearLayout
            // params.
            navModeBtn.layoutParams = navModeBtn.layoutParams.also {
                (it as? LayoutParams)?.apply {
                    bottomMargin = 0
                    marginStart = 0
                    marginEnd = DensityUtil.dpToPx(8)
                }
            }

            zoomBtn.layoutParams = zoomBtn.layoutParams.also {
                (it as? LayoutParams)?.apply {
                    bottomMargin = 0
                    marginStart = 0
                    marginEnd = DensityUtil.dpToPx(8)
                    // This later assignment replaces the 0 above, so the zoom button ends with a 6
                    // dp bottom gap.
                    bottomMargin = DensityUtil.dpToPx(6)
                }
            }

            navigateBtn.layoutParams = navigateBtn.layoutParams.also {
                (it as? LayoutParams)?.apply {
                    bottomMargin = 0
                    marginStart = 0
                    marginEnd = DensityUtil.dpToPx(8)
                    bottomMargin = DensityUtil.dpToPx(6)
                    // The top margin is cleared here because the wide branch gives this button a
                    // 16 dp top margin.
                    topMargin = 0
                }
            }
        } else {
            // The other branch resets topMargin, so a value set here does not stay after
            // switching back.
            navModeBtn.layoutParams = navModeBtn.layoutParams.also {
                (it as? LayoutParams)?.apply {
                    // The wide case uses 16 dp side margins on every button, and only the overview
                    // button keeps a smaller 8 dp bottom gap.
                    bottomMargin = DensityUtil.dpToPx(8)
                    marginStart = DensityUtil.dpToPx(16)
                    marginEnd = DensityUtil.dpToPx(16)
                }
            }

            zoomBtn.layoutParams = zoomBtn.layoutParams.also {
                (it as? LayoutParams)?.apply {
                    bottomMargin = DensityUtil.dpToPx(16)
                    marginStart = DensityUtil.dpToPx(16)
                    marginEnd = DensityUtil.dpToPx(16)
                }
            }

            navigateBtn.layoutParams = navigateBtn.layoutParams.also {
                (it as? LayoutParams)?.apply {
                    bottomMargin = DensityUtil.dpToPx(16)
                    marginStart = DensityUtil.dpToPx(16)
                    marginEnd = DensityUtil.dpToPx(16)
                    topMargin = DensityUtil.dpToPx(16)
                }
            }
        }
    }

    /**
     * Runs the margin pass again with the new flags, leaving the buttons and their visibility as
     * they are.
     */
    override fun onChanged(hasZoom: Boolean, autoZoom: Boolean) {
        applyMargins(hasZoom, autoZoom)
    }
}
