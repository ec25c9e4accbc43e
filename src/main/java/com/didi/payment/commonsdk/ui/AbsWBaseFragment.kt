package com.didi.payment.commonsdk.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.view.titlebar.CommonTitleBar

/**
 * Base of the wallet's fragment pages: the view of [onInflateLayout], then, once it is created,
 * the host page's title bar ([initCommonTitlebar]), the content ([initContentView]) and the view
 * models ([initViewModels]) in that order; [backToPrePage] returns to the page shown before.
 */
abstract class AbsWBaseFragment<VM : WBaseViewModel> : WBaseFragment<VM>() {

    /** The page's layout, 0 for none (a page that inflates its own view). */
    open fun onInflateLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = onInflateLayout()
        return if (layout != 0) inflater.inflate(layout, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((activity as? WBaseActivity<*>)?.getTitleBarView() as? CommonTitleBar)?.let { initCommonTitlebar(it) }
        initContentView(view)
        initViewModels()
    }

    open fun initCommonTitlebar(commonTitleBar: CommonTitleBar) {
    }

    abstract fun initContentView(view: View)

    open fun initViewModels() {
    }

    /**
     * Goes on to a new page of [fragmentClass], made with [args], in the host page's fragment
     * container ([FragmentSwitchVM]); the back key comes back here.
     */
    fun forwardNextPage(fragmentClass: Class<out Fragment>, args: Bundle? = null) {
        val host = activity ?: return
        ViewModelProvider(host)[FragmentSwitchVM::class.java].fragmengSwitchLD.value =
            FragmentSwitchVM.ForwardAction(fragmentClass, args)
    }

    /** Shrinks the text size of [editText] until its hint fits its width (call it once laid out). */
    fun autoResizeHintText(editText: EditText) {
        val paint = Paint()
        paint.typeface = Typeface.DEFAULT_BOLD
        val desiredWidth = editText.width - editText.paddingStart - editText.paddingEnd
        var textSize = editText.textSize
        paint.textSize = textSize
        while (textSize > 1 && paint.measureText(editText.hint.toString()) > desiredWidth) {
            textSize--
            paint.textSize = textSize
        }
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /** Goes back to the page this one was opened over. */
    fun backToPrePage() {
        parentFragmentManager.popBackStack()
    }
}
