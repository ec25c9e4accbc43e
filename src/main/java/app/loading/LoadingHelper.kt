package app.loading

import android.view.View
import androidx.fragment.app.FragmentActivity

/** Shows a loading over a view of a page and hides it again. */
interface LoadingHelper {
    fun showLoading(context: FragmentActivity, anchorView: View?, loadingText: String? = null)

    fun hideLoading()
}
