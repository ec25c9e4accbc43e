/*
 * Shows a short custom toast with centered text, an optional warn or success icon and an optional
 * dark background, all built from one inflated layout. Callers go through showMessage or
 * showStyled, which create a new instance for each message and call show. On API levels up to 25,
 * show reaches into the platform Toast's internal TN object by reflection. It wraps TN's handler
 * callback, or failing that its show runnable, so that exceptions thrown inside them are
 * swallowed. super.show runs in every case except a finishing Activity.
 */
package com.didiglobal.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.core.log.DriverLogger
import java.lang.reflect.Field

/**
 * The constructor is private, so instances come only from showStyled.
 */
class ToastHelper2 private constructor(context: Context) : Toast(context) {

    private val context: Context
    @SuppressLint("InflateParams")
    private val toastView: View
    private val layoutRoot: View
    private val textView: TextView
    private val iconView: ImageView

    init {
        this.context = context
        toastView = LayoutInflater.from(context).inflate(R.layout.gdui_toast_layout, null)
        layoutRoot = toastView.findViewById(R.id.gdui_toast_layout)
        textView = toastView.findViewById(R.id.toast_text)
        iconView = toastView.findViewById(R.id.toast_icon)
        // The inflated layout replaces the default toast view. Duration starts short, and
        // showStyled may switch it to long.
        view = toastView
        duration = LENGTH_SHORT
        val density = context.resources.displayMetrics.density
        // Moves the toast 31dp below center, rounded to pixels. At density 2.0 this gives (62 +
        // 0.5).toInt() = 62 px.
        setGravity(Gravity.CENTER, 0, (31 * density + 0.5f).toInt())
    }

    companion object {
        @JvmStatic
        fun showMessage(context: Context, text: String, type: Int) {
            showStyled(context, text, type)
        }

        fun showStyled(context: Context, text: String, type: Int = 0, isDarkStyle: Boolean = false, isLong: Boolean = false) {
            val toast = ToastHelper2(context)
            if (isLong) {
                toast.duration = LENGTH_LONG
            }
            toast.textView.text = text
            // Type 1 shows the warn icon, type 2 shows the success icon, and any other value hides
            // the icon. isDarkStyle picks the light icon variant to suit the dark background set
            // below.
            when (type) {
                1 -> {
                    toast.iconView.visibility = View.VISIBLE
                    if (isDarkStyle) {
                        toast.iconView.setImageResource(R.drawable.global_toast_warn_light)
                    } else {
                        toast.iconView.setImageResource(R.drawable.global_toast_warn_color)
                    }
                }
                2 -> {
                    toast.iconView.visibility = View.VISIBLE
                    if (isDarkStyle) {
                        toast.iconView.setImageResource(R.drawable.global_toast_success_light)
                    } else {
                        toast.iconView.setImageResource(R.drawable.global_toast_success_color)
                    }
                }
                0 -> toast.iconView.visibility = View.GONE
                else -> toast.iconView.visibility = View.GONE
            }
            // Only the dark style changes the background. Otherwise the layout's own background
            // stays.
            if (isDarkStyle) {
                toast.layoutRoot.setBackgroundResource(R.drawable.global_toast_bg_dark_radius)
            }
            toast.show()
        }
    }

    /**
     * Looks up the field on the object's class, then on its direct superclass only, and returns
     * the field's value. Any lookup or access failure is logged and returns null, so callers
     * cannot tell a missing field from a null value.
     */
    private fun getFieldValue3(`object`: Any, name: String): Any? {
        val clazz: Class<*> = `object`.javaClass
        var field: Field? = null
        try {
            field = clazz.getDeclaredField(name)
        } catch (t: Throwable) {
            DriverLogger.getInstance().infoDefault("getFieldValue()>> getClass().getDeclaredField")
        }
        if (field == null) {
            try {
                val superclass = `object`.javaClass.superclass
                field = superclass?.getDeclaredField(name)
            } catch (t: Throwable) {
                DriverLogger.getInstance().infoDefault("getFieldValue >> getClass().getSuperclass().getDeclaredField")
            }
        }
        if (field != null) {
            try {
                field.isAccessible = true
                return field[`object`]
            } catch (t: Throwable) {
                DriverLogger.getInstance().infoDefault("getFieldValue >> field.get() ")
            }
        }
        return null
    }

    /**
     * Uses the same two-level lookup as getFieldValue3. Returns true only when the value was
     * actually written.
     */
    private fun setFieldValue(`object`: Any, name: String, value: Any): Boolean {
        var field: Field? = null
        try {
            field = `object`.javaClass.getDeclaredField(name)
        } catch (t: Throwable) {
            DriverLogger.getInstance().infoDefault("setFieldValue >> getClass().getDeclaredField(name)")
        }
        if (field == null) {
            try {
                field = `object`.javaClass.superclass?.getDeclaredField(name)
            } catch (t: Throwable) {
                DriverLogger.getInstance().infoDefault("setFieldValue >> getClass().getSuperclass().getDeclaredField(name)")
            }
        }
        if (field != null) {
            try {
                field!!.isAccessible = true
                field!!.set(`object`, value)
                return true
            } catch (t: Throwable) {
                DriverLogger.getInstance().infoDefault("setFieldValue >> getClass().getSuperclass().getDeclaredField(name)")
            }
        }
        return false
    }

    /**
     * Runs the wrapped handler's handleMessage and discards any Throwable. It returns true so that
     * Handler.dispatchMessage does not call handleMessage a second time.
     */
    private class HandlerCallbackWrapper(private val mHandler: Handler) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            try {
                mHandler.handleMessage(msg)
            } catch (t: Throwable) {
            }
            return true
        }
    }

    /**
     * Runs the wrapped runnable and discards any Throwable it throws.
     */
    private class RunnableWrapper(private val mRunnable: Runnable) : Runnable {
        override fun run() {
            try {
                mRunnable.run()
            } catch (t: Throwable) {
            }
        }
    }

    override fun show() {
        // A finishing Activity returns before the try block, so in that case the toast is never
        // shown.
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        try {
            // Above API 25 the reflective wrapping is skipped, and the finally block still shows
            // the toast.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                return
            }
            // If mTN cannot be read, the toast is shown unmodified.
            val mTn = getFieldValue3(this, "mTN") ?: return
            val mHandler = getFieldValue3(mTn, "mHandler")
            if (mHandler is Handler) {
                // If the handler callback is installed, the method stops here. The mShow runnable
                // is wrapped only as a fallback when the callback cannot be set.
                if (setFieldValue(mHandler, "mCallback", HandlerCallbackWrapper(mHandler))) {
                    return
                }
            }
            val mShow = getFieldValue3(mTn, "mShow")
            if (mShow is Runnable) {
                setFieldValue(mTn, "mShow", RunnableWrapper(mShow))
            }
        } finally {
            // The finally block shows the toast even when an early return or a thrown exception
            // leaves the try block.
            super.show()
        }
    }

}
