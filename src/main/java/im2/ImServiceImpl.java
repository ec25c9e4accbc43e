/*
 * Exposes the im2 helpers through ListSource: indexes are the current product ids and counters are
 * the IM style map. A tag is forwarded as an IM push, and flush tears the IM engine down.
 */
package im2;

import app.proxy.ListSource;

import registry.AutoRegistered;

import java.util.List;
import java.util.Map;

@AutoRegistered
public class ImServiceImpl implements ListSource {

    @Override
    public List<Integer> getIndexes() {

        return ImConfigs.getCurrentProductIds();
    }

    @Override
    public Map<String, Integer> getCounters() {

        return ImConfigs.getStyleResources();
    }

    @Override
    public void setTag(String tag) {

        IMUtils.onPushArrive(tag);
    }

    @Override
    public void closeSession(int orderStage, long orderId) {

        IMUtils.closeSession(orderStage, orderId);
    }

    @Override
    public void flush() {

        IMUtils.destroyEngine();
    }
}
