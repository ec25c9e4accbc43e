/*
 * Wraps one MotionEvent in a class with a read-only property.
 */
package driver.home.menu

import android.view.MotionEvent

class MotionEventHolder(val event: MotionEvent)
