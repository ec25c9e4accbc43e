package valmerex

import com.didiglobal.R
import android.content.Context
import android.widget.ImageView
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

object ToastUtil {
    /**
     * Create a toast with a custom layout.
     *
     * @param context An Android context.
     * @param message A string to display in toast.
     * @param resource A drawable resource.
     */
    private fun makeToast(context: Context?, message: String?, resource: Int, toastLength: Int): Toast? {
        if (context == null || message.isNullOrEmpty()) {
            return null
        }
        val layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
        val toastImageView = layout.findViewById<ImageView>(R.id.tostImage)
        val toastMessage = layout.findViewById<TextView>(R.id.tostMessage)
        toastImageView.setImageResource(resource)
        toastMessage.text = message
        val toast = Toast(context)
        toast.view = layout
        toast.duration = toastLength
        return toast
    }

    /**
     * Show custom toast message reading the message from resource file.
     *
     * @param context An Android context.
     * @param resource A resource string identifier.
     */
    fun showToast(context: Context?, resource: Int) {
        val t = makeToast(context, context?.getResources()?.getString(resource),
                R.drawable.pssuccesspng, Toast.LENGTH_SHORT)
        t?.show()
    }

    /**
     * Show custom toast message for a given in parameter string.
     *
     * @param context An Android context.
     * @param stringToPrint A string to display.
     */
    fun showToastMessage(context: Context?, stringToPrint: String?) {
        val t = makeToast(context, stringToPrint, R.drawable.pssuccesspng, Toast.LENGTH_SHORT)
        t?.show()
    }

    /**
     * Show custom error toast given an error message.
     *
     * @param context An Android context.
     * @param resource A resource string identifier.
     */
    fun showErrorToast(context: Context?, resource: Int) {
        val t = makeToast(context, context?.getResources()?.getString(resource),
                R.drawable.psfalurepng, Toast.LENGTH_SHORT)
        t?.show()
    }
}
