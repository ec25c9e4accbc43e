/*
 * Offers a scheme to each ScanSchemeDispatcherDelegate from ServiceLocator in turn, stopping after
 * the first one whose handleScheme returns true.
 */
package scan.support

import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate
import com.google.gson.JsonObject
import app.services.ServiceLocator

object ScanSchemeRouter {

  fun dispatchScheme(scheme: String, actionType: ScanSchemeDispatcherDelegate.ActionType, json: JsonObject?) {
    val delegates = ServiceLocator.of(ScanSchemeDispatcherDelegate::class.java)
    var stop = false
    for (delegate in delegates) {
      if (stop) break
      stop = delegate.handleScheme(scheme, actionType, json)
    }
  }
}
