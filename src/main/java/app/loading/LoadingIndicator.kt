/*
 * Shows an animated loading view over a given anchor view, and hides it through the library's
 * static hide call.
 */
package app.loading

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.global.loading.Loading
import com.didi.global.loading.LoadingRenderType

class LoadingIndicator : LoadingHelper {
    override fun showLoading(context: FragmentActivity, anchorView: View?, loadingText: String?) {
        // Context and loadingText go unused; without an anchor view nothing is shown.
        if (anchorView == null) return
        Loading.make(
            anchorView.context,
            LoadingRenderType.ANIMATION,
            anchorView,
            true
        ).show()

    }

    override fun hideLoading() {
        Loading.hide()
    }
}
