/*
 * Marker type that adds nothing to HawaiiNavigator.
 */
package app.nav.order;

import com.didi.map.sdk.sharetrack.external.HawaiiNavigator;

public interface NavFusion extends HawaiiNavigator {
}
