/*
 * Replaces framework text widgets with font-aware Global versions during inflation and applies the
 * font to text views built elsewhere. Both paths read a style from the text_view_attr_getter
 * styleable through resolveFontStyle. onCreateView swaps TextView, EditText and Button by tag name
 * and styles LoginNextButton, returning null for every other tag; onViewCreated then applies the
 * font to plain TextView, Button or EditText instances that are not already Global types.
 */
package app.viewfactory

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import registry.AutoRegistered
import com.didi.unifylogin.utils.customview.LoginNextButton
import com.didiglobal.R
import com.didiglobal.ui.text.GlobalBaseButton
import com.didiglobal.ui.text.GlobalEditText
import com.didiglobal.ui.text.GlobalTextHelper
import com.didiglobal.ui.text.GlobalTextView
import ui.inflater.ViewCreatedListener

@AutoRegistered
class FontStyleViewInflater : ViewCreatedListener {
    // maps the text_view_attr_getter value to a font style
    private fun resolveFontStyle(context: Context, attrs: AttributeSet): Int {
        val a = context.obtainStyledAttributes(attrs, R.styleable.text_view_attr_getter)
        // Reads index 0 of text_view_attr_getter; an absent or unlisted value maps to style 4.
        val fs = when (a.getInt(0, 0)) {
            1 -> 32
            2 -> 132
            3 -> 160
            else -> 4
        }
        a.recycle()
        return fs
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Delegates with a null parent, so both overloads behave the same.
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val fontStyle = resolveFontStyle(context, attrs)

        when (name) {
            "TextView" -> return GlobalTextView(context, attrs).apply {
                setFontStyle(fontStyle)
            }
            "EditText" -> return GlobalEditText(context, attrs).apply {
                setFontStyle(fontStyle)
                this.isFocusable = true
                this.isFocusableInTouchMode = true
            }
            "Button" -> return GlobalBaseButton(context, attrs).apply {
                setFontStyle(fontStyle)
                this.gravity = Gravity.CENTER
            }
            "com.didi.unifylogin.utils.customview.LoginNextButton" -> return LoginNextButton(context, attrs).apply {
                GlobalTextHelper.applyFont(this,fontStyle,false)
                this.gravity = Gravity.CENTER
            }
        }
        return null
    }

    override fun onViewCreated(parent: View?, view: View, name: String, context: Context, attrs: AttributeSet) {
        // Global types are skipped because onCreateView already set their font; Button and
        // EditText both extend TextView, so the cast below holds.
        if ((view is TextView && view !is GlobalTextView) ||
            (view is Button && view !is GlobalBaseButton) ||
            (view is EditText && view !is GlobalEditText)) {
            // apply global font to plain TextView, Button and EditText
            val fontStyle = resolveFontStyle(context, attrs)
            GlobalTextHelper.applyFont(view as TextView, fontStyle, false)
        }
    }

}
