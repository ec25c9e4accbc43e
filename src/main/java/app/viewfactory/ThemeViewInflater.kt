/*
 * Builds views by reflection from their tag name and binds dark-mode theme actions to views that
 * declare theme_view attributes. onCreateView resolves the class name, instantiates it through a
 * cached (Context, AttributeSet) constructor and then runs onViewCreated on the result.
 * onViewCreated reads colors and drawables from theme_view, turns each one set into a state object
 * suited to the view's type, and binds the combined state through DarkModeManager. The constructor
 * cache sits in the companion object, so all instances share it.
 */
package app.viewfactory

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.darkmode.DarkModeManager
import app.view.state.BackgroundColorState
import app.view.state.BackgroundDrawableState
import app.view.state.ColorFilterState
import app.view.state.CompoundDrawablesState
import app.view.state.ImageDrawableState
import app.view.state.TextColorState
import registry.AutoRegistered
import com.didiglobal.R
import java.lang.reflect.Constructor
import ui.inflater.ViewCreatedListener

@AutoRegistered
class ThemeViewInflater : ViewCreatedListener {

    private fun <T : View> instantiateView(
        context: Context,
        name: String,
        prefix: String?,
        attrs: AttributeSet
    ): T? {
        // The cache is keyed by the bare tag name, so once one prefix succeeds, later lookups with
        // any prefix reuse that constructor; failed lookups are not cached and are retried each
        // time.
        val constructor = constructorCache[name] as Constructor<T>? ?: try {
            // A missing class, a class that is not a View, or one lacking a (Context,
            // AttributeSet) constructor all end in null.
            val clazz: Class<T> = (prefix?.let{ it + name } ?: name)
                .let { return@let context.classLoader.loadClass(it) }
                .asSubclass(View::class.java) as Class<T>
            clazz.getConstructor(Context::class.java, AttributeSet::class.java).also {
                constructorCache[name] = it
            }
        } catch (e: Exception) {
            null
        }
        // An instantiation error also returns null, so createView moves on to the next prefix.
        if (null != constructor) {
            try {
                constructor.isAccessible = true
                return constructor.newInstance(context, attrs)
            } catch (e: Exception) {
                // leave it to the caller to try the next prefix
            }
        }
        return null
    }

    private fun createView(
        context: Context,
        name: String,
        attrs: AttributeSet
    ): View? {
        if (TextUtils.isEmpty(name)) {
            return null
        }
        @Suppress("NAME_SHADOWING")
        val name = if (name == "view") {
            attrs.getAttributeValue(null, "class")
        } else {
            name
        }
        var view: View? = null
        try {
            view = name.run {
                // Names without a dot are tried under android.widget, android.webkit and
                // android.app in that order, with android.view tried first only for "View"; dotted
                // names are loaded as written.
                if (-1 == this.indexOf('.')) {
                    (if ("View" == name) {
                        instantiateView<View>(context, name, "android.view.", attrs)
                    } else null) ?: instantiateView<View>(context, name, "android.widget.", attrs)
                    ?: instantiateView<View>(context, name, "android.webkit.", attrs)
                    ?: instantiateView<View>(context, name, "android.app.", attrs)
                } else {
                    instantiateView<View>(context, name, null, attrs)
                }
            }
        } catch (e: Exception) {
        }
        return view
    }

    /**
     * Returns null, so views are only built through the overload that takes a parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return null
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val view = createView(context, name, attrs) ?: return null
        // Views built here are themed before they are returned.
        onViewCreated(parent, view, name, context, attrs)
        return view
    }

    override fun onViewCreated(parent: View?, view: View, name: String, context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.theme_view)
        var backgroundColor: Int = 0
        var textColor: Int = 0
        var imageColor: Int = 0
        var backgroundDrawable: Drawable? = null
        var drawableStart: Drawable? = null
        var drawableEnd: Drawable? = null
        var drawableTop: Drawable? = null
        var drawableBottom: Drawable? = null
        var src: Drawable? = null
        try {
            // Transparent is the default, so a color explicitly set to transparent counts as
            // unset.
            backgroundColor = a.getColor(0, Color.TRANSPARENT)
            textColor = a.getColor(8, Color.TRANSPARENT)
            imageColor = a.getColor(1, Color.TRANSPARENT)

            backgroundDrawable = a.getDrawable(2)
            src = a.getDrawable(7)

            drawableStart = a.getDrawable(4)
            drawableTop = a.getDrawable(6)
            drawableEnd = a.getDrawable(5)
            drawableBottom = a.getDrawable(3)
        } catch (e: Exception) {
            // Any read error leaves the view unthemed.
            return
        }
        a.recycle()

        // A view with none of the theme attributes gets no dark-mode binding.
        if (backgroundColor == Color.TRANSPARENT &&
            textColor == Color.TRANSPARENT &&
            imageColor == Color.TRANSPARENT &&
            backgroundDrawable == null &&
            src == null &&
            drawableStart == null &&
            drawableEnd == null &&
            drawableTop == null &&
            drawableBottom == null) {
            return
        }

        val actions: MutableList<DarkModeManager.ThemeAction> = mutableListOf()
        if (backgroundColor != Color.TRANSPARENT) {
            actions.add(BackgroundColorState(view, backgroundColor))
        }

        // Text color and compound drawables need a TextView, which includes Button and EditText;
        // the color filter and src need an ImageView. Settings that do not fit the view's type are
        // dropped.
        if (textColor != Color.TRANSPARENT && view is TextView) {
            actions.add(TextColorState(view, textColor))
        }

        if (drawableStart != null || drawableEnd != null || drawableTop != null || drawableBottom != null) {
            val textView = view as? TextView
            if (textView != null) {
                // start and end swap sides for right-to-left locales
                val layoutDirection = TextUtils.getLayoutDirectionFromLocale(view.context.resources.configuration.locale)
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    actions.add(CompoundDrawablesState(textView, drawableEnd, drawableTop, drawableStart, drawableBottom))
                } else {
                    actions.add(CompoundDrawablesState(textView, drawableStart, drawableTop, drawableEnd, drawableBottom))
                }
            }
        }

        if (imageColor != Color.TRANSPARENT && view is ImageView) {
            actions.add(ColorFilterState(view, imageColor))
        }

        if (backgroundDrawable != null) {
            actions.add(BackgroundDrawableState(view, backgroundDrawable))
        }

        if (src != null && view is ImageView) {
            actions.add(ImageDrawableState(view, src))
        }

        // The list can still be empty, for example when only a text color is set on an ImageView.
        if (actions.size == 0) {
            return
        }

        // All actions are merged into one state and bound to the view together.
        val state = DarkModeManager.combineActions(actions)
        DarkModeManager.instance.bindView(view, state)
    }

    companion object {
        /**
         * Shared by every instance; only constructors that were found are stored.
         */
        private val constructorCache: MutableMap<String, Constructor<out View?>?> = HashMap()
    }
}
