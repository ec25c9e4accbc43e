package viewext

import android.view.View

/** Whether the view is set to show (VISIBLE). */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE
