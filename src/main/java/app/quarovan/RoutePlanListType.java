/*
 * Gson type token that captures List<? extends NRoutePlanData>, which erasure would otherwise
 * lose.
 */
package app.quarovan;

import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoutePlanListType extends TypeToken<List<? extends NRoutePlanData>> {
    RoutePlanListType() {
    }
}
