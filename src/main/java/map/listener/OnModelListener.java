/*
 * Single-method callback that delivers a MapModel instance to its receiver.
 */
package map.listener;

import com.didi.common.map.model.MapModel;

public interface OnModelListener {
    void onModel(MapModel model);
}
