/*
 * Order-filter listener that passes each callback to DispatchMessageBuilder.sendOrderFilter and
 * ignores the result; a null SolteTix returns early there.
 */
package dispatch;

import com.didiglobal.driver.order.broad.model.SolteTix;

import registry.AutoRegistered;

import org.jetbrains.annotations.Nullable;

import orderfilter.OrderFilterListener;

@AutoRegistered
public final class SolteTixCallback implements OrderFilterListener {
    @Override
    public void filterOrder(@Nullable SolteTix solteTix, int filterType) {
        DispatchMessageBuilder.sendOrderFilter(solteTix, filterType);
    }
}
