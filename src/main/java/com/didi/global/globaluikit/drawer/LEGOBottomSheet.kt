/*
 * Shows a bottom sheet dialog described by a DrawerConfig. onCreate captures the host activity and
 * sets the sheet style. onCreateDialog then inflates the layout, assigns the lateinit views, and
 * fills in the title, subtitle, header image and buttons from params before installing the content
 * view. Button taps go to the listener on each ButtonItem, and bridge-type listeners receive the
 * LegoDrawerView passed to setBridge. startOkAnimation swaps the OK button for a looping Lottie
 * view, and onDismiss forwards the dismissal to the config's tipConfig.
 */
package com.didi.global.globaluikit.drawer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.didi.theme.DidiThemeManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.didi.global.globaluikit.callback.LEGOOnAntiShakeClickListener
import com.didi.global.globaluikit.callback.LEGOOnAntiShakeClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * params may be null. In that case the binding steps return early and the layout keeps its default
 * views.
 */
open class LEGOBottomSheet(private var params: DrawerConfig?) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Captured in onCreate. When it is null or destroyed, bindContent skips loading the header
     * image.
     */
    private var activity: FragmentActivity? = null

    /**
     * Assigned in onCreateDialog, like every lateinit view below. startOkAnimation and onClick
     * depend on these fields and must not run before the dialog is created.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var mBtnCancel: TextView
    private lateinit var mBtnOk: TextView

    private lateinit var mEditText: EditText
    private lateinit var mBtnOkLottie: LottieAnimationView
    /**
     * Set through setBridge and passed to LEGOOnAntiShakeClickListener2.onBridgeClick. It stays
     * null if setBridge was never called.
     */
    private var bridge: LegoDrawerView? = null

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(view: View) {
        // Registering this fragment on all three containers sends taps on their blank areas to
        // onClick, which hides the keyboard.
        val outsideLayout = view.findViewById<ViewGroup>(R.id.lego_ll_outside)
        outsideLayout.setOnClickListener(this)

        val wrapperLayout = view.findViewById<ViewGroup>(R.id.ll_wrapper)
        wrapperLayout.setOnClickListener(this)

        val contentLayout = view.findViewById<ViewGroup>(R.id.vg_bottom_sheet_content)
        contentLayout.setOnClickListener(this)
    }

    /**
     * 绑定底部按钮
     */
    private fun bindButtons(c: DrawerConfig?) {
        if (c == null) {
            return
        }
        bindButton(mBtnOk, c.isLightTheme, c.primaryAction)
        // Only the first entry of actions is used, for the cancel button. Later entries are
        // ignored.
        val actions = c.actions
        if (actions != null && actions.size > 0) {
            bindButton(mBtnCancel, c.isLightTheme, actions[0])
        }
    }

    /**
     * 绑定文案、线上图片等
     */
    private fun bindContent(
        titleView: TextView?,
        subTitleView: TextView?,
        ivHeader: ImageView?,
        c: DrawerConfig?
    ) {
        if (c == null) {
            return
        }
        if (titleView != null) {
            // When titleInfo is set, it takes precedence over titleStyle.
            if (c.titleInfo != null) {
                // 处理RichInfo模式
                c.titleInfo!!.bindView(titleView)
                titleView.visibility = View.VISIBLE
            } else {
                // 处理普通字体模式
                c.titleStyle?.applyTo(titleView)?.also {
                    titleView.visibility = View.VISIBLE
                } ?: run {
                    titleView.visibility = View.GONE
                }
            }
        }
        if (subTitleView != null) {
            if (c.subtitleInfo != null) {
                c.subtitleInfo!!.bindView(subTitleView)
                subTitleView.visibility = View.VISIBLE
            } else {
                c.subtitleStyle?.applyTo(subTitleView)?.also {
                    subTitleView.visibility = View.VISIBLE
                } ?: run {
                    subTitleView.visibility = View.GONE
                }
            }
        }

        activity?.also {
            if (it.isDestroyed) {
                return
            }

            if (ivHeader == null) {
                return
            }

            // A nonzero placeholderResId wins. Otherwise the theme's Icon_Placeholder drawable is
            // used.
            val placeHolder: Drawable? = if (c.placeholderResId != 0) {
                it.getDrawable(c.placeholderResId)
            } else {
                DidiThemeManager.getIns().getResPicker(it).getDrawable(R.attr.Icon_Placeholder)
            }

            // 加载头部图片
            val url = c.imageUrl
            // A URL takes precedence over imageResId. With neither, ivHeader keeps the visibility
            // set in the layout.
            if (!url.isNullOrEmpty()) {
                // 加载线上地址
                if (url.endsWith("webp")) {
                    val fitCenter = FitCenter()
                    val wrapper = WebpDrawableTransformation(fitCenter)
                    Glide.with(it)
                        .load(url)
                        .placeholder(placeHolder)
                        .optionalTransform(
                            WebpDrawable::class.java,
                            wrapper
                        )
                        .into(ivHeader)
                } else {
                    Glide.with(it)
                        .load(url)
                        .placeholder(placeHolder)
                        .into(ivHeader)
                }
                ivHeader.visibility = View.VISIBLE
            } else if (c.imageResId != 0) {
                // 加载本地资源
                Glide.with(it)
                    .load(c.imageResId)
                    .placeholder(placeHolder)
                    .into(ivHeader)
                ivHeader.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 绑定输入框相关事件
     */
    private fun bindInputViews(
        contentContainer: ViewGroup?,
        etContent: EditText,
        modal: TextView?,
        viewMark: TextView?,
        tvMark: TextView?,
        c: DrawerConfig?
    ) {
        return
    }

    open fun startOkAnimation() {
        val p = params ?: return
        // No animation runs for buttonStyle 2, or for a light-theme primary button with styleType
        // 1. Otherwise the OK text is replaced by an endlessly looping Lottie view and the cancel
        // button is disabled.
        if (p.buttonStyle == 2) {
            return
        }
        if (p.isLightTheme && p.primaryAction?.style?.let { it.styleType == 1 } == true) {
            return
        }
        mBtnOkLottie.visibility = View.VISIBLE
        mBtnOkLottie.repeatCount = LottieDrawable.INFINITE
        mBtnOkLottie.playAnimation()
        mBtnOk.visibility = View.GONE
        mBtnCancel.isEnabled = false
    }

    private fun hideKeyboard(edit: EditText?) {
        // Only a focused field is affected. Focus is cleared even if hiding the keyboard threw.
        if (edit != null && edit.hasFocus()) {
            try {
                val inputMethod = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethod.hideSoftInputFromWindow(edit.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            edit.clearFocus()
        }
    }

    private fun bindButton(btn: TextView?, isLightTheme: Boolean?, buttonItem: ButtonItem?) {
        val ctx = context
        val style = buttonItem?.style
        // If any piece is missing, the button is left unbound, with its layout visibility and no
        // click listener.
        if (ctx == null || btn == null || buttonItem == null || style == null) {
            return
        }
        if (isLightTheme == true) {
            // In the light theme, styleType 0 gets the themed primary look and 1 gets the ghost
            // look. Any other value applies no style, but the button is still shown and its click
            // is wired.
            when (style.styleType) {
                0 -> {
                    style.applyWithBackground(
                        btn,
                        DidiThemeManager.getIns().getResPicker(ctx).getDrawable(R.attr.Bg_Btn_Primary_Normal),
                        DidiThemeManager.getIns().getResPicker(ctx).getColorStateList(R.attr.Font_Btn_Primary)
                    )
                }
                1 -> {
                    style.applyWithBackground(
                        btn,
                        DidiThemeManager.getIns().getResPicker(ctx).getDrawable(R.attr.Bg_Btn_Ghost_Normal),
                        DidiThemeManager.getIns().getResPicker(ctx).getColorStateList(R.attr.Font_Btn_Ghost)
                    )
                }
            }
        } else {
            style.applyTo(btn)
        }
        btn.visibility = View.VISIBLE
        btn.setOnClickListener { v ->
            dispatchClick(
                buttonItem,
                v
            )
        }
    }

    /**
     * 分发点击事件
     */
    private fun dispatchClick(buttonItem: ButtonItem?, view: View) {
        if (buttonItem == null) {
            return
        }
        val listener = buttonItem.listener
        // Listener2 is checked first, so an object matching both types receives only
        // onBridgeClick, and bridge may be null there.
        if (listener is LEGOOnAntiShakeClickListener2) {
            listener.onBridgeClick(bridge)
        } else if (listener is LEGOOnAntiShakeClickListener) {
            listener.onClick(view)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id ?: 0
        // Views without an id are ignored, since View.NO_ID is -1.
        if (id <= 0) {
            return
        }
        // 统一隐藏键盘
        when (id) {
            R.id.lego_ll_outside -> {
                hideKeyboard(mEditText)
            }
            R.id.vg_bottom_sheet_content -> {
                hideKeyboard(mEditText)
            }
            R.id.ll_wrapper -> {
                hideKeyboard(mEditText)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lego提供一种风格
        activity = getActivity()
        setStyle(
            STYLE_NORMAL,
            R.style.LEGOBottomSheetDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.also {
            // Dragging is disabled and the sheet opens fully expanded. ADJUST_RESIZE makes the
            // keyboard shrink the window instead of covering the content.
            it.behavior.isDraggable = false
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        val inflater: View = LayoutInflater.from(context).inflate(R.layout.lego_bottom_sheet, null)

        val lottieHeader = inflater.findViewById<ImageView>(R.id.iv_header)
        val title = inflater.findViewById<TextView>(R.id.tv_title)
        val text1 = inflater.findViewById<TextView>(R.id.tv_text_1)
        val contentContainer = inflater.findViewById<ViewGroup>(R.id.lego_drawer_input_layout)
        mEditText = inflater.findViewById(R.id.lego_drawer_input_edit_view)
        val modal = inflater.findViewById<TextView>(R.id.modal__view)
        val vMark = inflater.findViewById<TextView>(R.id.text_mark_view)
        val markMsg = inflater.findViewById<TextView>(R.id.text_mark)
        mBtnCancel = inflater.findViewById(R.id.ggk_drawer_btn_cancel)
        mBtnOk = inflater.findViewById(R.id.ggk_drawer_btn_ok)
        mBtnOkLottie = inflater.findViewById(R.id.ggk_drawer_btn_ok_lottie)

        // Both flags default to true when params is null.
        dialog.setCanceledOnTouchOutside(params?.isShowHeader ?: true)
        setCancelable(params?.isShowBottom ?: true)

        // Binding happens after the lateinit views above are assigned and before setContentView.
        // bindButtons and the click handlers rely on that order.
        bindContent(title, text1, lottieHeader, params)
        bindInputViews(contentContainer, mEditText, modal, vMark, markMsg, params)
        bindButtons(params)
        bindClickListeners(inflater)

        dialog.setContentView(inflater)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // tipConfig is notified after the framework's own dismiss handling has run.
        params?.tipConfig?.onDismiss()
    }

    /**
     * This must be called before a bridge-type button is clicked, or onBridgeClick receives null.
     */
    fun setBridge(bridge: LegoDrawerView) {
        this.bridge = bridge
    }
}
