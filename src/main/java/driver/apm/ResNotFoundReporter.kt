/*
 * When its experiment toggle is on, diagnose() gathers diagnostic text about the activity's views
 * and resource ids and sends each piece as a tracked event and a log line through reportEvent. The
 * steps run in a fixed order: the decor view check, a dump of the view tree, installing an
 * inflater factory that reports each inflated view's id attribute, and a dump of the content id
 * read in several ways. The content is then replaced with an empty FrameLayout. formatResourceId
 * turns every id into readable text, or "null" when it cannot be resolved.
 */
package driver.apm

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import experiment.ExperimentManager
import java.util.LinkedList
import app.core.log.DriverLogger

class ResNotFoundReporter(private val mActivity: Activity) {

    companion object {
        /**
         * Returns "null" for null or negative ids and when any lookup throws. Otherwise it returns
         * the id, the full resource name, the package and the entry name joined by spaces. For
         * example, -1 from a failed reflection read prints "null".
         */
        private fun formatResourceId(resources: Resources, id: Int?): String {
            if (id == null || id < 0) {
                return "null"
            }
            return try {
                val pkg = resources.getResourcePackageName(id)
                val full = resources.getResourceName(id)
                val type = resources.getResourceEntryName(id)
                id.toString() + " " + full + " " + pkg + " " + type
            } catch (e: Exception) {
                e.printStackTrace()
                "null"
            }
        }
    }

    fun diagnose() {
        val reportExp = ExperimentManager.getToggle("global_driver_apm_crash_res_notfound").isEnabled()
        if (!reportExp) {
            return
        }
        // An exception from any step is reported under step "error" and is not rethrown, so the
        // caller never sees it.
        try {
            // Continues only when hasDecorView returned true, which happens only when reading the
            // decor view threw a RuntimeException.
            if (!hasDecorView()) {
                return
            }
            dumpViewTree()
            // Installed before the content change below, so any inflation done afterwards through
            // this activity's inflater passes through InflateFactory.
            installFactory()
            dumpContentIds()

            mActivity.setContentView(FrameLayout(mActivity))
        } catch (e: Exception) {
            reportEvent("error", e.toString())
        }
    }

    /**
     * Reads the static content field reflectively. It returns -1 on any failure or on a non-Int
     * value, which formatResourceId reports as "null".
     */
    private fun readInternalContentId(): Int {
        try {
            val idClass = Class.forName("com.android.internal.R\$id")
            val contentField = idClass.getDeclaredField("content")
            contentField.isAccessible = true
            return contentField.get(idClass) as? Int ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Same reflective read against the public id class, so its value can be compared in the report
     * with the compiled constant.
     */
    private fun readPublicContentId(): Int {
        try {
            val idClass = Class.forName("android.R\$id")
            val contentField = idClass.getDeclaredField("content")
            contentField.isAccessible = true
            return contentField.get(idClass) as? Int ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    // Returns true when reading the decor view fails with a RuntimeException.
    private fun hasDecorView(): Boolean {
        try {
            mActivity.window.decorView
        } catch (e: Exception) {
            reportEvent("error", e.toString())
            if (e is RuntimeException) {
                return true
            }
        }
        return false
    }

    /**
     * Every report is a map of step and info, tracked under one event name and also logged as the
     * map's string form.
     */
    private fun reportEvent(step: String, info: String) {
        val data = HashMap<String, Any>()
        data["step"] = step
        data["info"] = info
        OmegaSDKAdapter.trackEvent("tech_driver_apm_crash_res_notfound", data)
        DriverLogger.getInstance().logWithDefaultTag(data.toString())
    }

    /**
     * Builds one multi-line report that sets the compiled content id beside the two reflective
     * reads, each resolved through formatResourceId.
     */
    private fun dumpContentIds() {
        val resources = mActivity.resources
        val builder = SpannableStringBuilder()

        builder.append("\nandroid.R.id.content - " + android.R.id.content + " " + formatResourceId(resources, android.R.id.content))

        val internalContentId = readInternalContentId()
        builder.append("\ncom.android.internal.R\$id - $internalContentId " + formatResourceId(resources, internalContentId))

        val publicContentId = readPublicContentId()
        builder.append("\nandroid.R\$id - $publicContentId " + formatResourceId(resources, publicContentId))

        builder.append("\nWindow content id const - 16908290 " + formatResourceId(resources, android.R.id.content))
        reportEvent("contentResId", builder.toString())
    }

    /**
     * Wraps the inflater's previous factory and forwards both calls to it. When there was none it
     * returns null, so the inflater creates the view itself.
     */
    inner class InflateFactory(private var delegate: LayoutInflater.Factory2?) : LayoutInflater.Factory2 {
        private val contentIdName = "android:id/content"

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return delegate?.onCreateView(name, context, attrs)
        }

        /**
         * Reports the tag name and the first attribute named "id" only for this parent-aware
         * overload. A failure while reporting is caught, so inflation still proceeds to the
         * delegate.
         */
        override fun onCreateView(parent: View?, name: String, context: Context, set: AttributeSet): View? {
            try {
                val builder = SpannableStringBuilder()
                builder.append("name $name")
                val resources = mActivity.resources
                for (i in 0 until set.attributeCount) {
                    val attrName = set.getAttributeName(i)
                    if ("id" == attrName) {
                        // Uses -1 when the attribute is not a resource reference, so the report
                        // shows "null".
                        val id = set.getAttributeResourceValue(i, -1)
                        builder.append(" id - $id " + formatResourceId(resources, id))
                        break
                    }
                }
                reportEvent("tryCollectInflateInfo", builder.toString())
            } catch (e: Exception) {
                reportEvent("error", e.toString())
            }
            return delegate?.onCreateView(parent, name, context, set)
        }

    }

    /**
     * LayoutInflater throws IllegalStateException when a factory was already set on it. That case
     * is reported, and inflation then continues without the wrapper.
     */
    private fun installFactory() {
        val layoutInflater = LayoutInflater.from(mActivity)
        try {
            layoutInflater.factory2 = InflateFactory(layoutInflater.factory2)
        } catch (e: IllegalStateException) {
            reportEvent("error", e.toString())
        }
    }

    /**
     * Walks the tree depth-first with the list used as a stack. Leaf children are described when
     * first seen, and groups are described when popped. For a decor view holding group A then view
     * B, the output order is decor, B, A.
     */
    private fun dumpViewTree() {
        val decorView = mActivity.window?.decorView
        val decorGroup = decorView as? ViewGroup ?: return
        val builder = SpannableStringBuilder()
        val stack = LinkedList<View>()
        stack.push(decorGroup)
        while (stack.isNotEmpty()) {
            val view = stack.pop()
            builder.append(describeView(view))

            val group = view as? ViewGroup ?: continue
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is ViewGroup) {
                    stack.push(child)
                } else {
                    builder.append(describeView(child))
                }
            }
        }
        reportEvent("curDecorView", builder.toString())
    }

    /**
     * Gives one line per view with its simple class name and resolved id. A view without an id
     * (-1) shows "null".
     */
    private fun describeView(v: View): String {
        return "\n" + v.javaClass.simpleName + " " + formatResourceId(mActivity.resources, v.id)
    }

}
