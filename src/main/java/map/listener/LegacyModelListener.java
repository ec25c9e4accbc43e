/*
 * Deprecated callback that hands a LegacyModel instance to its receiver.
 */
package map.listener;

import com.didi.common.map.model.LegacyModel;

@Deprecated
public interface LegacyModelListener {
    void onLegacyModel(LegacyModel legacyModel);
}
